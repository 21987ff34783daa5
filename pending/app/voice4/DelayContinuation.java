/*
 * Keeps captureAmbientSample's collector and long delay across a suspension, then re-enters
 * captureAmbientSample with itself on resume.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for AudioSampleCollector.captureAmbientSample.
public final class DelayContinuation extends ContinuationImpl {

    public final AudioSampleCollector owner;

    public Object result;
    public int label;

    public AudioSampleCollector source;
    /**
     * Long saved across the suspension; the re-entry below passes 0L rather than this value.
     */
    public long delay;

    public DelayContinuation(AudioSampleCollector audioSampleCollector, ContinuationImpl continuation) {
        super(continuation);
        this.owner = audioSampleCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.captureAmbientSample(0L, this);
    }
}
