/*
 * Chooses whether the language picker appears as a popup or a dialog.
 */
package app.settings.hilt

enum class LanguagePickerMode { DROPDOWN, DIALOG }
