package app.settings.flow

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.level.ContextAction
import collection.EmptyValues
import coroutines.CoroutineLauncher
import filestore.FileStorage
import okio.FileSystem
import preferences.FileProducer
import preferences.PreferenceStore
import scheduling.DispatcherDefaults
import sqlite.MigrationContainer
import store.StoreFactory

/** The preferences DataStore built as ServiceFactory id 14 builds it. */
fun settingsStore(context: Context): DataStore<Preferences> {
    val scope = CoroutineLauncher.createScope(DispatcherDefaults.dispatcher.plus(CoroutineLauncher.newJob()))
    val storage = FileStorage(FileSystem.SYSTEM, FileProducer(ContextAction(context, 0)))
    val initTasks = common.Lists.single(androidx.lifecycle.l0_2(EmptyValues.INSTANCE, null, 22))
    return PreferenceStore(PreferenceStore(StoreFactory(storage, initTasks, MigrationContainer(), scope)))
}
