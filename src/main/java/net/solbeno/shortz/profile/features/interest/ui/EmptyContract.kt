/*
 * Implements the interests picker contract with fixed values and callbacks that do nothing, so a
 * screen built on it shows the step text, padding and button labels but does not react to clicks.
 */
package net.solbeno.shortz.profile.features.interest.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import net.solbeno.models.service.story.Interest
import net.solbeno.shortz.profile.R

internal class EmptyContract : InterestsPickerUiContract {
    override val stepInfo: String
        get() = "Step 2 out of 2"

    override val topPadding: Dp
        /**
         * The getter is composable because the contract declares it so, even though the value is a
         * constant.
         */
        @Composable get() = 24.dp
    override val submitButtonTextRes: Int
        get() = R.string.continue_click
    override val cancelButtonTextRes: Int
        get() = R.string.maybe_later

    /**
     * Interest clicks, submit and cancel have no effect, so selection never changes.
     */
    override fun onInterestClick(interest: Interest) = Unit

    override fun onSubmit() {}

    override fun onCancel() {}
}
