/*
 * Bundles nine screen callbacks into one data-class value, where two take a String and the other
 * seven take no arguments.
 */
package app.ui.screens

data class ConferenceCallActions(
    val onUserPhoneChange: (String) -> Unit,
    val onStart: () -> Unit,
    val onVoxaTakeover: () -> Unit,
    val onPauseAi: () -> Unit,
    val onUserTakeover: () -> Unit,
    val onAiStandby: () -> Unit,
    val onResumeAi: () -> Unit,
    val onSendInstruction: (String) -> Unit,
    val onEnd: () -> Unit,
)
