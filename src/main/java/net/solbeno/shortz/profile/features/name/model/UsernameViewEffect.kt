/*
 * One-shot username screen events: error or success toasts, taken or censored dialogs, and leaving
 * the screen.
 */
package net.solbeno.shortz.profile.features.name.model

sealed class UsernameViewEffect {

    object ShowError : UsernameViewEffect()

    object ShowSuccess : UsernameViewEffect()

    object ShowUsernameTaken : UsernameViewEffect()

    object ShowUsernameCensored : UsernameViewEffect()

    object ExitScreen : UsernameViewEffect()
}
