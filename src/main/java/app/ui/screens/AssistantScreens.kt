/*
 * Gathers the screens' entry points in one object. Callers that carry a composer reach composable
 * content through runIn or showRoute, while the @Composable members wrap a page in ScreenList.
 * Most route pages pick a numbered section of ScreenContentLambda through routeSection, so several
 * routes share one section: 15 serves both the suggestions and the live transcript's insights, and
 * 16 serves both the summary and the live result. The long callback lists are handed on purely by
 * position, so argument order is the contract between the callers and these functions. Moving a
 * parameter of the same function type here without moving it at the call site makes a different
 * action run, with no type error to catch it. Values held as Any? are cast when read, so writers
 * must store the type the reader expects.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.vector.ImageVector
import app.bridge.model.SubscriptionPlan
import app.support.CaseFile
import app.support.DocumentDraft
import app.support.UserSettings
import app.voice3.CallAssistantUiState
import layout.LayoutConfig

/**
 * The screens' shared facade (composables, state helpers and values that many files call). Only
 * the members the root screen and the home graph's routes reach are here.
 */
object AssistantScreens {
    /** The shared layout value; BooleanStateSetter reads it before some writes. */
    @JvmField
    val layoutConfig = LayoutConfig()

    /** The root screen's snapshot of the view model's state. */
    @JvmStatic
    fun readCallState(state: State<*>): CallAssistantUiState = state.value as CallAssistantUiState

