/*
 * Reads flagState and, when it holds true, calls onSuccess with the first and second texts;
 * otherwise it calls onFailure with the third, first and second texts, in that order.
 */
package app.ui.screens;

public final class ConditionalActionLambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function2 onSuccess;
    public final kotlin.jvm.functions.Function3 onFailure;
    public final i0.y0_2 flagState;
    public final i0.y0_2 firstText;
    public final i0.y0_2 secondText;
    public final i0.y0_2 thirdText;

    public ConditionalActionLambda(kotlin.jvm.functions.Function2 onSuccess, kotlin.jvm.functions.Function3 onFailure, i0.y0_2 flagState, i0.y0_2 firstText, i0.y0_2 secondText, i0.y0_2 thirdText) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.flagState = flagState;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public final Object invoke() {
        // The value is unboxed, so flagState must hold a non-null Boolean or this line throws
        // NullPointerException.
        boolean booleanValue = (Boolean) this.flagState.getValue();
        i0.j2_2 firstText = this.firstText;
        i0.j2_2 secondText = this.secondText;
        if (booleanValue) {
            String value = (String) firstText.getValue();
            String value1 = (String) secondText.getValue();
            this.onSuccess.invoke(value, value1);
        } else {
            // thirdText goes first, ahead of the two texts that onSuccess also receives; all texts
            // are read when the action runs, not when it is constructed.
            String value = (String) this.thirdText.getValue();
            String value1 = (String) firstText.getValue();
            String value2 = (String) secondText.getValue();
            this.onFailure.invoke(value, value1, value2);
        }
        return kotlin.Unit.INSTANCE;
    }
}
