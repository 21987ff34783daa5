// Stand-in: the obfuscated name AuditDao_Impl calls Room's coroutine and cursor helpers under;
// Q/R = CoroutinesRoom.execute (in a transaction / cancellable), M = createFlow,
// U = CursorUtil.getColumnIndexOrThrow. Each hands on to Room.
// L = NavGraphBuilder.composable(route), as the home graph registers its destinations.
package l1;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.navigation.NavGraphBuilder;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class c_2 {
    private c_2() {
    }

    public static <R> Object Q(RoomDatabase db, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }

    public static <R> Object R(RoomDatabase db, boolean inTransaction, CancellationSignal signal, Callable<R> callable,
            Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, inTransaction, signal, callable, continuation);
    }

    public static <R> Flow<R> M(RoomDatabase db, boolean inTransaction, String[] tableNames, Callable<R> callable) {
        return CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable);
    }

    public static int U(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** Icons.Filled.Search, the find-contact button's icon (R8 merged the getter here too). */
    public static androidx.compose.ui.graphics.vector.ImageVector b0() {
        return androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Close ("Stäng hjälp"). */
    public static androidx.compose.ui.graphics.vector.ImageVector S() {
        return androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    public static void L(NavGraphBuilder builder, String route, Object content) {
        Destinations.composable(builder, route, content);
    }
}
