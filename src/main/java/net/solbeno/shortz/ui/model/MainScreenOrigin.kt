/*
 * Tags how the main screen was reached, and ORDINARY has no log label.
 */
package net.solbeno.shortz.ui.model

enum class MainScreenOrigin(val loggableValue: String?) {
    ORDINARY(loggableValue = null),
    DEEPLINK(loggableValue = "Deeplink"),
    PUSH(loggableValue = "Push Message")
}
