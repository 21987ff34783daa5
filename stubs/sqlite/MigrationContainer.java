// Stand-in: the value ServiceFactory passes where the settings DataStore takes a corruption
// handler, under an invented name; StoreFactory does not use it.
package sqlite;

public final class MigrationContainer {
}
