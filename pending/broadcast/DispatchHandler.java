/*
 * Delivers queued broadcasts on this handler's looper: a message whose what is 1 drains the
 * dispatcher's pending list in passes and hands each item's intent to every receiver entry not
 * marked dead.
 */
package broadcast;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.room.PendingItem;

import java.util.ArrayList;

/**
 * Handler that drains pending items and dispatches them on its looper.
 */
public final class DispatchHandler extends Handler {
    public final BroadcastDispatcher dispatcher;

    public DispatchHandler(BroadcastDispatcher dispatcher, Looper looper) {
        super(looper);
        this.dispatcher = dispatcher;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what != 1) {
            super.handleMessage(msg);
            return;
        }
        while (true) {
            int count;
            PendingItem[] batch;
            // Copy and clear under the lock, then deliver after the lock is released, so receivers
            // can queue new items meanwhile; with 3 pending items and one receiver queueing 1
            // more, the passes handle 3, then 1, then find 0 and return.
            synchronized (this.dispatcher.lock) {
                count = this.dispatcher.pending.size();
                if (count <= 0) {
                    return;
                }
                batch = new PendingItem[count];
                this.dispatcher.pending.toArray(batch);
                this.dispatcher.pending.clear();
            }
            for (int i = 0; i < count; i++) {
                PendingItem item = batch[i];
                int entryCount = ((ArrayList) item.receivers).size();
                for (int j = 0; j < entryCount; j++) {
                    ReceiverEntry entry = (ReceiverEntry) ((ArrayList) item.receivers).get(j);
                    // Dead entries stay in the item's list and are skipped here.
                    if (!entry.dead) {
                        entry.receiver.onReceive(this.dispatcher.context, (Intent) item.intent);
                    }
                }
            }
        }
    }
}
