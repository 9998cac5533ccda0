/*
 * Shows a module's promo items as a horizontally paging carousel that can advance by itself. The
 * constructor sets up the touch listener, a horizontal layout manager with a page-indicator
 * decoration, and a pager snap helper, all of which are reused across binds. Each bind stores the
 * item, builds a new adapter and subscribes to carouselAnimationEnabled, which starts or stops
 * auto-advance. Auto-advance uses a one-thread scheduled executor that posts a step to the main
 * thread every four seconds, and each step smooth-scrolls to the next item, wrapping to the first.
 * A finger down or move stops the timer, and lifting the finger or cancelling the touch restarts
 * it.
 */
package net.solbeno.shortz.ui.viewholder.module

import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import net.solbeno.core.ktx.addTo
import net.solbeno.media.api.ImageLoader
import net.solbeno.shortz.ui.model.R
import net.solbeno.shortz.ui.model.databinding.ItemModulePromoListBinding
import net.solbeno.shortz.ui.model.module.ModulePromoListViewItem
import net.solbeno.shortz.ui.model.promo.PromoViewItem
import net.solbeno.shortz.ui.viewholder.promolist.PromoListItemsAdapter
import net.solbeno.shortz.ui.viewholder.promolist.PromoListSizer
import net.solbeno.ui.core.itemDecoration.CirclePagerIndicatorDecoration
import net.solbeno.ui.core.listener.OnItemClickListener
import net.solbeno.ui.core.state.LayoutState
import net.solbeno.ui.core.viewholder.BindableViewHolder

