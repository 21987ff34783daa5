// Stand-in: datastore-preferences' internal PreferenceDataStore wrapper under an invented name;
// hands every call on to the wrapped real DataStore.
package preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class PreferenceStore(delegate: DataStore<Preferences>) : DataStore<Preferences> by delegate
