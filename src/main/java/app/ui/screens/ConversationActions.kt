package app.ui.screens

/**
 * The nine conversation callbacks the root screen hands to HomeScreen as one group (its restart
 * lambda, MainScreenContent, types it ScreenActions), in the order the root screen builds them.
 */
class ConversationActions(
    @JvmField val onSelectApp: (Any?) -> Unit,
    @JvmField val onExecuteStagedSkill: () -> Unit,
    @JvmField val onCancelStagedSkill: () -> Unit,
    @JvmField val onSaveStagedDraft: () -> Unit,
    @JvmField val onQueueComposerMessage: () -> Unit,
    @JvmField val onCancelQueuedComposerMessage: () -> Unit,
    @JvmField val onRetryDeliveryBridgeMessage: () -> Unit,
    @JvmField val onSaveComposerDraft: (Any?) -> Unit,
    @JvmField val onConversationAction: () -> Unit,
)
