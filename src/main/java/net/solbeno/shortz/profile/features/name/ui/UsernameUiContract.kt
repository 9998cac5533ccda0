/*
 * Callbacks the username UI invokes for text edits, submit and cancel.
 */
package net.solbeno.shortz.profile.features.name.ui

interface UsernameUiContract {

    fun onUsernameInput(newUsername: String)

    fun onSubmit()

    fun onCancel()
}
