/*
 * A ConversationEvent that carries one availability flag, so any two instances with the same flag
 * are equal and share a hash.
 */
package app.bridge.model;

public final class PauseAvailable implements ConversationEvent {
    public final boolean available;

    public PauseAvailable(boolean available) {
        this.available = available;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PauseAvailable)) return false;
        PauseAvailable that = (PauseAvailable) obj;
        return this.available == that.available;
    }

    @Override
    public int hashCode() {
        // Yields only two possible hash values, one for each flag state.
        return Boolean.hashCode(this.available);
    }

    @Override
    public String toString() {
        return "PauseAvailable(available=" + this.available + ")";
    }
}
