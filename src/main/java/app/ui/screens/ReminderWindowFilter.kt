package app.ui.screens

import app.support.CaseReminder

class ReminderWindowFilter(
    val prevFocusedItem : Long
) : Function1<CaseReminder, Boolean> {

    // Open reminders that fall due within the next two hours.
    override fun invoke(p1: CaseReminder): Boolean {
        // Done reminders never match regardless of due time.
        if (!p1.completed) {
            val prevFocusedItem = this.prevFocusedItem
            val d = p1.dueAtMillis
            // Both ends are inclusive: with a start of 1000 a due time from 1000 to 7201000
            // matches, 7200000 ms being two hours.
            if (prevFocusedItem <= d && d <= 7200000 + prevFocusedItem) {
                return true
            }
        }
        return false
    }
}
