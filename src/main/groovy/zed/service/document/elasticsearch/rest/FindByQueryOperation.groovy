/*
 * Holds a collection name and a query map in final fields, exposed through plain accessor methods.
 */
package zed.service.document.elasticsearch.rest

class FindByQueryOperation {

    private final String collection

    private final Map<String, Object> queryBuilder

    FindByQueryOperation(String collection, Map<String, Object> queryBuilder) {
        this.collection = collection
        this.queryBuilder = queryBuilder
    }

    String collection() {
        collection
    }

    /**
     * Returns the constructor's map itself, so later changes to it show here.
     */
    Map<String, Object> queryBuilder() {
        queryBuilder
    }

}
