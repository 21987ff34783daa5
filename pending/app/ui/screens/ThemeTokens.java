/*
 * Holds five static q0.a_2 values built in the static initializer, each from false, its own int
 * literal and a LabelTextContent or ButtonLambdas entry.
 */
package app.ui.screens;

public abstract class ThemeTokens {
    public static final q0.a_2 stateKeyA;

    public static final q0.a_2 stateKeyB;

    public static final q0.a_2 stateKeyC;

    public static final q0.a_2 stateKeyD;

    public static final q0.a_2 stateKeyE;

    static {
        // By content, stateKeyA is BackToCaseLabel, stateKeyB findContactButton, stateKeyC
        // PhoneNumberHint, stateKeyD continueToCallPlanButton and stateKeyE returnToCaseButton.
        LabelTextContent labelTextContent = LabelTextContent.BackToCaseLabel;
        stateKeyA = new q0.a_2(false, 1460533287, labelTextContent);
        ButtonLambdas buttonLambdas = ButtonLambdas.findContactButton;
        stateKeyB = new q0.a_2(false, 876169535, buttonLambdas);
        LabelTextContent labelTextContent2 = LabelTextContent.PhoneNumberHint;
        stateKeyC = new q0.a_2(false, -48427113, labelTextContent2);
        ButtonLambdas buttonLambdas2 = ButtonLambdas.continueToCallPlanButton;
        stateKeyD = new q0.a_2(false, 267258877, buttonLambdas2);
        ButtonLambdas buttonLambdas3 = ButtonLambdas.returnToCaseButton;
        stateKeyE = new q0.a_2(false, -2087090864, buttonLambdas3);
    }
}
