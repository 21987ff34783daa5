/*
 * Holds resumption state for TextSpeaker.speak. invokeSuspend keeps the resumed value in result
 * and calls speak again with two null arguments and this continuation.
 */
package app.voice4;

import app.support.Language;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SpeakContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TextSpeaker outer;
    /**
     * Slots for a speaker, a string and a Language; this class only declares them.
     */
    public TextSpeaker L$0;
    public String L$1;
    public Language L$2;

    public SpeakContinuation(TextSpeaker speaker, ContinuationImpl continuation) {
        super(continuation);
        this.outer = speaker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.speak(null, null, this);
    }
}
