/*
 * Shows and hides a floating view as a RecyclerView scrolls. The controller registers itself as a
 * scroll listener when it is constructed. Each scroll event is rechecked 200 ms later, and only
 * while the lifecycle is at least STARTED. The view is shown at the top of the list or on an
 * upward scroll and hidden on a downward scroll, with one animation at a time.
 */
package net.solbeno.shortz.landing.ui.widget

import android.os.Handler
import android.view.View
import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import net.solbeno.ui.ktx.show
import net.solbeno.ui.ktx.visible

class FloatingViewScrollController(
        val lifecycle: Lifecycle,
        private val recyclerView: RecyclerView,
        private val floatingView: View
) : RecyclerView.OnScrollListener() {

    /**
     * Set when an animation starts and cleared in its end action; while it is true, new show or
     * hide requests are dropped, not queued.
     */
    private var isAnimating = false

    /**
     * Target state of the latest animation, read by its start and end actions.
     */
    private var showFloatingView = true

    private var handler: Handler = Handler()

    private var easeOutCubicInterpolator: Interpolator =
            PathInterpolatorCompat.create(0.215f, 0.610f, 0.355f, 1f)

    init {
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        handleOnScrolled(dy)
    }

    private fun handleOnScrolled(dy: Int) {
        // Every scroll event posts its own delayed callback, so a fling queues many checks, each
        // with the dy it captured.
        handler.postDelayed({
            handleScroll(dy)
        }, 200)
    }

    private fun handleScroll(dy: Int) {
        if (isAddedWithView()) {
            val canScrollVertically = recyclerView.canScrollVertically(-1)

            // Show at the top or when scrolling up, hide when scrolling down
            if (!canScrollVertically) {
                if (floatingView.visibility == View.INVISIBLE) {
                    animateSkipToTopView(true, floatingView)
                }
            } else if (dy < 0 && abs(dy) > 20) {
                if (floatingView.visibility == View.INVISIBLE) {
                    animateSkipToTopView(true, floatingView)
                }
            } else if (dy > 0 && abs(dy) > 20) {
                if (floatingView.visibility == View.VISIBLE) {
                    animateSkipToTopView(false, floatingView)
                }
            }
        }
    }

    private fun animateSkipToTopView(showFloatingView: Boolean, view: View) {
        if (isAnimating) {
            return
        }

        val alpha = if (showFloatingView) 1f else 0f
        val interpolator = easeOutCubicInterpolator
        setFloatingViewAnimation(view, showFloatingView, alpha, interpolator, showFloatingView)
    }

    private fun setFloatingViewAnimation(
            view: View,
            showFloatingView: Boolean,
            alpha: Float,
            interpolator: Interpolator,
            showString: Boolean
    ) {
        this.showFloatingView = showFloatingView
        this.isAnimating = true
        var translationYValue = 0f

        // Showing starts the view one height below its place and slides it up to 0; hiding slides
        // it down by its height while it fades out.
        if (showString) {
            view.translationY = view.height.toFloat()
        } else {
            translationYValue = view.height.toFloat()
        }

        view.animate()
                .alpha(alpha)
                .setDuration(300)
                .setInterpolator(interpolator)
                .translationY(translationYValue)
                .withStartAction {
                    if (this.showFloatingView) {
                        view.show()
                    }
                }
                .withEndAction {
                    if (isAddedWithView()) {
                        view.visible(this.showFloatingView, true)
                    }
                    isAnimating = false
                }
                .start()
    }

    private fun isAddedWithView(): Boolean {
        return this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    companion object
}
