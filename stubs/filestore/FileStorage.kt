// Stand-in: datastore-core-okio's OkioStorage for Preferences under an invented name; hands on to
// the real OkioStorage with the real PreferencesSerializer.
package filestore

import androidx.datastore.core.Storage
import androidx.datastore.core.okio.OkioStorage
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import okio.FileSystem
import okio.Path

class FileStorage(fileSystem: FileSystem, producePath: () -> Path) :
    Storage<Preferences> by OkioStorage(fileSystem, PreferencesSerializer, producePath = producePath) {
    companion object
}
