/*
 * Serves two roles chosen by kind. Kinds 0 to 6 each cast the single target to one type and render
 * it through one composable call, using the composer from the first argument. Any higher kind, set
 * to 7 by the one-argument constructor, acts as a fold step over coroutine context elements. In
 * that mode the first argument is a running Integer count, the second is an element, and the
 * target is the collector whose context is compared.
 */
package app.ui.screens;

import app.support.CallStrategy;
import app.support.CallSummary;
import app.support.DocumentDraft;
import app.support.Priority;

import java.util.List;

public final class TargetFunction2 implements kotlin.jvm.functions.Function2 {
    public final Object target;
    public final int kind;

    /**
     * changed is dropped. target must match kind, such as a Priority for 0 or a List for 2, or the
     * cast in invoke throws ClassCastException.
     */
    public TargetFunction2(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only the default branch reads this flag.
        boolean sameElement = true;
        switch (this.kind) {
            case 0: {
                Priority priority = (Priority) this.target;
                i0.p_2 composer = (i0.p_2) p1;
                ((Integer) p2).getClass();
                AssistantScreens.StatusIndicator(priority, composer, i0.d_2.Y(1));
                break;
            }
            case 1: {
                q0.a_2 content = (q0.a_2) this.target;
                i0.p_2 composer = (i0.p_2) p1;
                ((Integer) p2).getClass();
                // This call passes i0.d_2.Y(7), where the other render branches pass i0.d_2.Y(1).
                AssistantScreens.SettingsCard(content, composer, i0.d_2.Y(7));
                break;
            }
            case 2: {
                List list = (List) this.target;
                i0.p_2 composer = (i0.p_2) p1;
                ((Integer) p2).getClass();
                AssistantScreens.showInsightList(list, composer, i0.d_2.Y(1));
                break;
            }
            case 3: {
                DocumentDraft documentDraft = (DocumentDraft) this.target;
                i0.p_2 composer = (i0.p_2) p1;
                ((Integer) p2).getClass();
                AssistantScreens.showGeneratorScreen(documentDraft, composer, i0.d_2.Y(1));
                break;
            }
            case 4: {
                CallStrategy callStrategy = (CallStrategy) this.target;
                i0.p_2 composer = (i0.p_2) p1;
                ((Integer) p2).getClass();
                AssistantScreens.showConversationStrategy(callStrategy, composer, i0.d_2.Y(1));
                break;
            }
            case 5: {
                CallSummary callSummary = (CallSummary) this.target;
                i0.p_2 composer = (i0.p_2) p1;
                ((Integer) p2).getClass();
                AssistantScreens.afterConversationScreen(callSummary, composer, i0.d_2.Y(1));
                break;
            }
            case 6: {
                String title = (String) this.target;
                i0.p_2 composer = (i0.p_2) p1;
                ((Integer) p2).getClass();
                r6.b0_2.l(title, composer, i0.d_2.Y(1));
                break;
            }
            default: {
                // Counts context elements shared with the collector and rejects emissions from a foreign coroutine.
                int count = (Integer) p1;
                u6.g_2 element = (u6.g_2) p2;
                u6.h_2 key = element.getKey();
                // Looks up the collector's element for the same key through its field b; the
                // result is null when that key is absent.
                u6.g_2 collectorElement = ((t7.o_2) this.target).b.get(key);
                // Keys other than p7.h1_2.a only need to be the same instance as the collector's
                // element.
                if (key != p7.h1_2.a) {
                    if (element != collectorElement) {
                        sameElement = false;
                    }
                    // For example, count 3 with the identical element returns 4, while a different
                    // instance returns Integer.MIN_VALUE instead of a count.
                    return Integer.valueOf(!sameElement ? Integer.MIN_VALUE : count + 1);
                }
                // For the p7.h1_2.a key both elements are treated as p7.i1_2 jobs, and either may
                // be null.
                p7.i1_2 collectorJob = (p7.i1_2) collectorElement;
                p7.i1_2 emitterJob = (p7.i1_2) element;
                // Walk up scope coroutines until the collector's job or a non-scope job is reached.
                while (true) {
                    // Running off the top of the chain leaves emitterJob null, which matches only
                    // a null collectorJob.
                    if (emitterJob == null) {
                        emitterJob = null;
                        break;
                    }
                    // The walk climbs only through u7.q_2 jobs; the first job of another type
                    // stops it and must itself be the collector's job.
                    if (emitterJob == collectorJob || !(emitterJob instanceof u7.q_2)) {
                        break;
                    }
                    emitterJob = ((u7.q_2) emitterJob).getParent();
                }
                // For example, an emitter job nested in two u7.q_2 scopes under the collector's
                // job climbs twice, equals collectorJob and passes. A job of another type that is
                // not collectorJob throws.
                if (emitterJob != collectorJob) {
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emitterJob + ", expected child of " + collectorJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                }
                // A null collector job matched by a null walk passes the check but adds nothing to
                // count.
                if (collectorJob != null) {
                    count++;
                }
                return Integer.valueOf(count);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Sets kind 7 so that invoke takes the context-check branch for this collector.
     */
    public TargetFunction2(t7.o_2 collector) {
        this.kind = 7;
        this.target = collector;
    }
}
