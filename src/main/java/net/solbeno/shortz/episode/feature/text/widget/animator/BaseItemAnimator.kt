/*
 * Runs add and remove animations in two stages. animateAdd and animateRemove end any earlier
 * animation of the holder, run its pre-animation hook and queue it; runPendingAnimations then
 * starts the removes, followed by the adds. Holders that animate themselves wait in the running
 * lists until their listener or endAnimation reports them finished, and the others finish at once.
 * The four lists, together with the parent's state, decide isRunning, and the all-finished
 * callback goes out whenever they all become empty.
 */
package net.solbeno.shortz.episode.feature.text.widget.animator

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import net.solbeno.shortz.episode.feature.text.viewholder.AnimateViewHolder

/**
 * Item animator whose adds and removes are animated by the holders that are [AnimateViewHolder]s
 * and by [animateAddImpl] and [animateRemoveImpl] for the others, which must leave the view in its
 * final state; moves and changes run as in [DefaultItemAnimator].
 */
abstract class BaseItemAnimator : DefaultItemAnimator() {

    private val pendingAdds = mutableListOf<RecyclerView.ViewHolder>()
    private val pendingRemoves = mutableListOf<RecyclerView.ViewHolder>()
    private val runningAdds = mutableListOf<RecyclerView.ViewHolder>()
    private val runningRemoves = mutableListOf<RecyclerView.ViewHolder>()

    abstract fun animateAddImpl(holder: RecyclerView.ViewHolder)
    abstract fun animateRemoveImpl(holder: RecyclerView.ViewHolder)

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // Ending the earlier animation first keeps a holder from sitting in two lists or being
        // reported finished twice.
        endAnimation(holder)
        (holder as? AnimateViewHolder)?.preAnimateAddImpl(holder)
        pendingAdds += holder
        // Returning true asks RecyclerView to call runPendingAnimations later.
        return true
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        (holder as? AnimateViewHolder)?.preAnimateRemoveImpl(holder)
        pendingRemoves += holder
        return true
    }

    override fun runPendingAnimations() {
        // The parent runs its own queued moves and changes. Its add and remove queues stay empty
        // because those methods are overridden here.
        super.runPendingAnimations()
        // The list is copied and cleared before the loop. A started holder is then no longer
        // pending, and an endAnimation call during the loop never changes the list being walked.
        val removes = pendingRemoves.toList().also { pendingRemoves.clear() }
        removes.forEach { holder ->
            if (holder is AnimateViewHolder) {
                // The holder is listed as running before its animation starts, so an end reported
                // at once still finds it.
                runningRemoves += holder
                holder.animateRemoveImpl(holder, FinishListener(holder, runningRemoves, ::dispatchRemoveFinished))
            } else {
                // Treated as synchronous: the holder is reported finished right after the call,
                // with no listener.
                animateRemoveImpl(holder)
                dispatchRemoveFinished(holder)
            }
        }
        val adds = pendingAdds.toList().also { pendingAdds.clear() }
        adds.forEach { holder ->
            if (holder is AnimateViewHolder) {
                runningAdds += holder
                holder.animateAddImpl(holder, FinishListener(holder, runningAdds, ::dispatchAddFinished))
            } else {
                animateAddImpl(holder)
                dispatchAddFinished(holder)
            }
        }
        // Needed when every holder finished synchronously, since no listener will report the end
        // later.
        dispatchFinishedWhenDone()
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        ViewCompat.animate(item.itemView).cancel()
        // An animation cancelled before it started reports no end, so it is finished here
        if (pendingAdds.remove(item) || runningAdds.remove(item)) dispatchAddFinished(item)
        if (pendingRemoves.remove(item) || runningRemoves.remove(item)) dispatchRemoveFinished(item)
        super.endAnimation(item)
        dispatchFinishedWhenDone()
    }

    override fun endAnimations() {
        (pendingAdds + pendingRemoves + runningAdds + runningRemoves).forEach(::endAnimation)
        super.endAnimations()
    }

    override fun isRunning(): Boolean =
        pendingAdds.isNotEmpty() || pendingRemoves.isNotEmpty() ||
            runningAdds.isNotEmpty() || runningRemoves.isNotEmpty() || super.isRunning()

    private fun dispatchFinishedWhenDone() {
        if (!isRunning()) dispatchAnimationsFinished()
    }

    /**
     * Reports the holder's animation finished once, whether it ended or was cancelled.
     */
    private inner class FinishListener(
        private val holder: RecyclerView.ViewHolder,
        private val running: MutableList<RecyclerView.ViewHolder>,
        private val dispatchFinished: (RecyclerView.ViewHolder) -> Unit
    ) : ViewPropertyAnimatorListener {
        override fun onAnimationStart(view: View) = Unit
        /**
         * Nothing is done on cancel, because a cancelled animation also reports its end, and the
         * finish is dispatched there.
         */
        override fun onAnimationCancel(view: View) = Unit
        override fun onAnimationEnd(view: View) {
            // The listener is detached so a later animation of the same view does not call this
            // one.
            ViewCompat.animate(view).setListener(null)
            // False when endAnimation already removed and reported the holder, which keeps the
            // finish from being sent twice.
            if (running.remove(holder)) {
                dispatchFinished(holder)
                dispatchFinishedWhenDone()
            }
        }
    }
}
