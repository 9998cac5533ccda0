/*
 * Lets the picker UI get its step text, button string resources and a composable top padding from
 * its host, and report clicks, submit and cancel back to it.
 */
package net.solbeno.shortz.profile.features.interest.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import net.solbeno.models.service.story.Interest

interface InterestsPickerUiContract {
    val stepInfo: String
    val submitButtonTextRes: Int
    val cancelButtonTextRes: Int
    @get:Composable
    val topPadding: Dp

    fun onInterestClick(interest: Interest)
    fun onSubmit()
    fun onCancel()
}
