// Stand-in: the merged suspend lambda (kind 22) that is datastore-core's migration initializer;
// it only carries the migrations, which StoreFactory hands to the real DataStoreFactory.
package androidx.lifecycle

class l0_2(val migrations: List<*>, @Suppress("UNUSED_PARAMETER") continuation: Any?, @Suppress("UNUSED_PARAMETER") kind: Int)
