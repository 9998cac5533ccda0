/*
 * Human-readable names for the screens or sources a navigation came from, plus the intent extra
 * keys that carry the origin, log name, notification mark and back-navigation flag.
 */
package net.solbeno.core.api

object Origin {
    const val UNKNOWN = "Unknown"
    const val LANDING = "Home"
    const val SEARCH = "Search"
    const val STORY = "Content Info Screen"
    const val SETTINGS = "Settings"
    const val NOTIFICATION = "Notification"
    const val DEEPLINK = "Deeplink"
    const val APP_ICON = "App Icon"
    const val BACK = "Back"
    const val EPISODE_END = "End of Content"

    //Intent
    const val ORIGIN = "originLogName"
    const val LOG_NAME = "logName"
    const val NOTIFICATION_EXTRA = "notificationMark"
    const val IS_BACK_NAVIGATION = "isBackNavigation"
}
