/*
 * Supplies a settings status area from a CallAssistantUiState and a refresh callback, in one of
 * two layouts chosen by kind. Kind 0 lays out two AssistantScreens.SectionCard calls, whose bodies
 * are ProxyConfigStatusContent over the state and SettingsStatusContentDetails over the callback.
 * Kind 1 passes the callback to f0.t2_2.i, adds a 16f item through r.b_2.a, then passes the
 * state's status lines to TextLines. Both layouts run the same check on p3 first.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.voice3.CallAssistantUiState

// kind 0 shows the status sections; any other kind shows a disabled refresh button above the status lines.
class SettingsStatusContent : Function3<Any?, Any?, Any?, Any> {
    /**
     * kind is only ever 0 or 1: the overload taking the callback first sets 1, and the one taking
     * the state first sets 0.
     */
    val kind: Int
    val refreshAction: Function0<*>
    val proxyConfig: CallAssistantUiState

    /**
     * Both constructors take the same two types, so swapping the argument order at a call site
     * switches the layout.
     */
    constructor(refreshAction: Function0<*>, proxyConfig: CallAssistantUiState) {
        kind = 1
        this.refreshAction = refreshAction
        this.proxyConfig = proxyConfig
    }

    constructor(proxyConfig: CallAssistantUiState, refreshAction: Function0<*>) {
        kind = 0
        this.proxyConfig = proxyConfig
        this.refreshAction = refreshAction
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any =
        when (kind) {
            0 ->
                (p1 as r.s_2).let { _ ->
                    (p2 as i0.p_2).let { composer ->
                        val it = (p3 as Number).toInt()
                        // p3 must be a Number. With 0x10, 0x10 and 0x11 equals 0x10, so
                        // composer.D() decides whether composer.R() runs instead of the cards.
                        // With 0x11 or 0x01, the cards are always laid out.
                        if ((it and 0x11 == 0x10) && composer.D()) {
                            composer.R()
                        } else {
                            AssistantScreens.SectionCard(
                                "Runtime provider config",
                                "Backend-proxy status i denna build",
                                q0.f_2.b(
                                    -766397606,
                                    ProxyConfigStatusContent(proxyConfig, 4),
                                    composer,
                                ),
                                composer,
                                6 or 432,
                            )
                            AssistantScreens.SectionCard(
                                "Diagnostics",
                                "Icke-känslig produktstatus",
                                q0.f_2.b(
                                    1207235153,
                                    SettingsStatusContentDetails(refreshAction, 2),
                                    composer,
                                ),
                                composer,
                                6 or 432,
                            )
                        }
                    }
                    Unit
                }
            else ->
                (p1 as r.s_2).let { _ ->
                    (p2 as i0.p_2).let { composer ->
                        val it = (p3 as Number).toInt()
                        if ((it and 0x11 == 0x10) && composer.D()) {
                            composer.R()
                        } else {
                            // refreshAction is passed straight through, together with false as the
                            // third argument, a full-width modifier and
                            // SettingsSingletons.refreshButtonContent.
                            f0.t2_2.i(
                                refreshAction,
                                androidx.compose.foundation.layout.c_2.f(
                                    Modifier.fillMaxWidth(),
                                    56f,
                                    Float.NaN,
                                ),
                                false,
                                (composer.k(f0.o5_2.a) as f0.n5_2).d,
                                null,
                                null,
                                null,
                                SettingsSingletons.refreshButtonContent,
                                composer,
                                805306416,
                                500,
                            )
                            r.b_2.a(
                                composer,
                                androidx.compose.foundation.layout.c_2.e(Modifier, 16f),
                            )
                            // A null status, or null lines, yields an empty list, so TextLines
                            // always receives a list.
                            AssistantScreens.TextLines(
                                proxyConfig.status?.lines
                                    ?: emptyList(),
                                null,
                                composer,
                                0,
                                2,
                            )
                        }
                    }
                    Unit
                }
        }
}
