// Stand-in: Dagger's MapBuilder under the name R8 gave it (it merged it with Room's
// MigrationContainer); the components fill [a] with their view model keys.
package androidx.room

class s_2(capacity: Int) {
    @JvmField val a: MutableMap<Any?, Any?> = LinkedHashMap(capacity)
}
