/*
 * The three origins a reminder can have.
 */
package app.support

/** Stored by name; CallCaseDao_Impl maps exactly these three names. */
enum class ReminderSource {
    User,
    Summary,
    DeadlineDetection
}
