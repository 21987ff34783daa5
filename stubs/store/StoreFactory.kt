// Stand-in: datastore-core's DataStoreImpl(storage, initTasks, corruptionHandler, scope) under an
// invented name; hands on to the real DataStoreFactory with the migrations the init tasks carry.
package store

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Storage
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope

/**
 * Init tasks feed in only the migrations they carry, whereas DataStoreImpl runs each init task
 * itself.
 */
class StoreFactory(
    storage: Storage<Preferences>,
    initTasks: List<androidx.lifecycle.l0_2>,
    // A merged class stands here; the real store then uses no corruption handler.
    @Suppress("UNUSED_PARAMETER") corruptionHandler: Any?,
    scope: CoroutineScope,
) : DataStore<Preferences> by DataStoreFactory.create(
    storage,
    null,
    @Suppress("UNCHECKED_CAST") (initTasks.flatMap { it.migrations } as List<DataMigration<Preferences>>),
    scope,
)
