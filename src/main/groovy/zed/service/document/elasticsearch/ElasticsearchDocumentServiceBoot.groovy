/*
 * Starts the Elasticsearch document service, either standalone through main or as a web archive
 * inside a servlet container; both paths use ElasticsearchServiceConfiguration as the application
 * source.
 */
package zed.service.document.elasticsearch

import org.springframework.boot.SpringApplication
import org.springframework.boot.builder.SpringApplicationBuilder
import org.springframework.boot.context.web.SpringBootServletInitializer

class ElasticsearchDocumentServiceBoot extends SpringBootServletInitializer {
    static void main(String... args) {
        new SpringApplication(ElasticsearchServiceConfiguration).run(args)
    }

    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
        // Called only when a servlet container deploys the archive, so this source must stay in
        // step with the one main uses.
        application.sources(ElasticsearchServiceConfiguration)
    }
}
