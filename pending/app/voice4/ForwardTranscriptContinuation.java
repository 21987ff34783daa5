/*
 * Holds resumption state for TranscriptForwarder.forwardTranscript. invokeSuspend records the
 * resumed value and calls forwardTranscript again with a null chunk and this continuation.
 */
package app.voice4;

import app.bridge.model.SpeechTranscriptChunk;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ForwardTranscriptContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TranscriptForwarder outer;
    /**
     * Slots for a forwarder and a SpeechTranscriptChunk, declared here and not used by this class.
     */
    public TranscriptForwarder L$0;
    public SpeechTranscriptChunk L$1;

    public ForwardTranscriptContinuation(TranscriptForwarder service, Continuation continuation) {
        super(continuation);
        this.outer = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets label's sign bit before the call.
        this.label |= Integer.MIN_VALUE;
        return this.outer.forwardTranscript(null, this);
    }
}
