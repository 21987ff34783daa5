package app.voice3

/** An action on a support case that waits for the current one; cleared when the account changes. */
internal interface PendingCaseAction
