/*
 * Shows a terms-of-service dialog that wires up the legal text and accept button, and plays a
 * horizontal carousel of value propositions that advances by itself. onCreateDialog takes every
 * dependency from the host activity, and onViewCreated relies on them. An interval timer scrolls
 * the carousel every two seconds. A finger press cancels the timer and releasing it restarts the
 * timer. Snap positions and touch releases feed two processors that log a swipe direction. All
 * subscriptions are tied to the view lifecycle, and the timer is also held in its own container so
 * that a touch can cancel it alone.
 */
package net.solbeno.onboarding.dialog.ordinary

import net.solbeno.core.api.lifecycleActivity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Flowable
import net.solbeno.arch.ktx.addTo
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.AppPreferences
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.log
import net.solbeno.nav.api.Navigator
import net.solbeno.onboarding.R
import net.solbeno.onboarding.api.HasOnboardingRequirements
import net.solbeno.onboarding.dialog.common.TosDescriptionInitializer
import net.solbeno.onboarding.dialog.common.TosDialog
import net.solbeno.onboarding.model.ValueProposition
import net.solbeno.onboarding.ui.PvpDiffCallback
import net.solbeno.onboarding.ui.ValuePropositionViewHolder
import net.solbeno.types.EventPropertyAction.OnboardingActions
import net.solbeno.ui.core.adapter.GenericListAdapter
import net.solbeno.ui.core.itemDecoration.CirclePagerIndicatorDecoration
import net.solbeno.ui.core.recyclerview.OnSnapPositionChangeListener
import net.solbeno.ui.core.recyclerview.SnapOnScrollListener
import net.solbeno.zeppa.event.core.EventLogger
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class OrdinaryTosDialog : TosDialog() {
    private lateinit var linearSmoothScroller: LinearSmoothScroller
    /**
     * Guards against running two interval timers at once. It is set when a timer starts and reset
     * by doOnCancel when stopCarouselAnimation clears it.
     */
    private val carouselAnimationStarted = AtomicBoolean(false)
    private val carouselAnimationDisposable = CompositeDisposable()
    private lateinit var pvpAdapter: GenericListAdapter<ValueProposition, ValuePropositionViewHolder>
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Keeps the latest slide list for the subscriber set up in onViewCreated. Its error branch
     * swaps the carousel for the static description views.
     */
    private val valuePropositions = BehaviorProcessor.create<List<ValueProposition>>()

    private lateinit var schedulers: RxSchedulers
    private lateinit var configApi: ConfigApi
    private lateinit var navigator: Navigator
    private lateinit var eventLogger: EventLogger
    private lateinit var appPreferences: AppPreferences

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws if the host activity does not implement HasOnboardingRequirements. These
        // fields must be filled here, before onViewCreated reads them.
        configApi = (lifecycleActivity as HasOnboardingRequirements).configApi
        navigator = (lifecycleActivity as HasOnboardingRequirements).navigator
        schedulers = (lifecycleActivity as HasOnboardingRequirements).schedulers
        eventLogger = (lifecycleActivity as HasOnboardingRequirements).eventLogger
        appPreferences = (lifecycleActivity as HasOnboardingRequirements).appPreferences
        pvpAdapter = pvpAdapter()
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.tos_ordinary_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TosDescriptionInitializer.getDescriptionDataAndInitLegalDescription(
            configApi,
            schedulers,
            requireMoPubUrl(),
            requireVendorsListUrl(),
            view.findViewById(R.id.tosAcceptButton),
            view.findViewById(R.id.legalDescription),
            false
        )
            .subscribe()
            .addTo(viewLifecycleOwner)
        // The acceptance event is logged only after the button completable completes.
        initTosButtonListener(view.findViewById(R.id.tosAcceptButton), schedulers)
            .andThen(logTosAccepted(eventLogger))
            .subscribe()
            .addTo(viewLifecycleOwner)
        // This runs before layoutManager is assigned. It still works because the first tick comes
        // two seconds later on the main thread, after onViewCreated has finished.
        startCarouselAnimation()
        layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        val scrollProcessor = PublishProcessor.create<Pair<Int, Int>>()
        val touchReleaseProcessor = PublishProcessor.create<Unit>()

        view.findViewById<RecyclerView>(R.id.pvpRecyclerView)
            .attachSnapHelperWithListener(
                PagerSnapHelper()
            ) { first, second ->
                scrollProcessor.offer(Pair(first, second))
            }

        // Each touch release opens a fresh 500 ms window on scrollProcessor. A snap arriving in
        // time is logged and restarts the window. Silence raises a timeout error, and retry then
        // resubscribes to wait for the next release. Snaps with no prior release, such as those
        // from auto-scroll, are never logged.
        val scrollingDisposable = touchReleaseProcessor.switchMap {
            scrollProcessor.timeout(
                SCROLL_DEBOUNCE_TIMEOUT_MS,
                TimeUnit.MILLISECONDS
            )
        }.retry().subscribe { (lastVisible, actualSnapPosition) ->
            eventLogger.log(Event.ONBOARDING_ACT_ON_PVP_SCREEN) {
                action(
                    if (actualSnapPosition > lastVisible) {
                        OnboardingActions.Swipe_Left
                    } else {
                        OnboardingActions.Swipe_Right
                    }
                )
            }
        }
        scrollingDisposable.addTo(viewLifecycleOwner)

        view.findViewById<RecyclerView>(R.id.pvpRecyclerView).setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    stopCarouselAnimation()
                }
                MotionEvent.ACTION_UP -> {
                    startCarouselAnimation()
                    touchReleaseProcessor.offer(Unit)
                    v.performClick()
                }
            }
            false
        }

        view.findViewById<RecyclerView>(R.id.pvpRecyclerView).layoutManager = layoutManager
        view.findViewById<RecyclerView>(R.id.pvpRecyclerView)
            .addItemDecoration(CirclePagerIndicatorDecoration(DEFAULT_CIRCLE_PAGER_INDICATOR_VERTICAL_OFFSET_DP))
        view.findViewById<RecyclerView>(R.id.pvpRecyclerView).adapter = pvpAdapter

        // pvpAdapter.submitList diffs each new list with PvpDiffCallback.
        valuePropositions.subscribe(
            {
                pvpAdapter.submitList(it)
            },
            {
                // Fall back to the plain description texts
                view.findViewById<RecyclerView>(R.id.pvpRecyclerView).isVisible = false
                view.findViewById<TextView>(R.id.descriptionTitle).isVisible = true
                view.findViewById<TextView>(R.id.descriptionSubtitle).isVisible = true
            }
        ).addTo(viewLifecycleOwner)
        // The BehaviorProcessor delivers this list to the subscriber above.
        valuePropositions.offer(onboardingTosSlides(resources))
    }

    private fun startCarouselAnimation() {
        // This check together with the later set is not one atomic step. Every caller runs on the
        // main thread, though.
        if (carouselAnimationStarted.get()) {
            // already started
            return
        }
        carouselAnimationStarted.set(true)
        Flowable.interval(
            CAROUSEL_ANIMATION_PERIOD_SECONDS, TimeUnit.SECONDS
        )
            .observeOn(schedulers.main())
            .doOnCancel {
                carouselAnimationStarted.set(false)
            }
            .subscribe {
                val currentPosition = layoutManager.findFirstVisibleItemPosition()
                // This wraps around after the last item. With 4 items and first visible position
                // 3, the count 4 equals 3 + 1, so the carousel returns to 0. An empty list gives
                // position -1 and count 0, which also matches and targets 0.
                if (layoutManager.itemCount == currentPosition + 1) {
                    animateCarouselToPosition(0)
                } else {
                    animateCarouselToPosition(currentPosition + 1)
                }
            }
            .addTo(viewLifecycleOwner)
            .addTo(carouselAnimationDisposable)
    }

    /**
     * clear, unlike dispose, leaves the container usable for the next timer. The cancellation
     * fires doOnCancel, which lets startCarouselAnimation run again.
     */
    private fun stopCarouselAnimation() = carouselAnimationDisposable.clear()

    private fun pvpAdapter() =
        GenericListAdapter(
            PvpDiffCallback(),
            ValuePropositionViewHolder.LAYOUT,
            ::ValuePropositionViewHolder,
            { holder, item, _, _ -> holder.bind(item) }
        )

    private fun animateCarouselToPosition(position: Int) {
        // A new scroller is built for every tick with the target position set.
        linearSmoothScroller = object : LinearSmoothScroller(requireContext()) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // LinearSmoothScroller reads this value as milliseconds per pixel. At 440 dpi, 50
                // / 440 ≈ 0.114 ms per pixel, so a 1080-pixel page scrolls in about 123 ms.
                return CAROUSEL_ANIMATION_DURATION / displayMetrics.densityDpi
            }
        }.apply {
            targetPosition = position
        }
        layoutManager.startSmoothScroll(linearSmoothScroller)
    }

    private fun RecyclerView.attachSnapHelperWithListener(
        snapHelper: SnapHelper,
        onSnapPositionChangeListener: OnSnapPositionChangeListener
    ) {
        // The snap helper makes each drag settle on one item. The scroll listener is built around
        // the same helper, so the positions it reports are the snapped ones.
        snapHelper.attachToRecyclerView(this)
        val snapOnScrollListener = SnapOnScrollListener(
            snapHelper,
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
            onSnapPositionChangeListener
        )
        addOnScrollListener(snapOnScrollListener)
    }

    companion object {
        private const val CAROUSEL_ANIMATION_PERIOD_SECONDS = 2L
        /**
         * This value is the numerator of the milliseconds-per-pixel speed, so a larger value gives
         * slower carousel scrolls.
         */
        private const val CAROUSEL_ANIMATION_DURATION = 50f
        private const val DEFAULT_CIRCLE_PAGER_INDICATOR_VERTICAL_OFFSET_DP = 16
        /**
         * This is the longest wait after a touch release, or after a logged snap, before the swipe
         * listener gives up and waits for the next release.
         */
        private const val SCROLL_DEBOUNCE_TIMEOUT_MS = 500L
    }
}
