/*
 * Collects a flow by writing each emitted value into one Compose MutableState, so the state holds
 * the last item emitted.
 */
package state;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class StateSetter implements FlowCollector {
    public final int kind;
    /**
     * Shared across all emissions; each emit replaces the previous value.
     */
    public final MutableState state;

    public StateSetter(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // kind does not change behaviour: every branch sets the value and returns Unit without
        // suspending.
        switch (kind) {
            case 0:
                state.setValue(obj);
                return Unit.INSTANCE;
            case 1:
                state.setValue(obj);
                return Unit.INSTANCE;
            case 2:
                state.setValue(obj);
                return Unit.INSTANCE;
            default:
                state.setValue(obj);
                return Unit.INSTANCE;
        }
    }
}
