/*
 * Immutable summary of one voice recording's measurements: duration, loudness, clipping and
 * silence ratios, an integer score and a list of issues. isAcceptable turns score and duration
 * into a single pass check, and equals, hashCode and toString use all six fields.
 */
package app.bridge.model;

import java.util.ArrayList;

public final class VoiceRecordingQuality {
    public final long durationMillis;
    public final double rmsDb;
    public final double clippingRatio;
    public final double silenceRatio;
    public final int score;
    public final ArrayList issues;

    public VoiceRecordingQuality(long durationMillis, double rmsDb, double clippingRatio, double silenceRatio, int score, ArrayList issues) {
        this.durationMillis = durationMillis;
        this.rmsDb = rmsDb;
        this.clippingRatio = clippingRatio;
        this.silenceRatio = silenceRatio;
        this.score = score;
        // Keeps the caller's list itself rather than a copy, so later changes to that list change
        // equals, hashCode and toString.
        this.issues = issues;
    }

    public boolean isAcceptable() {
        // Both bounds are inclusive: score 80 with 9500 ms passes, score 95 with 9400 ms fails on
        // duration, and score 79 fails at any duration.
        return this.score >= 80 && this.durationMillis >= 9500;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceRecordingQuality)) {
            return false;
        }
        VoiceRecordingQuality that = (VoiceRecordingQuality) obj;
        // Double.compare makes NaN ratios equal to each other, and issues compare by element
        // order, so the same issues in another order are unequal.
        return this.durationMillis == that.durationMillis &&
                Double.compare(this.rmsDb, that.rmsDb) == 0 &&
                Double.compare(this.clippingRatio, that.clippingRatio) == 0 &&
                Double.compare(this.silenceRatio, that.silenceRatio) == 0 &&
                this.score == that.score &&
                this.issues.equals(that.issues);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(durationMillis);
        result = 31 * result + Double.hashCode(rmsDb);
        result = 31 * result + Double.hashCode(clippingRatio);
        result = 31 * result + Double.hashCode(silenceRatio);
        result = 31 * result + score;
        result = 31 * result + issues.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "VoiceRecordingQuality(durationMillis=" + durationMillis +
                ", rmsDb=" + rmsDb +
                ", clippingRatio=" + clippingRatio +
                ", silenceRatio=" + silenceRatio +
                ", score=" + score +
                ", issues=" + issues + ")";
    }
}
