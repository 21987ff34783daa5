/*
 * Holds five shared q0.a_2 values, each built once at class initialization from false, a fixed int
 * and a member of AccountSettingsContent or CallScreenContent. The class exists only to hold these
 * public final fields.
 */
package app.ui.screens;

public abstract class ConfigHolder {

    public static final q0.a_2 fadeConfig = new q0.a_2(false, 53564227, AccountSettingsContent.organisationLabel);

    public static final q0.a_2 slideConfig = new q0.a_2(false, -902362171, AccountSettingsContent.subjectLabel);

    public static final q0.a_2 scaleConfig = new q0.a_2(false, -1773670942, CallScreenContent.noContactsItem);

    public static final q0.a_2 bounceConfig = new q0.a_2(false, 1332694537, CallScreenContent.chooseNumberButton);

    public static final q0.a_2 elasticConfig = new q0.a_2(false, -1100843496, CallScreenContent.spacerItem);
}
