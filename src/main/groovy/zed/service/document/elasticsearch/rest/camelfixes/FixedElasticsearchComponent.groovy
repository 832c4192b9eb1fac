/*
 * The stock local node fails without path.home, which it never sets; it defaults to ./elasticsearch.
 */
package zed.service.document.elasticsearch.rest.camelfixes

import org.apache.camel.component.elasticsearch.ElasticsearchComponent

class FixedElasticsearchComponent extends ElasticsearchComponent {

    FixedElasticsearchComponent() {
        System.setProperty('es.path.home', System.getProperty('es.path.home', new File('elasticsearch').absolutePath))
    }

}
