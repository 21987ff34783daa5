/*
 * Builds two keyed composable lambdas once, at class initialization, each wrapping a
 * ComposableBodies body under its own fixed integer key.
 */
package app.ui.screens;

import runtime.KeyedComposableLambda;

public abstract class ButtonStates {
    public static final KeyedComposableLambda lambda1;
    public static final KeyedComposableLambda lambda2;

    static {
        lambda1 = new KeyedComposableLambda(false, 1940021674, ComposableBodies.buttonStatesLambda1);
        lambda2 = new KeyedComposableLambda(false, 902905097, ComposableBodies.buttonStatesLambda2);
    }
}
