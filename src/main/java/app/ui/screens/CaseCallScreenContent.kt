package app.ui.screens

import app.voice3.CallAssistantUiState

/**
 * The VoiceProfile destination: hands the graph's state and callbacks, in the builder's order, to
 * AssistantScreens.showForm (whose restart lambda is FormStateUpdater).
 */
class CaseCallScreenContent(
    private val state: CallAssistantUiState,
    private val enabled: Boolean,
    private val onBack: Function0<Unit>,
    private val onSubmit: Function2<Any?, Any?, Unit>,
    private val onCancel: Function0<Unit>,
    private val onNameChanged: Function1<Any?, Unit>,
    private val onPhoneChanged: Function1<Any?, Unit>,
    private val onSave: Function0<Unit>,
    private val onArchivePasswordChanged: Function1<Any?, Unit>,
    private val onDocumentNameChanged: Function1<Any?, Unit>,
    private val onLocalCallsChanged: Function1<Any?, Unit>,
    private val onSearchChanged: Function1<Any?, Unit>,
    private val onTypeChanged: Function1<Any?, Unit>,
    private val onClear: Function0<Unit>,
    private val onSortChanged: Function1<Any?, Unit>,
    private val onFilterChanged: Function1<Any?, Unit>,
    private val onIncludedChanged: Function1<Any?, Unit>,
    private val onDismiss: Function0<Unit>,
    private val dataSource: Function4<Any?, Any?, Any?, Any?, Unit>,
) : Function4<l.h_2, h4.h_2, i0.p_2, Int, Unit> {
    // The graph calls its destinations as q0.a_2 blocks: wrapped scope, entry and composer.
    override fun invoke(scope: l.h_2, entry: h4.h_2, composer: i0.p_2, changed: Int) =
        AssistantScreens.showForm(
            state, enabled, onBack, onSubmit, onCancel, onNameChanged, onPhoneChanged, onSave,
            onArchivePasswordChanged, onDocumentNameChanged, onLocalCallsChanged, onSearchChanged, onTypeChanged,
            onClear, onSortChanged, onFilterChanged, onIncludedChanged, onDismiss, dataSource, composer, 0,
        )
}
