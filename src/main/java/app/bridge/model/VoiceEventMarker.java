/*
 * Declares no members, so implementing it only tags a type.
 */
package app.bridge.model;

public interface VoiceEventMarker {
}
