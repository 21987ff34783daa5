package app.support

/** The support-case list as the screen shows it: one entry per id, in SupportCaseHelpers' row order. */
fun mergeSupportCases(cases: List<SupportCase>): List<SupportCase> =
    SupportCaseHelpers.sortRows(cases.distinctBy { it.id })
