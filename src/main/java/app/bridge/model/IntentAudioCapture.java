/*
 * Wraps a byte array, kept as passed, next to a fixed 16000 sample rate constant that is used only
 * in hashCode and toString.
 */
package app.bridge.model;

import java.util.Arrays;

public final class IntentAudioCapture {
    public final byte[] wavBytes;
    private static final int sampleRateHz = 16000;

    public IntentAudioCapture(byte[] wavBytes) {
        this.wavBytes = wavBytes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IntentAudioCapture)) return false;
        IntentAudioCapture that = (IntentAudioCapture) obj;
        // compares array identity, not contents
        return this.wavBytes.equals(that.wavBytes);
    }

    @Override
    public int hashCode() {
        // Hashes the array contents, so two references to the same array, the only non-self case
        // equals accepts, always get the same hash.
        int result = Arrays.hashCode(this.wavBytes);
        result = 31 * result + Integer.hashCode(sampleRateHz);
        return result;
    }

    @Override
    public String toString() {
        return "IntentAudioCapture(wavBytes=" + Arrays.toString(this.wavBytes) + ", sampleRateHz=" + sampleRateHz + ")";
    }
}
