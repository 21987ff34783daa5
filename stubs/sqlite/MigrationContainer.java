// Stand-in: sqlite-framework's FrameworkSQLiteOpenHelperFactory under an invented name; hands on
// to the real factory. (ServiceFactory also passes it where DataStore takes a corruption handler.)
package sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public final class MigrationContainer implements SupportSQLiteOpenHelper.Factory {
    private final FrameworkSQLiteOpenHelperFactory delegate = new FrameworkSQLiteOpenHelperFactory();

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
