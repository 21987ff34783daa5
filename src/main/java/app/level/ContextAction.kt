package app.level

/** ServiceFactory names the settings-file producer (and Play subscriptions opener) so. */
typealias ContextAction = SettingsAction
