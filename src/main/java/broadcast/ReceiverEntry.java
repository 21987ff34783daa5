/*
 * A receiver paired with its IntentFilter plus mutable dead and registered flags; DispatchHandler
 * skips entries whose dead flag is set, and toString marks them DEAD.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * A registered receiver with its filter. Tracks whether the
 * receiver is dead.
 */
public final class ReceiverEntry {
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;
    public boolean dead;
    public boolean registered;

    public ReceiverEntry(IntentFilter filter, BroadcastReceiver receiver) {
        this.filter = filter;
        this.receiver = receiver;
    }

    @Override
    public final String toString() {
        // 128 is only the starting capacity, and the builder grows for longer receiver or filter
        // text.
        StringBuilder sb = new StringBuilder(128);
        sb.append("Receiver{");
        sb.append(this.receiver);
        sb.append(" filter=");
        sb.append(this.filter);
        if (this.dead) {
            sb.append(" DEAD");
        }
        sb.append("}");
        return sb.toString();
    }
}
