package net.solbeno.ui.ktx

import android.view.View

/**
 * A model emitted when an ItemView is long-pressed & released. [releaseGeasture] simply tells if
 * this emitted item was triggered by long click (false) or release (true).
 */
data class LongClickReleaseAction(val view: View, val releaseGeasture: Boolean)
