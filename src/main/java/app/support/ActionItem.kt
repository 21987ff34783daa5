package app.support

/** One point of a call strategy: a priority or a risk. */
data class ActionItem(val title: String, val detail: String, val priority: Priority)
