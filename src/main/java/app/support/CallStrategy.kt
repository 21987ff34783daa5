/*
 * Holds a plan for a call toward one CallObjective, from opening line through questions, risks and
 * counter-arguments to closing line.
 */
package app.support

data class CallStrategy(val objective: CallObjective, val mainGoal: String, val subGoals: List<String>, val recommendedStrategy: String, val openingLine: String, val priorityList: List<ActionItem>, val keyQuestions: List<String>, val risks: List<ActionItem>, val counterArguments: List<String>, val closingLine: String, val complianceNote: String)
