/*
 * Saves captureVoiceSample's collector, Language and long length across a suspension, and
 * re-enters captureVoiceSample with itself when resumed.
 */
package app.voice4;

import app.support.Language;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for AudioSampleCollector.captureVoiceSample.
public final class FileContinuation extends ContinuationImpl {

    public final AudioSampleCollector owner;

    /**
     * Value or failure handed to invokeSuspend on resume.
     */
    public Object result;
    public int label;

    public AudioSampleCollector source;
    public Language file;
    public long length;

    public FileContinuation(AudioSampleCollector audioSampleCollector, ContinuationImpl continuation) {
        super(continuation);
        this.owner = audioSampleCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The re-entry passes null and 0L, not the saved file and length fields.
        return this.owner.captureVoiceSample(null, 0L, this);
    }
}
