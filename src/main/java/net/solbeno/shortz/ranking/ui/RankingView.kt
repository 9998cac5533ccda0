/*
 * Hosts one child view per ranking state in a frame and shows only the view that matches the
 * current state. The constructors build all four state views, wire their listeners to push
 * RankingAction values into one shared relay, and apply the XML attributes. Callers observe
 * gestures through actions. setState finds the outgoing and incoming views by state class, hands
 * the new state to the incoming view, animates between the two views and only then records the
 * state.
 */
package net.solbeno.shortz.ranking.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import net.solbeno.shortz.ranking.model.RankingAction
import net.solbeno.shortz.ranking.model.RankingState
import net.solbeno.shortz.ranking.ui.internal.RankingViewAnimator
import net.solbeno.shortz.ranking.ui.internal.RankingViewAttributes
import net.solbeno.shortz.ranking.ui.state.RankingDislikedStateView
import net.solbeno.shortz.ranking.ui.state.RankingDislikedWithReasonStateView
import net.solbeno.shortz.ranking.ui.state.RankingIdleStateView
import net.solbeno.shortz.ranking.ui.state.RankingLikedStateView
import net.solbeno.shortz.ranking.ui.state.RankingStateView

/**
 * UI component that allows the user to input how much they like a given content.
 *
 * A fixed set of states, as dictated by [RankingState], can be presented. The view can be
 * interacted with, according to the gestures emitted by [RankingAction].
 */
class RankingView : FrameLayout {

    /**
     * By the time each constructor body runs, the property initializers below have already created
     * the relay and set currentState to Idle.
     */
    constructor(context: Context) : super(context) {
        addStates(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addStates(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addStates(attrs)
    }

    private val animator = RankingViewAnimator()

    private val actionsRelay = PublishRelay.create<RankingAction>()
    /**
     * Each read wraps the same relay in a new buffered Flowable; a PublishRelay only forwards to
     * current subscribers, so gestures made before subscribing are not replayed.
     */
    val actions: Flowable<RankingAction> get() = actionsRelay.toFlowable(BackpressureStrategy.BUFFER)

    private var currentState: RankingState = RankingState.Idle

    fun setState(newState: RankingState) {
        val currentState = currentState
        // Re-setting Liked returns here, but going from DislikedWithReason("a") to
        // DislikedWithReason("b") passes, and both lookups below then resolve to the same view.
        if (currentState == newState) {
            return
        }

        val fromView = viewForState(currentState::class.java)
        val toView = viewForState(newState::class.java)

        (toView as RankingStateView).applyState(newState)
        animator.animateStateTransition(fromView, toView)
        this.currentState = newState
    }

    /**
     * This setter and the two below reach into a child view that exists from construction on, so
     * they can be called at any time.
     */
    fun setShareInLikedStateEnabled(isVisible: Boolean) {
        val likedStateView = viewForState(RankingState.Liked::class.java) as RankingLikedStateView
        likedStateView.setShareButtonVisible(isVisible)
    }

    fun setRateUsLayoutEnabled(isEnabled: Boolean) {
        val likedStateView = viewForState(RankingState.Liked::class.java) as RankingLikedStateView
        likedStateView.setRateUsLayoutEnabled(isEnabled)
    }

    fun setPromptText(promptText: String) {
        val idleStateView = viewForState(RankingState.Idle::class.java) as RankingIdleStateView
        idleStateView.setPromptText(promptText)
    }

    private fun addStates(attrs: AttributeSet?) {
        RankingIdleStateView(context).apply {
            setOnLikeListener { actionsRelay.accept(RankingAction.Like) }
            setOnDislikeListener { actionsRelay.accept(RankingAction.Dislike) }
            addStateView(this)
        }

        RankingLikedStateView(context).apply {
            setOnRateListener { actionsRelay.accept(RankingAction.Rate) }
            setOnShareListener { actionsRelay.accept(RankingAction.Share) }
            setOnChangeResponseListener { actionsRelay.accept(RankingAction.ChangeResponse) }
            addStateView(this)
        }

        RankingDislikedStateView(context).apply {
            setOnSpecifyReasonListener { actionsRelay.accept(RankingAction.SpecifyDislikeReason(it)) }
            setOnChangeResponseListener { actionsRelay.accept(RankingAction.ChangeResponse) }
            addStateView(this)
        }

        RankingDislikedWithReasonStateView(context).apply {
            setOnChangeResponseListener { actionsRelay.accept(RankingAction.ChangeResponse) }
            addStateView(this)
        }

        // Attributes are applied last because these setters find their target views with
        // viewForState, which would throw before those views were added.
        RankingViewAttributes(context, attrs).apply {
            setShareInLikedStateEnabled(isShareInLikedStateEnabled)
            setPromptText(promptText)
        }
    }

    private fun addStateView(view: View) {
        val rankingStateView = view as RankingStateView
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Only the view matching currentState, which is Idle during construction, starts visible;
        // the others stay hidden until setState moves to them.
        val isCurrentState = rankingStateView.getRankingStateClass() == currentState::class.java
        view.apply {
            isVisible = isCurrentState
        }
        addView(view, layoutParams)
    }

    /**
     * Searches the children in order and returns the first one whose declared state class equals
     * c; if none matches, the exception names the missing class.
     */
    private fun viewForState(c: Class<out RankingState>): View =
        children.find { (it as RankingStateView).getRankingStateClass() == c }
            ?: throw IllegalStateException("No View for state class ${c.simpleName}")
}