class ModulePromoListViewHolder(
    val view: View,
    private val imageLoader: ImageLoader,
    private val availableWidth: Int,
    private val onItemClickListener: OnItemClickListener<PromoViewItem>,
    private val carouselAnimationEnabled: Flowable<Boolean>,
) : BindableViewHolder<ModulePromoListViewItem>(view),
    IsModule,
    LayoutState {

    private val binding = ItemModulePromoListBinding.bind(view)
    override val id: String
        get() = contentItem.id

    /**
     * Holds the carousel-enabled subscription. bind and recycle clear it, so a reused holder stops
     * reacting on behalf of the item it showed before.
     */
    private val disposable = CompositeDisposable()
    /**
     * Assigned in attachCarouselLayoutManger during init, so it is always set before
     * attachCarouselAdapter touches it in bind.
     */
    private lateinit var itemDecoration: CirclePagerIndicatorDecoration

    /**
     * The decoration must exist before the first bind, because attachCarouselAdapter writes to it.
     */
    init {
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false)
        setupCarouselTouchListener()
        attachCarouselLayoutManger()
        initPagerSnapHelper()
    }

    /**
     * The saved state comes from the shared layout manager and is null only if no layout manager
     * is set.
     */
    override fun onSaveLayoutState(): Parcelable? {
        return binding.recyclerView.layoutManager?.onSaveInstanceState()
    }

    /**
     * A null state scrolls back to the first item, because the one layout manager is reused across
     * binds and would otherwise keep the previous item's scroll position.
     */
    override fun onRestoreLayoutState(state: Parcelable?) {
        if (state != null) {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(state)
        } else {
            showFirstItem()
        }
    }

    override fun bind(item: ModulePromoListViewItem) {
        contentItem = item
        // Clearing first ends the old subscription before observeCarouselAnimation adds a new one,
        // so two subscriptions never drive the same timer.
        disposable.clear()
        // Nulling the adapter forces attachCarouselAdapter to build a new one for this item
        // instead of reusing the old item's list.
        itemsAdapter = null
        attachCarouselAdapter()
        observeCarouselAnimation()
    }

    /**
     * Drops the subscription, the adapter and any running timer together, so a recycled holder
     * schedules nothing.
     */
    override fun recycle() {
        disposable.clear()
        detachCarouselAdapter()
    }

    private var itemsAdapter: PromoListItemsAdapter? = null
    private lateinit var contentItem: ModulePromoListViewItem

    private fun initCarouselAdapter() {
        // The sizer is built before the adapter because the adapter takes it. It depends on the
        // item count, so it is rebuilt on each bind.
        sizer = PromoListSizer(view.resources, availableWidth, contentItem.items.count())
        itemsAdapter = PromoListItemsAdapter(contentItem.items, imageLoader, sizer, onItemClickListener)
    }

    private fun attachCarouselAdapter() {
        // The adapter is built for each bound item, so its list and sizer match that item.
        if (itemsAdapter == null){
            initCarouselAdapter()
        }
        binding.recyclerView.adapter = itemsAdapter

        itemDecoration.selectionAdapter = CirclePagerIndicatorDecoration.SelectionAdapter()
    }

    private fun detachCarouselAdapter() {
        binding.recyclerView.adapter = null
        destroyCarouselAnimationExecutor()
    }

    /*
     * Carousel animation
     */

    private var animateCarouselView: Boolean = false
    private var carouselLayoutManager: LinearLayoutManager? = null
    /**
     * A new executor replaces this one on every start, and the isInitialized check covers cancels
     * that happen before any start.
     */
    private lateinit var carouselAnimationExecutor: ScheduledExecutorService
    private lateinit var sizer: PromoListSizer

    private fun observeCarouselAnimation() {
        // A true value restarts the four-second timer and a false value stops it. The disposable
        // returned by subscribe is registered through addTo with disposable.
        carouselAnimationEnabled.subscribe { enabled ->
            if (enabled) startCarouselAnimation() else safelyCancelCarouselAnimation()
        }.addTo(disposable)
    }

    private fun setupCarouselAnimation() {
        carouselAnimationExecutor = Executors.newScheduledThreadPool(1)
    }

    private fun destroyCarouselAnimationExecutor() {
        safelyCancelCarouselAnimation()
    }

    private fun safelyCancelCarouselAnimation() {
        // The flag is cleared first so that steps already posted to the main thread see it and
        // return. shutdown only prevents future scheduled runs.
        animateCarouselView = false
        if (this::carouselAnimationExecutor.isInitialized) {
            carouselAnimationExecutor.shutdown()
        }
    }

    private fun attachCarouselLayoutManger() {
        if (carouselLayoutManager == null) {
            initCarouselLayoutManager()
        }
        binding.recyclerView.layoutManager = carouselLayoutManager

        itemDecoration = CirclePagerIndicatorDecoration()
        binding.recyclerView.addItemDecoration(itemDecoration)
    }

    private fun initCarouselLayoutManager() {
        // The orientation is horizontal and not reversed, so position 0 is at the left.
        carouselLayoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    private fun initPagerSnapHelper() {
        // Makes a fling or a smooth scroll settle on a single page instead of stopping between
        // items.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
    }

    private fun setupCarouselTouchListener() {
        binding.recyclerView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    // Any press or drag pauses auto-advance so it does not fight the user's
                    // scroll.
                    safelyCancelCarouselAnimation()
                }
                MotionEvent.ACTION_CANCEL -> startCarouselAnimation()
                MotionEvent.ACTION_UP -> startCarouselAnimation()
            }
            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and
            // snaps.
            false
        }
    }

    private fun startCarouselAnimation() {
        // Cancelling first shuts down any earlier executor, so only one timer is ever live for
        // this holder.
        safelyCancelCarouselAnimation()

        setupCarouselAnimation()
        animateCarouselView = true

        val command = Runnable {
            // The scheduled command runs on the executor thread, so the scroll is posted to the
            // view to run on the main thread.
            itemView.post {
                performCarouselExecutorIteration()
            }
        }

        // The first advance happens four seconds after the start, then one every four seconds at a
        // fixed rate.
        carouselAnimationExecutor.scheduleAtFixedRate(command, 4, 4, TimeUnit.SECONDS)
    }

    private lateinit var linearSmoothScroller: LinearSmoothScroller

    private fun performCarouselExecutorIteration() {
        // Catches steps that were posted before a cancel but run after it.
        if (!animateCarouselView || carouselAnimationExecutor.isShutdown) {
            return
        }
        val layoutManager = carouselLayoutManager ?: return

        val nextPosition: Int
        val currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

        // Example with 5 items: current 4 gives 0, current 2 gives 3. If no item is fully visible
        // the current position is -1, so the next position is 0.
        nextPosition = if (currentPosition == contentItem.items.size - 1) {
            0
        } else {
            currentPosition + 1
        }
        animateCarouselToPosition(nextPosition)
    }

    private fun animateCarouselToPosition(position: Int) {
        val context = itemView.context
        linearSmoothScroller = object : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Returns milliseconds per pixel. At 480 dpi this gives about 0.104 ms, so a
                // 1080-pixel page scrolls in roughly 112 ms.
                return 50f / displayMetrics.densityDpi
            }
        }

        linearSmoothScroller.targetPosition = position
        carouselLayoutManager?.startSmoothScroll(linearSmoothScroller)
    }

    private fun showFirstItem() {
        // This does nothing if no layout manager has been set up.
        carouselLayoutManager?.scrollToPosition(0) ?: return
    }

    companion object {
        val LAYOUT = R.layout.item_module_promo_list
    }
}
