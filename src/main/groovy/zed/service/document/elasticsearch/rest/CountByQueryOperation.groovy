/*
 * Immutable holder pairing a collection name with a query map, which a count-by-query request
 * reads through the two accessors.
 */
package zed.service.document.elasticsearch.rest

class CountByQueryOperation {
    private final String collection
    /**
     * The map is kept by reference, so later changes by the caller show through queryBuilder().
     */
    private final Map<String, Object> queryBuilder

    CountByQueryOperation(String collection, Map<String, Object> queryBuilder) {
        this.collection = collection
        this.queryBuilder = queryBuilder
    }

    String collection() {
        collection
    }

    Map<String, Object> queryBuilder() {
        queryBuilder
    }
}
