/*
 * Wraps an upstream Flow and, on each collect, collects it through a SettingsFlowMapper built
 * around the downstream collector. kind picks the mapper variant, but not one to one: kind 0 uses
 * 0, 1 uses 2, 2 uses 3, 3 uses 5, 4 uses 6, 5 uses 7 and any other kind 8, so variants 1 and 4
 * are never chosen here. Each collect creates a new mapper, so mapper state is not shared between
 * collections.
 */
package app.settings.flow;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappedFlow implements Flow {
    /**
     * Any value above 5, or any negative value, falls to the default branch and mapper variant 8.
     */
    public final int kind;
    public final Flow upstream;

    public MappedFlow(Flow flow, int kind) {
        this.kind = kind;
        // The upstream is collected again on every call to collect; it is not cached.
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (kind) {
            case 0:
                SettingsFlowMapper settingsFlowMapper = new SettingsFlowMapper(flowCollector, 0);
                Object collected = upstream.collect(settingsFlowMapper, continuation);
                // Passes the suspension marker through unchanged so the caller suspends. Any other
                // completed result is replaced by Unit.
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            case 1:
                SettingsFlowMapper settingsFlowMapper2 = new SettingsFlowMapper(flowCollector, 2);
                Object collected2 = upstream.collect(settingsFlowMapper2, continuation);
                return collected2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collected2 : Unit.INSTANCE;
            case 2:
                SettingsFlowMapper settingsFlowMapper3 = new SettingsFlowMapper(flowCollector, 3);
                Object collected3 = upstream.collect(settingsFlowMapper3, continuation);
                return collected3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collected3 : Unit.INSTANCE;
            case 3:
                SettingsFlowMapper settingsFlowMapper4 = new SettingsFlowMapper(flowCollector, 5);
                Object collected4 = upstream.collect(settingsFlowMapper4, continuation);
                return collected4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collected4 : Unit.INSTANCE;
            case 4:
                SettingsFlowMapper settingsFlowMapper5 = new SettingsFlowMapper(flowCollector, 6);
                Object collected5 = upstream.collect(settingsFlowMapper5, continuation);
                return collected5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collected5 : Unit.INSTANCE;
            case 5:
                SettingsFlowMapper settingsFlowMapper6 = new SettingsFlowMapper(flowCollector, 7);
                Object collected6 = upstream.collect(settingsFlowMapper6, continuation);
                return collected6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collected6 : Unit.INSTANCE;
            default:
                SettingsFlowMapper settingsFlowMapper7 = new SettingsFlowMapper(flowCollector, 8);
                Object collected7 = upstream.collect(settingsFlowMapper7, continuation);
                return collected7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collected7 : Unit.INSTANCE;
        }
    }
}
