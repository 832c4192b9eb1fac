/*
 * Immutable holder naming the collection whose documents a count request covers.
 */
package zed.service.document.elasticsearch.rest

class CountOperation {
    final String collection

    CountOperation(String collection) {
        this.collection = collection
    }

    String collection() {
        collection
    }
}
