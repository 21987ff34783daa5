package app.voice3

/** How a finished request changed one support case: SupportCaseStateUpdater's two outcomes. */
internal enum class SupportCaseStateUpdate { Saved, Deleted }
