/*
 * Holds a configuration built at construction: a context, a migration container, several
 * collections and a journal mode. In init, the journal mode goes with its name through a check
 * before it is stored.
 */
package androidx.room

import android.content.Context
import storage.OpenHelperFactory

class h_2(
    @JvmField val a: Context?,
    openHelperFactory: OpenHelperFactory?,
    migrationContainer: s_2,
    @JvmField val c: ArrayList<Any?>?,
    journalMode: Int,
    @JvmField val e: LinkedHashSet<Any?>?,
    @JvmField val f: ArrayList<Any?>?,
    @JvmField val g: ArrayList<Any?>?
) {
    init {
        io.ktor.client.request.a_2.t(journalMode, "journalMode")
    }

    @JvmField val b: s_2 = migrationContainer

    @JvmField val d: Int = journalMode
}
