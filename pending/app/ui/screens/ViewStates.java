/*
 * Creates six keyed composable lambdas once, when the class initializes, each pairing a distinct
 * fixed integer key with the matching ComposableBodies body.
 */
package app.ui.screens;

import runtime.KeyedComposableLambda;

public abstract class ViewStates {
    public static final KeyedComposableLambda lambda1;
    public static final KeyedComposableLambda lambda2;
    public static final KeyedComposableLambda lambda3;
    public static final KeyedComposableLambda lambda4;
    public static final KeyedComposableLambda lambda5;
    public static final KeyedComposableLambda lambda6;

    static {
        // lambda1 reads its body into a local first; the result is the same as the inline form
        // used for the others.
        ComposableBodies body = ComposableBodies.viewStatesLambda1;
        lambda1 = new KeyedComposableLambda(false, 517903319, body);
        lambda2 = new KeyedComposableLambda(false, -322334571, ComposableBodies.viewStatesLambda2);
        lambda3 = new KeyedComposableLambda(false, 873688700, ComposableBodies.viewStatesLambda3);
        lambda4 = new KeyedComposableLambda(false, -1791909702, ComposableBodies.viewStatesLambda4);
        lambda5 = new KeyedComposableLambda(false, 890028979, ComposableBodies.viewStatesLambda5);
        lambda6 = new KeyedComposableLambda(false, -949526927, ComposableBodies.viewStatesLambda6);
    }
}
