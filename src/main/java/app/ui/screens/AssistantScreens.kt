package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.support.UserSettings
import app.voice3.CallAssistantUiState
import layout.LayoutConfig

/**
 * The screens' shared facade (composables, state helpers and values that many files call). Only
 * the members the root screen's loading, splash, sign-in and onboarding branches reach are here.
 */
object AssistantScreens {
    /** The shared layout value; BooleanStateSetter reads it before some writes. */
    @JvmField
    val layoutConfig = LayoutConfig()

    /** The root screen's snapshot of the view model's state. */
    @JvmStatic
    fun readCallState(state: State<*>): CallAssistantUiState = state.value as CallAssistantUiState

    @JvmStatic
    fun setCheckedValue(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setEnabledValue(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setSwitchValue(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /**
     * The onboarding as the root screen calls it: its callbacks handed on to
     * ComposeUiUtils.OnboardingScreen in the function types it takes.
     */
    @JvmStatic
    fun OnboardingScreen(
        settings: UserSettings,
        onSettingsChange: (Any?, Any?) -> Unit,
        onReducedMotionChange: (Any?) -> Unit,
        onGuideModeChange: (Any?) -> Unit,
        onFinish: () -> Unit,
        composer: i0.p_2,
    ) {
        ComposeUiUtils.OnboardingScreen(
            settings,
            d7.e_2<Any?, Any?, Any?> { option, enabled -> onSettingsChange(option, enabled) },
            d7.c_2<Any?, Any?> { value -> onReducedMotionChange(value) },
            d7.c_2<Any?, Any?> { value -> onGuideModeChange(value) },
            d7.a_2<Any?> { onFinish() },
            composer,
            0,
        )
    }

    /**
     * The signed-in, onboarded home, as the root screen calls it with its 94 positional
     * arguments (MainScreenContent, its restart lambda, carries the same list).
     */
    @JvmStatic
    fun HomeScreen(
        uiState: CallAssistantUiState,
        enabled: Boolean,
        onClose: () -> Unit,
        onFinish: () -> Unit,
        onEnableChange: () -> Unit,
        onSetThinkingMode: () -> Unit,
        onTextChange: (Any?) -> Unit,
        onSendText: (Any?, Any?) -> Unit,
        onSendImage: () -> Unit,
        onRemoveImage: (Any?) -> Unit,
        onStartVoiceInput: (Any?) -> Unit,
        onStopVoiceInput: () -> Unit,
        onAuthorizeActionRequest: () -> Unit,
        onGrantConsent: (Any?) -> Unit,
        onRevokeActionRequest: () -> Unit,
        onEnableOneTapConfirmation: () -> Unit,
        onDisableOneTapConfirmation: () -> Unit,
        onConfirmPendingSkill: () -> Unit,
        onCancelPendingSkill: () -> Unit,
        onEditApp: (Any?) -> Unit,
        conversationActions: ConversationActions,
        onRevokeAction: () -> Unit,
        onClearComposerDraft: () -> Unit,
        onCancelComposerMessage: () -> Unit,
        onToggleRecordingFavorite: () -> Unit,
        onDeleteRepeatingReminder: () -> Unit,
        onToggleTaskComplete: () -> Unit,
        onLongPressRecording: (Any?) -> Unit,
        onRecordingPreviewRequested: (Any?) -> Unit,
        onRecordingPreviewDismissed: (Any?) -> Unit,
        onToggleTaskFlagged: () -> Unit,
        onDeleteTask: () -> Unit,
        onRecordingFavoriteChange: (Any?) -> Unit,
        onEditRecordingLabel: (Any?) -> Unit,
        onCreateRecordingReminder: (Any?) -> Unit,
        onDeleteRecording: (Any?) -> Unit,
        onToggleFileFavorite: () -> Unit,
        onFileFavoriteChange: (Any?, Any?, Any?) -> Unit,
        onRenameFile: (Any?) -> Unit,
        onDeleteFileReference: () -> Unit,
        onAddFile: () -> Unit,
        onEditFileDescription: () -> Unit,
        onToggleCalendarEventFavorite: () -> Unit,
        onCalendarEventAction: () -> Unit,
        onDeleteCalendarEvent: () -> Unit,
        onDeleteCalendarEventRecurrenceException: (Any?) -> Unit,
        onClearCalendarEventReminders: () -> Unit,
        onClearRecordingReminders: () -> Unit,
        onClearContactReminders: (Any?) -> Unit,
        onClearReminders: (Any?, Any?) -> Unit,
        onClearResourceReminders: () -> Unit,
        onDeleteSelectedReminders: (Any?) -> Unit,
        onCompleteReminders: (Any?) -> Unit,
        onMarkAllRemindersRead: () -> Unit,
        onUpdateDriveSearchQuery: (Any?) -> Unit,
        onUpdateDriveCurrentFolderId: (Any?) -> Unit,
        onUpdateDriveSearchResults: (Any?) -> Unit,
        onAuthorizeAction: () -> Unit,
        onRevokeAuthorization: () -> Unit,
        onEnableConfirmation: () -> Unit,
        onDisableConfirmation: () -> Unit,
        onConfirmSkillRequest: (Any?, Any?, Any?) -> Unit,
        onCancelSkillRequest: () -> Unit,
        onEditAppRequest: () -> Unit,
        onSelectAppRequest: () -> Unit,
        onLoadMoreDriveFiles: (Any?) -> Unit,
        onLoadMoreDriveSearchResults: (Any?) -> Unit,
        onCreateDriveFolder: (Any?) -> Unit,
        onAuthorizeAccess: () -> Unit,
        onRetryBridgeMessage: (Any?) -> Unit,
        onMarkBridgeMessageRead: (Any?) -> Unit,
        onMarkAllBridgeMessagesRead: (Any?) -> Unit,
        requestVoiceClone: (Any?, Any?, Any?, Any?) -> Unit,
        onEnableAutoReadNewMessages: (Any?) -> Unit,
        onDisableAutoReadNewMessages: (Any?) -> Unit,
        onEnableAutoReadMessagesFrom: (Any?) -> Unit,
        onDisableAutoReadMessagesFrom: (Any?) -> Unit,
        onAutoReadSettingChange: (Any?, Any?) -> Unit,
        onPauseAutoReadMessagesFrom: (Any?) -> Unit,
        onDisableAutoReadMessagesFromExcluding: (Any?) -> Unit,
        onDisableScheduledMessageReminders: (Any?) -> Unit,
        onEnableScheduledMessageReminders: (Any?) -> Unit,
        onUpdateScheduledMessageReminderIntervalMinutes: (Any?) -> Unit,
        onClearBridgeStatus: () -> Unit,
        onSetBridgeNotificationsEnabled: (Any?) -> Unit,
        onEnableAutoRead: () -> Unit,
        onDisableAutoRead: () -> Unit,
        onSetBridgeApproval: (Any?, Any?) -> Unit,
        onSetBridgeCapability: (Any?, Any?) -> Unit,
        onApproveBridgeCapabilityAction: () -> Unit,
        onDenyBridgeCapabilityAction: () -> Unit,
        onSetBridgeCapabilityAllowAll: () -> Unit,
        onSetBridgeCapabilityDenyAll: () -> Unit,
        onRefreshBridgeStatus: () -> Unit,
        composer: i0.p_2,
    ) {
    }

    // region home frame: HomeScreen's body, the navigation host and the Subscription route

    /** The Subscription route's screen (NavGraphBuilderLambda kind 2; PipelineInvoker is its restart lambda). */
    @JvmStatic
    fun summaryCard(
        state: CallAssistantUiState,
        onRefresh: () -> Unit,
        onSelect: (app.bridge.model.SubscriptionPlan) -> Unit,
        composer: i0.p_2,
        changed: Int,
    ) = showRoute(composer, subscriptionScreen(state, onRefresh, onSelect))

    /** The DataExport route's screen (NavGraphBuilderLambda kind 0; DualStepInvoker restarts it). */
    @JvmStatic
    fun ChoiceSection(
        onExport: () -> Unit,
        statusContent: (Any?, Any?) -> Any?,
        actionContent: (Any?, Any?) -> Any?,
        composer: i0.p_2,
        changed: Int,
    ) = showRoute(composer, dataExportContent(onExport, slotOf(statusContent), slotOf(actionContent)))

    /** The DataImport route's screen (NavGraphBuilderLambda kind 1; DualStepInvoker restarts it). */
    @JvmStatic
    fun SecondaryChoiceSection(
        onRestore: () -> Unit,
        statusContent: (Any?, Any?) -> Any?,
        actionContent: (Any?, Any?) -> Any?,
        composer: i0.p_2,
        changed: Int,
    ) = showRoute(composer, dataImportContent(onRestore, slotOf(statusContent), slotOf(actionContent)))

    // endregion

    // region routes Home, Dashboard and Goal



    // endregion

    // region routes drawn by ScreenRoute



    // endregion

    // region routes DirectVoice, LiveAssistant, LiveResult and Diagnostics



    // endregion

    // region routes CaseManagement, AccountData, VoiceProfile, Search, Settings, Help and Support



    // endregion
}
