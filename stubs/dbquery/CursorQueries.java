// Stand-in: the name CallCaseDao_Impl runs Room's DBUtil.query under; hands on to it.
package dbquery;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class CursorQueries {
    private CursorQueries() {
    }

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy, null);
    }
}
