package net.solbeno.ui.core.recyclerview

/**
 * oldPosition and newPosition may be RecyclerView.NO_POSITION.
 */
fun interface OnSnapPositionChangeListener {

    /**
     * Called when the snap position in the [RecyclerView] has changed.
     */
    fun onSnapPositionChange(oldPosition: Int, newPosition: Int)
}
