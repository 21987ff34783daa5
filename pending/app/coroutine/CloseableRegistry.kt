/*
 * Collects AutoCloseable resources so they can all be closed in one call. register adds each
 * instance once to an insertion-ordered set, guarded by a lock. Once the registry is closed,
 * register closes a new arrival at once instead of storing it. close acts only on its first call:
 * it closes tagged values first, then the registered set, and then empties the set.
 */
package app.coroutine

import java.util.LinkedHashMap
import java.util.LinkedHashSet

class CloseableRegistry {
    /**
     * Volatile so that a close on one thread is seen by register calls on other threads, which
     * read this flag without taking the lock.
     */
    @Volatile
    private var closed = false
    private val lock = LockHolder()
    private val taggedValues: LinkedHashMap<Any?, AutoCloseable> = LinkedHashMap()
    private val closeables: LinkedHashSet<AutoCloseable> = LinkedHashSet()

    fun register(closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) { closeables.add(closeable) }
    }

    /** Marks the registry as closed and closes every tagged value and registered closeable. */
    fun close() {
        if (closed) return
        closed = true
        synchronized(lock) {
            for (value in taggedValues.values) {
                closeQuietly(value)
            }
            for (closeable in closeables) {
                closeQuietly(closeable)
            }
            closeables.clear()
        }
    }

    companion object {
        /** Closes [closeable] if present, rethrowing any failure as a [RuntimeException]. */
        fun closeQuietly(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
