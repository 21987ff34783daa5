/*
 * Both slots are created once, when the object is first used, so every composition of the goal
 * input receives the same two instances.
 */
package app.ui.screens

/**
 * Composable slots the goal input hands its text field: a is the label ("Ditt uppdrag till VOXA"),
 * b the placeholder (the example) – AccountSettingsContent's assignmentInfo and examplePlaceholder,
 * which nothing else uses. The keys are this holder's own.
 */
object f0_2 {
    @JvmField val a = q0.a_2(false, 1_186_400_801, AccountSettingsContent.assignmentInfo)

    @JvmField val b = q0.a_2(false, 1_186_400_802, AccountSettingsContent.examplePlaceholder)
}
