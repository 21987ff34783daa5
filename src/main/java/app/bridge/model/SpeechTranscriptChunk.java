/*
 * Immutable transcript fragment with text, a final flag, a timestamp and a word list that is
 * always the shared empty list; confidence and speakerId are not stored but still appear as null
 * in toString and as zero slots in hashCode.
 */
package app.bridge.model;

import java.util.List;

import kotlin.collections.EmptyList;

public final class SpeechTranscriptChunk {
    public final String text;
    public final boolean isFinal;
    public final long timestampMillis;
    public final List words;

    /**
     * Takes timestampMillis before isFinal, unlike the field order, so check the argument order at
     * each call.
     */
    public SpeechTranscriptChunk(String text, long timestampMillis, boolean isFinal) {
        this.text = text;
        this.isFinal = isFinal;
        this.timestampMillis = timestampMillis;
        this.words = EmptyList.INSTANCE;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SpeechTranscriptChunk)) return false;
        SpeechTranscriptChunk that = (SpeechTranscriptChunk) obj;
        // Calls this.text.equals directly, so a chunk with null text throws NullPointerException
        // from equals and from hashCode.
        return this.text.equals(that.text)
                && this.isFinal == that.isFinal
                && this.timestampMillis == that.timestampMillis
                && this.words.equals(that.words);
    }

    @Override
    public int hashCode() {
        int result = this.text.hashCode();
        result = 31 * result + Boolean.hashCode(this.isFinal);
        // confidence is always null
        result = 31 * result;
        result = 31 * result + Long.hashCode(this.timestampMillis);
        result = 31 * result + this.words.hashCode();
        // speakerId is always null
        result = 31 * result;
        return result;
    }

    @Override
    public String toString() {
        return "SpeechTranscriptChunk(text=" + this.text
                + ", isFinal=" + this.isFinal
                + ", confidence=null"
                + ", timestampMillis=" + this.timestampMillis
                + ", words=" + this.words
                + ", speakerId=null)";
    }
}