    /**
     * The state is typed Any?, and readers cast it back with as Boolean. Writing through this
     * setter keeps a Boolean in it; storing any other type would make those casts throw.
     */
    @JvmStatic
    fun setCheckedValue(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /**
     * Same write as setCheckedValue, kept as a separate entry point for callers that toggle an
     * enabled flag.
     */
    @JvmStatic
    fun setEnabledValue(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /**
     * Same write again, for the switch states; all three only assign and do nothing else.
     */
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
        // Each callback is re-wrapped so it matches the function types
        // ComposeUiUtils.OnboardingScreen takes, with arguments passed straight through in the
        // same order. These wrappers are new objects on every call, so the callee never receives
        // the identical callback instances.
        ComposeUiUtils.OnboardingScreen(
            settings,
            { option: Any?, enabled: Any? -> onSettingsChange(option, enabled) },
            { value: Any? -> onReducedMotionChange(value) },
            { value: Any? -> onGuideModeChange(value) },
            { onFinish() },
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
        // The Scaffold's body is PaddedContent, the navigation host over the home graph. Its
        // function lists take HomeScreen's in order, type by type; of the no-argument callbacks,
        // onClose (the root screen's microphone request) and the last three stay HomeScreen's own.
        // The header's button runs onClose, then onRefreshBridgeStatus; allow-all and deny-all
        // report the snackbar's status and error message shown; the conversation actions have
        // no known drawing yet.
        showHomeFrame(composer, onClose, onRefreshBridgeStatus, uiState, onSetBridgeCapabilityAllowAll, onSetBridgeCapabilityDenyAll) { navController, owner ->
            PaddedContent(
                onFinish, onEnableChange, onSetThinkingMode, onSendImage, onStopVoiceInput,
                onAuthorizeActionRequest, onRevokeActionRequest, onEnableOneTapConfirmation,
                onDisableOneTapConfirmation, onConfirmPendingSkill, onCancelPendingSkill, onRevokeAction,
                onClearComposerDraft, onCancelComposerMessage, onToggleRecordingFavorite,
                onDeleteRepeatingReminder, onToggleTaskComplete, onToggleTaskFlagged, onDeleteTask,
                onToggleFileFavorite, onDeleteFileReference, onAddFile, onEditFileDescription,
                onToggleCalendarEventFavorite, onCalendarEventAction, onDeleteCalendarEvent,
                onClearCalendarEventReminders, onClearRecordingReminders, onClearResourceReminders,
                onMarkAllRemindersRead, onAuthorizeAction, onRevokeAuthorization, onEnableConfirmation,
                onDisableConfirmation, onCancelSkillRequest, onEditAppRequest, onSelectAppRequest,
                onAuthorizeAccess, onClearBridgeStatus, onEnableAutoRead, onDisableAutoRead,
                onApproveBridgeCapabilityAction, onDenyBridgeCapabilityAction, onTextChange, onRemoveImage,
                onStartVoiceInput, onGrantConsent, onEditApp, onLongPressRecording,
                onRecordingPreviewRequested, onRecordingPreviewDismissed, onRecordingFavoriteChange,
                onEditRecordingLabel, onCreateRecordingReminder, onDeleteRecording, onRenameFile,
                onDeleteCalendarEventRecurrenceException, onClearContactReminders, onDeleteSelectedReminders,
                onCompleteReminders, onUpdateDriveSearchQuery, onUpdateDriveCurrentFolderId,
                onUpdateDriveSearchResults, onLoadMoreDriveFiles, onLoadMoreDriveSearchResults,
                onCreateDriveFolder, onRetryBridgeMessage, onMarkBridgeMessageRead,
                onMarkAllBridgeMessagesRead, onEnableAutoReadNewMessages, onDisableAutoReadNewMessages,
                onEnableAutoReadMessagesFrom, onDisableAutoReadMessagesFrom, onPauseAutoReadMessagesFrom,
                onDisableAutoReadMessagesFromExcluding, onDisableScheduledMessageReminders,
                onEnableScheduledMessageReminders, onUpdateScheduledMessageReminderIntervalMinutes,
                onSetBridgeNotificationsEnabled, onSendText, onClearReminders, onAutoReadSettingChange,
                onSetBridgeApproval, onSetBridgeCapability, onFileFavoriteChange, onConfirmSkillRequest,
                requestVoiceClone,
                navController, uiState, owner, enabled,
            )
        }
    }

    /** The Subscription route's screen (NavGraphBuilderLambda kind 2; PipelineInvoker is its restart lambda). */
    @JvmStatic
    fun summaryCard(
        state: CallAssistantUiState,
        onRefresh: () -> Unit,
        onSelect: (SubscriptionPlan) -> Unit,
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
    ) = showRoute(composer, dataExportContent(onExport, { DataOperationStatus() }, { PortableArchiveAction(true, actionContent) }))

    /** The DataImport route's screen (NavGraphBuilderLambda kind 1; DualStepInvoker restarts it). */
    @JvmStatic
    fun SecondaryChoiceSection(
        onRestore: () -> Unit,
        statusContent: (Any?, Any?) -> Any?,
        actionContent: (Any?, Any?) -> Any?,
        composer: i0.p_2,
        changed: Int,
    ) = showRoute(composer, dataImportContent(onRestore, { DataOperationStatus() }, { PortableArchiveAction(false, statusContent) }))

    /**
     * The Home and Dashboard destinations' content (ComposableContent2; PanelLambda is its restart
     * lambda), called in the decompiled form with the wrapped composer: the hub's rows into the
     * other routes. Its body is in AssistantHome.kt.
     */
    @JvmStatic
    fun drawAssistant(
        state: CallAssistantUiState,
        enabled: Boolean,
        onBack: () -> Unit,
        onSave: () -> Unit,
        onChange: (Any?) -> Unit,
        onDone: () -> Unit,
        onPick: () -> Unit,
        onResult: () -> Unit,
        onToggle: (Any?, Any?, Any?) -> Unit,
        onValidationChanged: (Any?) -> Unit,
        composer: i0.p_2,
        changed: Int,
    ) = assistantHome(onSave, onChange, composer)

    // The rows' clicks are ValueEmitters, Java functions that return Unit as Any.

    /** A card that opens something: icon, title, body and a trailing icon; one click target. */
    @JvmStatic
    @Composable
    fun InfoCard(
        icon: ImageVector,
        title: String,
        body: String,
        onClick: () -> Any?,
        trailingIcon: ImageVector,
        accessibilityLabel: String,
    ) = infoCard(icon, title, body, onClick, trailingIcon, accessibilityLabel)

    /** The home row that opens the Live Assistant. */
    @JvmStatic
    @Composable
    fun ActionRow(onClick: () -> Any?) = actionRow(onClick)

    // Each route shows one section of ScreenContentLambda on its page; the index picks the section.
    @Suppress("UNCHECKED_CAST")
    private fun routeSection(state: CallAssistantUiState, index: Int) =
        ScreenContentLambda(state, index) as @Composable ColumnScope.() -> Unit

    /**
     * Case detail is section 1 of ScreenContentLambda; the index here must follow that numbering,
     * or the route draws another page's section.
     */
    @JvmStatic @Composable
    fun CaseDetailScreen(state: CallAssistantUiState) = ScreenList(routeSection(state, 1))

    /**
     * Section 3 holds the consents.
     */
    @JvmStatic @Composable
    fun ConsentScreen(state: CallAssistantUiState) = ScreenList(routeSection(state, 3))

    /**
     * Section 6 holds the follow-up.
     */
    @JvmStatic @Composable
    fun FollowUpScreen(state: CallAssistantUiState) = ScreenList(routeSection(state, 6))

    /**
     * Section 8 holds the notifications.
     */
    @JvmStatic @Composable
    fun NotificationsScreen(state: CallAssistantUiState) = ScreenList(routeSection(state, 8))

    /**
     * Section 9 holds the AI preparation.
     */
    @JvmStatic @Composable
    fun AiPreparationScreen(state: CallAssistantUiState) = ScreenList(routeSection(state, 9))

    /**
     * Section 12 holds the security center.
     */
    @JvmStatic @Composable
    fun SecurityCenterScreen(state: CallAssistantUiState) = ScreenList(routeSection(state, 12))

    /**
     * Section 15 is also what TranscriptScreen shows as its insights, so a change to this section
     * shows up on both pages.
     */
    @JvmStatic @Composable
    fun SuggestionsScreen(state: CallAssistantUiState) = ScreenList(routeSection(state, 15))

    /**
     * Section 16 is shared with LiveResultScreen, which draws exactly the same content.
     */
    @JvmStatic @Composable
    fun SummaryScreen(state: CallAssistantUiState) = ScreenList(routeSection(state, 16))

    /** Trust Center is ScreenContentLambda's fall-through section. */
    @JvmStatic @Composable
    fun TrustCenterScreen(state: CallAssistantUiState) = ScreenList(routeSection(state, 18))

    /** The active case's document drafts (DocumentDraftsContent), or what to do to get one. */
    @JvmStatic @Composable
    fun DocumentGeneratorScreen(activeCase: CaseFile?, draft: DocumentDraft?) = ScreenList {
        // Builds the drafts' content for this case and draft, then invokes it at once. It passes
        // the current composer wrapped in the type that content expects, and 0 as its last
        // argument.
        DocumentDraftsContent(activeCase, draft)(r.s_2.b(), i0.p_2(androidx.compose.runtime.currentComposer), 0)
    }

    /** An empty state with its title and what to do, as the decompiled screens call it. */
    @JvmStatic
    fun ShowLabeledEmpty(title: String, text: String, composer: i0.p_2, changed: Int) {
        // The title and text are captured in a composable lambda so this non-composable entry
        // point can still draw EmptySection.
        val content: @Composable () -> Unit = { EmptySection(title, text) }
        // runIn runs the lambda against the composer held inside the wrapper, so the empty state
        // joins the caller's composition rather than starting a new one.
        runIn(composer.composer, content)
    }

    /** One document draft: its subject and its body (the draft card's rows in SwitchingContent). */
    @JvmStatic
    fun showGeneratorScreen(draft: DocumentDraft, composer: i0.p_2, changed: Int) {
        // The subject goes through InfoRow under the fixed label "Ämne", and the body follows as
        // plain bodyMedium text. Both are read from the draft as given, with no empty check, so a
        // blank subject still shows its label.
        val content: @Composable () -> Unit = {
            InfoRow("Ämne", draft.subject)
            Text(draft.body, style = MaterialTheme.typography.bodyMedium)
        }
        // Draws the draft into the caller's composition through the unwrapped composer, the same
        // way ShowLabeledEmpty does.
        runIn(composer.composer, content)
    }

    /** A label with its value below it (the FAQ's questions and answers, the support package rows). */
    @JvmStatic @Composable
    fun showLabeledValue(title: String, value: String) = InfoRow(title, value)

    /**
     * The LiveAssistant route's page, as NavContentLambda and its restart lambda FormContentLambda
     * (whose names these are) call it. It draws the live transcript and the transcript line
     * (onValueChange as it is typed, onDelete, the graph's onPrimary, to add it), the insights
     * under the suggestions' section (ScreenContentLambda 15), and onCopy, the SettingsNavigator
     * to Röst och samtal. The other callbacks and the page's state reach no part the code shows.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun TranscriptScreen(
        viewModel: CallAssistantUiState, enabled: Boolean, onClick: () -> Any?, onDismiss: () -> Any?,
        onValueChange: (Any?) -> Any?, onSubmit: (Any?) -> Any?, onBack: () -> Any?, onRefresh: () -> Any?,
        onOpen: () -> Any?, onClose: () -> Any?, onSelect: () -> Any?, onDelete: (Any?) -> Any?,
        labels: ScreenModel, onEdit: () -> Any?, onCopy: () -> Any?, onShare: (Any?) -> Any?,
        onSave: (Any?) -> Any?, onCancel: () -> Any?, onRetry: () -> Any?, onPrev: () -> Any?,
        onNext: () -> Any?, onReset: (Any?) -> Any?, onFocus: (Any?) -> Any?, onBlur: (Any?) -> Any?,
        onHide: () -> Any?, onShow: () -> Any?, onStart: (Any?) -> Any?, onStop: (Any?) -> Any?,
        onPause: (Any?) -> Any?, onResume: (Any?) -> Any?, onPick: () -> Any?, content: (Any?, Any?) -> Any?,
        onLeft: () -> Any?, onRight: () -> Any?, onUp: () -> Any?, onDown: () -> Any?, onEnter: () -> Any?,
        onExit: () -> Any?, onLongPress: (Any?) -> Any?, onDrag: () -> Any?, onSecondary: () -> Any?,
        composer: i0.p_2, changed: Int,
    ) = showRoute(
        composer,
        liveAssistantScreen(viewModel, enabled, { onValueChange(it) }, { onDelete(it) }, routeSection(viewModel, 15), { onCopy() }),
    )

    /** LiveResult (ScreenRouteComposable kind 1): the call's outcome, its summary section. */
    @JvmStatic @Composable
    fun LiveResultScreen(state: CallAssistantUiState) = ScreenList(routeSection(state, 16))

    /**
     * Diagnostics (ScreenRouteComposable kind 0): SettingsStatusContent's two cards (its kind 0),
     * the provider status (ScreenContentLambda's section 4) and the diagnostics export.
     */
    @JvmStatic @Composable
    fun DiagnosticsScreen(state: CallAssistantUiState, onExportDiagnostics: () -> Unit) = ScreenList {
        // SectionSurface's content has a ColumnScope receiver, and that receiver is handed to
        // section 4 as this. This lets a route section render inside the surface instead of in its
        // own ScreenList.
        SectionSurface("Runtime provider config", "Backend-proxy status i denna build") { routeSection(state, 4)(this) }
        // The second card puts the export action above DataOperationStatus, so the status of the
        // last operation sits directly under its button.
        SectionSurface("Diagnostics", "Icke-känslig produktstatus") {
            // onExportDiagnostics is passed through untouched; this screen never calls it itself.
            DiagnosticsExportContent(onExportDiagnostics)
            DataOperationStatus(state)
        }
    }

    /**
     * The Settings route's screen (ComposableLambda; PreviewLambda is its restart lambda). Its last
     * action is ComposableLambda's SettingsNavigator to the VoiceProfile route; the page it draws
     * is in SettingsRouteContent.kt.
     */
    @JvmStatic
    fun showStrategyDetails(
        state: CallAssistantUiState,
        enabled: Boolean,
        onBack: () -> Any?,
        onSelect: (Any?) -> Any?,
        onDismiss: (Any?) -> Any?,
        content: (Any?, Any?) -> Any?,
        onRefresh: (Any?) -> Any?,
        onOpen: (Any?) -> Any?,
        onClose: (Any?) -> Any?,
        onEdit: (Any?) -> Any?,
        footer: (Any?, Any?) -> Any?,
        onDelete: (Any?) -> Any?,
        onShare: () -> Any?,
        onSave: () -> Any?,
        onCancel: () -> Any?,
        onConfirm: () -> Any?,
        onRetry: () -> Any?,
        onLoad: () -> Any?,
        onItemClick: (Any?, Any?, Any?) -> Any?,
        onNext: () -> Any?,
        onOpenVoice: () -> Any?,
        onOpenRoute: (Any?) -> Unit,
        composer: i0.p_2,
        changed: Int,
    ) = showRoute(composer) {
        // The settings-only callbacks by position: the option switches (footer), the language
        // (onDismiss), the calmer flow (onOpen), encrypted storage (onClose) and transcript
        // auto-deletion (onDelete); the Search and Help rows open their routes (onOpenRoute).
        settingsScreen(
            state, onOpenVoice,
            SettingsActions(
                { option, enabled -> footer(option, enabled) }, { onDismiss(it) }, { onOpen(it) }, { onClose(it) },
                { onDelete(it) }, onOpenRoute,
            ),
        )(this)
        // The data and account parts: onShare/onSave are the data pages' backup and restore,
        // onConfirm/onRetry/onLoad the account backend's export, the control-plane sign-out and
        // the erasure; the data routes open through the page's navigator.
        privacySettings(state, onShare, onSave, onConfirm, onRetry, onLoad) { route ->
            (onOpenVoice as? SettingsNavigator)?.controller?.navigate(route)
        }(this)
    }

    /**
     * The CaseManagement route's page (ComposableScreen kind 0), under the title and line of the
     * home's "Mina ärenden" card: the content handed in (DialogContent, the stored cases), then the
     * support cases (SupportCasesSection) of the view model handed in as the third argument, or of
     * the one the activity's factory gives when it is null; a case's "Förbered samtal" calls the
     * call callback (NavigationCallback).
     */
    @JvmStatic @Composable
    fun CaseManagementScreen(
        onCaseCall: (Any?, Any?) -> Any?,
        content: ComposableLambda,
        supportCases: Any?,
    ) = ScreenList {
        // The caller's ComposableLambda is invoked directly with the current composer and 0, so
        // the stored cases render inside this surface under its title and subtitle.
        SectionSurface("Mina ärenden", "Brev, din plan och nästa steg") { content(androidx.compose.runtime.currentComposer, 0) }
        // The support cases, from the activity's Hilt factory when none is handed in (the
        // destination's own store has no Hilt factory)
        val activity = androidx.compose.ui.platform.LocalContext.current as androidx.activity.ComponentActivity
        // A supportCases argument that is null, or of any type other than VoiceProfileViewModel,
        // falls back to viewModel with the activity as its store owner. That instance is shared
        // with the activity's scope rather than the destination's. LocalContext must be a
        // ComponentActivity here, or the cast throws before anything is drawn.
        SupportCasesSection(supportCases as? app.voice3.VoiceProfileViewModel ?: androidx.lifecycle.viewmodel.compose.viewModel(activity), onCaseCall)
    }

    /**
     * The AccountData route's page (ComposableScreen kind 1; DateSelector mode 2 restarts it):
     * AccountDataContent, with the local backup (onExport), the portable archive's import and
     * export (the two slots, each given the chosen file and the password), the restore and the
     * deletion.
     */
    @JvmStatic @Composable
    fun showOptionsPanel(
        onExport: () -> Unit,
        statusContent: (Any?, Any?) -> Any?,
        actionContent: (Any?, Any?) -> Any?,
        onRestore: () -> Unit,
        onReset: () -> Unit,
    ) = ScreenList {
        AccountDataContent(onExport, statusContent, actionContent, onRestore, onReset)
    }

    /**
     * The VoiceProfile route's page (CaseCallScreenContent; FormStateUpdater is its restart lambda),
     * with the names FormStateUpdater gives its arguments, which mean, in HomeListContent's order:
     * onSubmit the consents, onCancel the voice lists' refresh, onNameChanged/onPhoneChanged the TTS
     * voice/bridge profile choice, onClear the room check, onDocumentNameChanged a sample's
     * recording, onDismiss the profile's save, onSearchChanged/onTypeChanged/onSortChanged a kept
     * profile's test/standard/deletion, onEdit the clone upload. The others (onBack, onSave, the
     * guide voice's onArchivePasswordChanged, onFilterChanged, onIncludedChanged) are not drawn.
     */
    @JvmStatic
    fun showForm(
        state: CallAssistantUiState,
        editable: Boolean,
        onBack: () -> Unit,
        onSubmit: (Any?, Any?) -> Unit,
        onCancel: () -> Unit,
        onNameChanged: (Any?) -> Unit,
        onPhoneChanged: (Any?) -> Unit,
        onSave: () -> Unit,
        onArchivePasswordChanged: (Any?) -> Unit,
        onDocumentNameChanged: (Any?) -> Unit,
        onLocalCallsChanged: (Any?) -> Unit,
        onSearchChanged: (Any?) -> Unit,
        onTypeChanged: (Any?) -> Unit,
        onClear: () -> Unit,
        onSortChanged: (Any?) -> Unit,
        onFilterChanged: (Any?) -> Unit,
        onIncludedChanged: (Any?) -> Unit,
        onDismiss: () -> Unit,
        onEdit: (Any?, Any?, Any?, Any?) -> Unit,
        composer: i0.p_2,
        changed: Int,
    ) = voiceProfileForm(
        state, editable, onSubmit, onCancel, onNameChanged, onPhoneChanged, onClear, onDocumentNameChanged,
        onLocalCallsChanged, onDismiss, onSearchChanged, onTypeChanged, onSortChanged, onEdit, composer,
    )

    // The DirectVoice page's microphone.
    /**
     * The microphone's permission, as FlagContentLambda (its restart lambda) calls it: while it is
     * not [granted], the reason VOXA asks for it and "Tillåt mikrofon", which runs [onRequest].
     */
    @JvmStatic @Composable
    fun MicrophonePermissionGate(granted: Boolean, onRequest: () -> Unit) {
        // Draws nothing at all once the permission is granted, so the rationale and its button
        // disappear as soon as the caller flips granted to true.
        if (!granted) androidx.compose.foundation.layout.Column { MicrophoneRationaleContent(onRequest) }
    }

    // Letter scan: ORVENA's owl on the intent card, drawn in the primary colour while
    // it works and in the muted one at rest.
    @JvmStatic @Composable
    fun OwlAnimation(modifier: androidx.compose.ui.Modifier, animating: Boolean) {
        // The body colour follows animating: primary while the scan works, onSurfaceVariant at
        // rest. Toggling the flag recolours the owl on the next composition.
        val body = if (animating) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
        // The eyes take the surface colour, so they read as holes cut into the body.
        val eyes = MaterialTheme.colorScheme.surface
        // The Canvas size comes entirely from modifier; with no size given, the owl may have zero
        // area and draw nothing.
        androidx.compose.foundation.Canvas(modifier) {
            drawCircle(body)
            // Eye radius is a seventh of the shorter side. On a 140 by 100 canvas, minDimension is
            // 100, so each eye has a radius of about 14.3.
            val eye = size.minDimension / 7
            // The left eye sits 1.5 radii left of centre and one radius above it. On the 140 by
            // 100 example that is about 21.4 px left and 14.3 px up from (70, 50).
            drawCircle(eyes, eye, center.copy(x = center.x - eye * 1.5f, y = center.y - eye))
            // The right eye mirrors the left across the vertical centre line. Together with the
            // body circle, drawn at minDimension/2 around the centre by default, this gives a
            // symmetric face on any canvas.
            drawCircle(eyes, eye, center.copy(x = center.x + eye * 1.5f, y = center.y - eye))
        }
    }

    // The call plan's and summary's lists (SwitchingContent 5 and 8; ListUpdater is
    // bulletList's restart lambda): the label as InfoRow shows it, then one line per item.
    @JvmStatic @Composable
    fun bulletList(title: String, items: List<String>) = androidx.compose.foundation.layout.Column {
        // The title uses InfoRow's label look, with the onSurfaceVariant colour and labelMedium,
        // so these lists line up with the label rows around them.
        Text(title, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
        // Each item becomes its own Text prefixed with a bullet and a space; an empty list leaves
        // only the title.
        items.forEach { Text("• $it", style = MaterialTheme.typography.bodyMedium) }
    }

    /** The plan's ranked items (priorities, risks), numbered in their order, each with its detail. */
    @JvmStatic @Composable
    fun numberedList(title: String, items: List<app.support.ActionItem>) = androidx.compose.foundation.layout.Column {
        // Titled the same way as bulletList, so ranked and unranked lists match on the page.
        Text(title, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
        // Numbers start at 1 from the list's own order: items [a, b] render as "1. a" and "2. b".
        // The caller's ordering is therefore the ranking.
        items.forEachIndexed { i, item ->
            Text("${i + 1}. ${item.title}", style = MaterialTheme.typography.bodyMedium)
            // isNotBlank also skips details made only of whitespace, so such an item shows just
            // its numbered title line.
            if (item.detail.isNotBlank()) Text(item.detail, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}
