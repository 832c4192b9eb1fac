/*
 * HTTP API of the document service: each request becomes its operation, which is carried out on
 * the local Elasticsearch node through the elasticsearch Camel component.
 */
package zed.service.document.elasticsearch.rest

import org.apache.camel.EndpointInject
import org.apache.camel.ProducerTemplate
import org.elasticsearch.action.get.GetRequest
import org.elasticsearch.action.index.IndexRequest
import org.elasticsearch.action.search.SearchRequest
import org.elasticsearch.index.IndexNotFoundException
import org.springframework.http.ResponseEntity
import org.springframework.web.bind.annotation.*

import static org.springframework.web.bind.annotation.RequestMethod.POST

@RestController
@RequestMapping('/api/document')
class DocumentRestController {

    // resolved at start-up, so the local node starts with the application
    @EndpointInject(uri = 'elasticsearch://local')
    ProducerTemplate elasticsearch

    @RequestMapping(value = '/save/{collection}', method = POST)
    String save(@PathVariable String collection, @RequestBody Map pojo) {
        def operation = new SaveOperation(collection, pojo)
        // No id is set, so Elasticsearch assigns one; the INDEX result is returned, and callers
        // use it as the id for findOne. refresh(true) makes the document searchable at once, so a
        // count right after a save sees it.
        execute('INDEX', new IndexRequest(operation.collection(), 'document').source(operation.pojo()).refresh(true))
    }

    @RequestMapping('/findOne/{collection}/{id}')
    ResponseEntity<Map> findOne(@PathVariable String collection, @PathVariable String id) {
        def operation = new FindOneOperation(collection, id)
        try {
            // actionGet blocks until Elasticsearch answers.
            def response = execute('GET_BY_ID', new GetRequest(operation.collection(), 'document', operation.id())).actionGet()
            if (response.exists) {
                return ResponseEntity.ok(response.source)
            }
        } catch (IndexNotFoundException ignored) {
        }
        // Reached both when the id is absent (exists is false) and when the index does not exist
        // yet, as before the first save into a collection.
        ResponseEntity.notFound().build()
    }

    @RequestMapping(value = '/findByQuery/{collection}', method = POST)
    List<Map> findByQuery(@PathVariable String collection, @RequestBody Map query) {
        def operation = new FindByQueryOperation(collection, query)
        // The spread gives one source map per hit, in hit order.
        search(operation.collection(), operation.queryBuilder()).hits*.source
    }

    @RequestMapping('/count/{collection}')
    long count(@PathVariable String collection) {
        // An empty map yields an empty must list, and a bool query without clauses matches every
        // document, so this counts the whole collection.
        search(new CountOperation(collection).collection(), [:]).totalHits()
    }

    @RequestMapping(value = '/countByQuery/{collection}', method = POST)
    long countByQuery(@PathVariable String collection, @RequestBody Map query) {
        def operation = new CountByQueryOperation(collection, query)
        search(operation.collection(), operation.queryBuilder()).totalHits()
    }

    // every field/value pair of the query must match
    private search(String collection, Map<String, Object> query) {
        // For example [name: 'zed', kind: 'a'] becomes [[match: [name: 'zed']], [match: [kind:
        // 'a']]]; the parentheses make the key the value of it.key.
        def must = query.collect { [match: [(it.key): it.value]] }
        execute('SEARCH', new SearchRequest(collection).source([query: [bool: [must: must]]])).hits
    }

    private execute(String operation, Object request) {
        // The operation header tells the elasticsearch endpoint which action to run on the request
        // body, whose reply is returned as is.
        elasticsearch.requestBodyAndHeader(request, 'operation', operation)
    }

}
