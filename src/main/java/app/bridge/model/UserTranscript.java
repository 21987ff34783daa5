/*
 * A ConversationEvent that holds one piece of the user's transcript text and whether it is final,
 * and compares by both fields.
 */
package app.bridge.model;

public final class UserTranscript implements ConversationEvent {
    public final String text;
    public final boolean isFinal;

    public UserTranscript(String text, boolean isFinal) {
        this.text = text;
        this.isFinal = isFinal;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UserTranscript)) return false;
        UserTranscript that = (UserTranscript) obj;
        // Dereferences this.text, so a transcript built with null text throws NullPointerException
        // from equals and from hashCode.
        return this.text.equals(that.text) && this.isFinal == that.isFinal;
    }

    @Override
    public int hashCode() {
        int result = this.text.hashCode();
        result = 31 * result + Boolean.hashCode(this.isFinal);
        return result;
    }

    @Override
    public String toString() {
        return "UserTranscript(text=" + this.text + ", isFinal=" + this.isFinal + ")";
    }
}
