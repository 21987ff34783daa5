/*
 * Groups unrelated two-argument operations under one class, picked by mode. Modes 0 and 1 rerun
 * the empty-state and transcript-preview composables. Modes 2 to 7 and the default are step
 * functions for folding over the elements of a CoroutineContext, where the first argument is the
 * running result and the second is the current element. The default step saves each thread context
 * element's previous value into a ThreadState, whose arrays need room for every
 * ThreadContextElement in the context.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.internal.ThreadState;

public final class ModeDispatcher implements Function2 {
    public final int mode;

    public ModeDispatcher(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                int num = ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AssistantScreens.showEmptyState(changedFlags, composer);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int num = ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AssistantScreens.TranscriptPreview(changedFlags, composer);
                return Unit.INSTANCE;
            }
            case 2: {
                // Returns the accumulated Boolean unchanged, whatever the element.
                Boolean result = (Boolean) obj;
                result.booleanValue();
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                return result;
            }
            case 3: {
                // Modes 3 and 4 rebuild a context one element at a time with plus.
                CoroutineContext left = (CoroutineContext) obj;
                CoroutineContext.Element right = (CoroutineContext.Element) obj2;
                return left.plus(right);
            }
            case 4: {
                CoroutineContext left1 = (CoroutineContext) obj;
                CoroutineContext.Element right1 = (CoroutineContext.Element) obj2;
                return left1.plus(right1);
            }
            case 5: {
                // Adds one per element regardless of its type, so folding from 0 over three
                // elements gives 3.
                int index = ((Integer) obj).intValue();
                obj2 = (CoroutineContext.Element) obj2;
                return index + 1;
            }
            case 6: {
                // counts thread context elements; a zero count is replaced by the element itself
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                if (element instanceof ThreadContextElement) {
                    Integer current = obj instanceof Integer ? (Integer) obj : null;
                    // A non-Integer accumulator counts as 1. For example, an accumulator of 0
                    // becomes the first ThreadContextElement itself, a second ThreadContextElement
                    // then turns that element into 2, and an accumulator of 2 becomes 3. Other
                    // elements leave the accumulator as it is.
                    int count = current != null ? current.intValue() : 1;
                    if (count == 0) {
                        obj = element;
                    } else {
                        obj = count + 1;
                    }
                }
                return obj;
            }
            case 7: {
                ThreadContextElement found = (ThreadContextElement) obj;
                CoroutineContext.Element element1 = (CoroutineContext.Element) obj2;
                // Keeps the first ThreadContextElement met; later ones are skipped once found is
                // non-null.
                if (found == null) {
                    found = element1 instanceof ThreadContextElement ? (ThreadContextElement) element1 : null;
                }
                return found;
            }
            default: {
                ThreadState accumulator = (ThreadState) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                if (element instanceof ThreadContextElement) {
                    ThreadContextElement threadElement = (ThreadContextElement) element;
                    // The old value from updateThreadContext goes into values, and the element
                    // into elements, at the same index before i moves on, which keeps the two
                    // arrays parallel. If the arrays are shorter than the thread element count,
                    // the index overflows and an exception is thrown.
                    Object oldValue = threadElement.updateThreadContext(accumulator.context);
                    Object[] values = accumulator.values;
                    int index = accumulator.i;
                    values[index] = oldValue;
                    ThreadContextElement[] elements = accumulator.elements;
                    accumulator.i = index + 1;
                    elements[index] = threadElement;
                }
                return accumulator;
            }
        }
    }

    // The first argument is not used.
    public ModeDispatcher(int ignored, int mode) {
        this.mode = mode;
    }
}
