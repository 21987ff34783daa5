/*
 * Adapts an Android SQLiteStatement to the SqlStatement interface, passing it to
 * SqliteProgramWrapper too and forwarding both execute methods straight to it.
 */
package db.sqlite;

import android.database.sqlite.SQLiteStatement;

import db.SqlStatement;

public final class SqliteStatementWrapper extends SqliteProgramWrapper implements SqlStatement {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public final int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }

    @Override
    public final long executeInsert() {
        return this.statement.executeInsert();
    }
}
