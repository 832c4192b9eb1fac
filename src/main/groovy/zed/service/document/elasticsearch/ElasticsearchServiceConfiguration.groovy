/*
 * Spring Boot entry configuration that switches on scanning and auto-configuration, and registers
 * a fixed Elasticsearch component.
 */
package zed.service.document.elasticsearch

import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.context.annotation.Bean

import zed.service.document.elasticsearch.rest.camelfixes.FixedElasticsearchComponent

@SpringBootApplication
class ElasticsearchServiceConfiguration {

    /**
     * Spring names this bean elasticsearch after the method.
     */
    @Bean
    FixedElasticsearchComponent elasticsearch() {
        new FixedElasticsearchComponent()
    }

}
