package app.level

/** The singleton component's name for [SettingsAction] (branch 0 gives the settings store file). */
typealias ContextAction = SettingsAction
