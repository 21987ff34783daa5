package voice;

/**
 * Entry point of the singleton component for the voice parts; nothing reads through it yet.
 */
public interface VoiceComponent {
}
