/*
 * Holds a collection name and an object of any type in final fields, returned exactly as passed
 * in.
 */
package zed.service.document.elasticsearch.rest

class SaveOperation {

    private final String collection

    private final Object pojo

    SaveOperation(String collection, Object pojo) {
        this.collection = collection
        this.pojo = pojo
    }

    String collection() {
        collection
    }

    Object pojo() {
        pojo
    }

}
