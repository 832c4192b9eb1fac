/*
 * Holds a collection name and a document id in final fields, exposed through plain accessor
 * methods.
 */
package zed.service.document.elasticsearch.rest

class FindOneOperation {

    private final String collection

    private final String id

    FindOneOperation(String collection, String id) {
        this.collection = collection
        this.id = id
    }

    String collection() {
        collection
    }

    String id() {
        id
    }

}
