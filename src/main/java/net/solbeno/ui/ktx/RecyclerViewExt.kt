/*
 * Turns RecyclerView gestures, first layout and snapped-item changes into RxJava streams, and
 * scrolls to a position before settling on the snap target. The click, long-click and release
 * streams each wrap an on-subscribe source in Flowable.create with LATEST backpressure, so a slow
 * consumer sees only the newest event. Selector lambdas, which viewById and optionalViewById
 * build, are handed to those sources.
 */
package net.solbeno.ui.ktx

import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

fun viewById(id: Int): (View) -> View = { view -> view.findViewById(id) }

fun optionalViewById(id: Int): (View) -> View? = { view -> view.findViewById(id) }

fun RecyclerView.onLayoutReady(): Completable = Completable.create { emitter ->
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val layoutManager = layoutManager
        if (layoutManager !is LinearLayoutManager) {
            return@OnGlobalLayoutListener
        }

        // An empty list gives -1 from findFirstVisibleItemPosition, so the index is clamped to 0.
        // Completion waits until that holder has a nonzero width, and the cancellable then removes
        // this listener.
        val index = layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)
        findViewHolderForAdapterPosition(index)?.let {
            if (it.itemView.width > 0) {
                emitter.onComplete()
            }
        }
    }

    emitter.setCancellable {
        viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
    viewTreeObserver.addOnGlobalLayoutListener(listener)
}

fun RecyclerView.scrollToPosition(snapHelper: SnapHelper, position: Int) {
    // The listener waits for the scroll that the one-pixel smoothScrollBy below starts to go idle.
    // It then scrolls by any remaining snap distance, so distances [12, 0] move 12 px
    // horizontally, and unregisters itself.
    addOnScrollListener(object : FixedOnScrollListener() {
        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = rv.layoutManager ?: return
                val snappedView = snapHelper.findSnapView(layoutManager) ?: return
                val distances = snapHelper.calculateDistanceToFinalSnap(layoutManager, snappedView)

                if (distances != null && (distances[0] != 0 || distances[1] != 0)) {
                    rv.scrollBy(distances[0], distances[1])
                }

                rv.removeOnScrollListener(this)
            }
        }
    })
    scrollToPosition(position)
    smoothScrollBy(1, 0)
}

fun RecyclerView.onItemClick(@IdRes ignoreViewIds: List<Int>): Flowable<View> {
    // Each ignored id becomes an optional selector, and clicks on views with those ids are
    // filtered out.
    val selectors = ignoreViewIds.map { optionalViewById(it) }.toTypedArray()

    return Flowable.create(ItemClickOnSubscribe(this, *selectors), BackpressureStrategy.LATEST)
        .filter { it.id !in ignoreViewIds }
}

fun RecyclerView.postScrollToPosition(position: Int) {
    this.post { scrollToPosition(position) }
}

fun RecyclerView.onItemClick(vararg selectors: (View) -> View?): Flowable<View> =
    Flowable.create(ItemClickOnSubscribe(this, *selectors), BackpressureStrategy.LATEST)

fun RecyclerView.onItemLongClick(vararg selectors: (View) -> View?): Flowable<View> =
    Flowable.create(ItemLongClickOnSubscribe(this, *selectors), BackpressureStrategy.LATEST)

fun RecyclerView.onItemLongClickRelease(vararg selectors: (View) -> View?): Flowable<LongClickReleaseAction> =
    Flowable.create(ItemLongClickReleaseOnSubscribe(this, *selectors), BackpressureStrategy.LATEST)


/**
 * distinctUntilChanged drops a view that is reported twice in a row.
 */
fun RecyclerView.onItemChange(snapHelper: SnapHelper): Flowable<View> {
    val source = ItemChangeOnSubscribe(this, snapHelper)
    return Flowable.create(source, BackpressureStrategy.LATEST)
        .distinctUntilChanged()
}
