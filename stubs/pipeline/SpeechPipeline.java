// Stand-in: the name VoiceProfileDao_Impl calls Room's coroutine and cursor helpers under
// (androidx.room.CoroutinesRoom, androidx.room.util.CursorUtil); each member hands on to them.
// Only the members the DAO calls are here.
package pipeline;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class SpeechPipeline {
    private SpeechPipeline() {
    }

    /** Writes: Room's execute in a transaction. */
    public static <R> Object execute(RoomDatabase db, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }

    public static <R> Object executeCancellable(RoomDatabase db, boolean inTransaction, CancellationSignal signal,
            Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, inTransaction, signal, callable, continuation);
    }

    public static <R> Flow<R> createFlow(RoomDatabase db, boolean inTransaction, String[] tableNames, Callable<R> callable) {
        return CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
