package app.http

/** The name a setting is stored under in the preferences DataStore (SettingsKeys lists them). */
class SettingKey(val name: String)
