/*
 * Continuation that keeps a token, a body function and a Stream across a suspension. On resume it
 * stores the result and calls ComposeUiUtils.confirmLogin again with four null arguments and this
 * object, not any account method.
 */
package app.account;

import app.ui.screens.ComposeUiUtils;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import streams.Stream;

public final class ExportContinuation extends ContinuationImpl {
    public String token;
    public Function0 body;
    public Stream stream;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return ComposeUiUtils.confirmLogin(null, null, null, null, this);
    }

    public ExportContinuation(Continuation continuation) {
        super(continuation);
    }
}
