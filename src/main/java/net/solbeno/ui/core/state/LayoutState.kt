/*
 * Lets an item with a stable id save and restore its own layout state.
 */
package net.solbeno.ui.core.state

import android.os.Parcelable

import net.solbeno.models.HasStableId

interface LayoutState : HasStableId {
    fun onSaveLayoutState(): Parcelable?
    fun onRestoreLayoutState(state: Parcelable?)
}
