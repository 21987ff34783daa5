/*
 * Holds four shared q0.a_2 values, each built once at class initialization from false, a fixed int
 * and a CallScreenContent member; callers share the same final instances.
 */
package app.ui.screens;

public abstract class DefaultConfigHolder {

    public static final q0.a_2 defaultConfig = new q0.a_2(false, 858537198, CallScreenContent.muteMicButton);

    public static final q0.a_2 compactConfig = new q0.a_2(false, 1836577206, CallScreenContent.endChatButton);

    public static final q0.a_2 wideConfig = new q0.a_2(false, -740168049, CallScreenContent.startChatButton);

    public static final q0.a_2 denseConfig = new q0.a_2(false, -1189898326, CallScreenContent.lastAnswerButton);
}
