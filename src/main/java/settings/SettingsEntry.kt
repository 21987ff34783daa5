package settings

/** A settings row handed on as it is (AccessibilityToggleHandler's other kinds). */
interface SettingsEntry
