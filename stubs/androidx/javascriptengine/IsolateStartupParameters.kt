// Stands in for androidx.javascriptengine's IsolateStartupParameters: the settings an isolate starts with.
package androidx.javascriptengine

class IsolateStartupParameters {
    var maxHeapSizeBytes = 0L
        private set

    fun setMaxHeapSizeBytes(size: Long) {
        require(size >= 0) { "heap size must be >= 0" }
        maxHeapSizeBytes = size
    }
}
