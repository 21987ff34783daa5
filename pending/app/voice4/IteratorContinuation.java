/*
 * Saves requireConsents's collector, an Iterator and a ConsentType across a suspension, and calls
 * requireConsents again with itself when resumed.
 */
package app.voice4;

import app.support.ConsentType;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for AudioSampleCollector.requireConsents.
public final class IteratorContinuation extends ContinuationImpl {

    public final AudioSampleCollector owner;

    public Object result;
    public int label;

    public AudioSampleCollector source;
    /**
     * The Iterator object itself is kept, so its position survives the suspension with it.
     */
    public Iterator iterator;
    public ConsentType flow;

    public IteratorContinuation(AudioSampleCollector audioSampleCollector, ContinuationImpl continuation) {
        super(continuation);
        this.owner = audioSampleCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit set; lower bits kept as stored.
        this.label |= Integer.MIN_VALUE;
        return this.owner.requireConsents(this);
    }
}
