/*
 * Calls each operation over HTTP on the started service.
 */
package zed.service.document.elasticsearch.rest

import org.junit.Test
import org.junit.runner.RunWith
import org.springframework.beans.factory.annotation.Value
import org.springframework.boot.test.*
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner
import zed.service.document.elasticsearch.ElasticsearchServiceConfiguration

@RunWith(SpringJUnit4ClassRunner)
@SpringApplicationConfiguration(ElasticsearchServiceConfiguration)
@WebIntegrationTest(randomPort = true)
class DocumentRestControllerTest {

    @Value('${local.server.port}')
    int port

    def rest = new TestRestTemplate()

    /**
     * A fresh UUID per test instance, and JUnit 4 makes one instance per test method, so each test
     * works in its own index and counts are not shared.
     */
    def collection = UUID.randomUUID()

    def url(String path) {
        "http://localhost:${port}/api/document/${path}/${collection}"
    }

    def save(Map document) {
        // Returns what the save endpoint answers, the id of the new document.
        rest.postForObject(url('save'), document, String)
    }

    @Test
    void savesAndFindsOne() {
        assert rest.getForObject(url('findOne') + '/' + save([name: 'zed']), Map) == [name: 'zed']
    }

    @Test
    void findOneOfMissingIdIsNotFound() {
        // The first lookup hits a collection with no index yet, the second an existing index
        // without that id; both must give 404.
        assert rest.getForEntity(url('findOne') + '/missing', Map).statusCode.value() == 404
        save([name: 'zed'])
        assert rest.getForEntity(url('findOne') + '/missing', Map).statusCode.value() == 404
    }

    @Test
    void findsAndCounts() {
        save([name: 'zed', kind: 'a'])
        save([name: 'other', kind: 'a'])
        // Both documents have kind a, so only matching every pair narrows the result to one.
        assert rest.postForObject(url('findByQuery'), [name: 'zed', kind: 'a'], List) == [[name: 'zed', kind: 'a']]
        assert rest.postForObject(url('countByQuery'), [name: 'zed'], Long) == 1
        assert rest.getForObject(url('count'), Long) == 2
    }
}
