package app.support

/** The section a next-step action opens; SupportCaseHelpers maps action ids to it. */
enum class ActionCategory { Preparation, Evidence, Plan, CallResults, Calendar, Deadline }
