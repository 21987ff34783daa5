/*
 * Saves setListening's state across a suspension (two Strings, a SessionToken, a long timestamp,
 * an AudioSinkRef and a retry flag) and re-enters setListening with itself on resume.
 */
package app.voice4;

import app.voice.SessionToken;
import audio.AudioSinkRef;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for VoiceSession.setListening.
public final class TokenRequestContinuation extends ContinuationImpl {

    public final VoiceSession owner;

    public Object result;
    public int label;

    public VoiceSession client;
    public String url;
    public String token;
    public SessionToken session;
    public long timestamp;
    public AudioSinkRef response;
    public boolean retry;

    public TokenRequestContinuation(VoiceSession voiceSession, ContinuationImpl continuation) {
        super(continuation);
        this.owner = voiceSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The boolean is passed as false whatever the original call's value was.
        return this.owner.setListening(false, this);
    }
}
