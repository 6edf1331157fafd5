package app.model

/**
 * A newer app version offered at launch: available tells the screen to show the update dialog
 * with title and message; otherwise it moves on.
 */
class AppUpdateInfo(val available: Boolean, val title: String?, val message: String?)
