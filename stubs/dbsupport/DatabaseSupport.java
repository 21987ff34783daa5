// Stand-in: the name CallCaseDao_Impl calls Room's StringUtil and room-ktx withTransaction under.
// appendPlaceholders takes (count, builder), the reverse of StringUtil's order.
package dbsupport;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.StringUtil;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DatabaseSupport {
    private DatabaseSupport() {
    }

    public static void appendPlaceholders(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }

    public static <R> Object withTransaction(RoomDatabase db, Function1<? super Continuation<? super R>, ?> block,
            Continuation<? super R> continuation) {
        return RoomDatabaseKt.withTransaction(db, block, continuation);
    }
}
