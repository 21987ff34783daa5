/*
 * Lays out a full-size surface through f0.q6_2.a whose content is a CaseCallPreviewComposable
 * built from the captured case, preparation, callbacks and three i0.y0_2 holders. Before building
 * it, invoke reads two values from the composer with k under the keys u1.d1_2.g and u1.d1_2.n,
 * plus a color from a third lookup, and hands the first two to the preview. When the low change
 * bits equal 2 and composer.D() returns true, it calls composer.R() and builds nothing.
 */
package app.ui.screens;

import app.support.SupportCallPreparation;
import app.support.SupportCase;

public final class SearchBarContentLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final SupportCase colors;
    public final boolean enabled;
    public final i0.y0_2 titleState;
    public final String title;
    public final i0.y0_2 subtitleState;
    public final SupportCallPreparation config;
    public final Boolean visible;
    public final kotlin.jvm.functions.Function1 onClick;
    public final i0.y0_2 iconState;

    public SearchBarContentLambda(kotlin.jvm.functions.Function0 onConfirm, SupportCase colors, boolean enabled, i0.y0_2 titleState, String title, i0.y0_2 subtitleState, SupportCallPreparation config, Boolean visible, kotlin.jvm.functions.Function1 onClick, i0.y0_2 iconState) {
        this.onConfirm = onConfirm;
        this.colors = colors;
        this.enabled = enabled;
        this.titleState = titleState;
        this.title = title;
        this.subtitleState = subtitleState;
        this.config = config;
        this.visible = visible;
        this.onClick = onClick;
        this.iconState = iconState;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        i0.p_2 composer = (i0.p_2) first;
        int changed = ((Number) second).intValue();
        if ((changed & 3) == 2 && composer.D()) {
            composer.R();
        }
        else {
            // These values are fetched on each drawing pass rather than captured at construction,
            // so the preview gets the ones current for this composer.
            z0.g_2 focusManager = (z0.g_2) composer.k(u1.d1_2.g);
            u1.g2_2 clickListener = (u1.g2_2) composer.k(u1.d1_2.n);
            androidx.compose.ui.Modifier modifier = r.b_2.g(r.b_2.i(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f)));
            // Only the n field of the f0.g1_2 read under f0.i1_2.a is used, as the surface color.
            long color = ((f0.g1_2) composer.k(f0.i1_2.a)).n;
            kotlin.jvm.functions.Function1 onClick = this.onClick;
            i0.y0_2 iconState = this.iconState;
            kotlin.jvm.functions.Function0 onConfirm = this.onConfirm;
            SupportCallPreparation config = this.config;
            SupportCase colors = this.colors;
            i0.y0_2 titleState = this.titleState;
            i0.y0_2 subtitleState = this.subtitleState;
            Boolean visible = this.visible;
            String title = this.title;
            boolean enabled = this.enabled;
            // The fields are copied to locals and then passed to CaseCallPreviewComposable in that
            // class's own parameter order, which differs from the field order, so check positions
            // when adding a field.
            f0.q6_2.a(modifier, null, color, 0L, 0.0f, 0.0f, null, q0.f_2.b(-2137121060, new CaseCallPreviewComposable(onConfirm, onClick, config, colors, titleState, subtitleState, iconState, visible, title, clickListener, focusManager, enabled), composer), composer, 12582912, 122);
        }
        return kotlin.Unit.INSTANCE;
    }
}
