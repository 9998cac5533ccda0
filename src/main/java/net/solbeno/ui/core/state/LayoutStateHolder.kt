/*
 * Stores layout states by item id and returns a saved one on restore.
 */
package net.solbeno.ui.core.state

import android.os.Parcelable

interface LayoutStateHolder {
    fun save(state: LayoutState)
    fun restore(stateHolder: LayoutState): Parcelable?
}
