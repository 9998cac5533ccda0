/*
 * Shows a paged, mixed list of landing modules (story lists, continue reading, single promos and a
 * promo carousel) and turns their clicks, the floating menu buttons and the options menu into view
 * model calls or navigation. onCreate injects dependencies, initialises the view model and builds
 * the adapter once per fragment instance. Each new view then reattaches that same adapter,
 * subscribes to view model streams for the life of the view, and registers focus and load-state
 * listeners. onDestroyView removes those listeners. The view model receives paging data, window
 * focus changes and clicks.
 */
package net.solbeno.shortz.landing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnWindowFocusChangeListener
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import net.solbeno.arch.ktx.addTo
import net.solbeno.arch.ktx.viewLifecycleBinding
import net.solbeno.core.api.Origin
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.getOriginAndReset
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.log
import net.solbeno.media.api.ImageLoader
import net.solbeno.nav.api.Navigator
import net.solbeno.nav.api.arguments.SearchArguments
import net.solbeno.nav.api.arguments.SettingsArguments
import net.solbeno.paging.DataSourceState
import net.solbeno.paging.adapter.LayoutStateMultiTypePagedListAdapter
import net.solbeno.paging.adapter.addDataSourceStateListener
import net.solbeno.shortz.landing.R
import net.solbeno.shortz.landing.databinding.FragmentLandingBinding
import net.solbeno.shortz.landing.di.DaggerLandingComponent
import net.solbeno.shortz.landing.di.LandingComponent
import net.solbeno.shortz.landing.ui.widget.FloatingViewScrollController
import net.solbeno.shortz.ui.model.module.ModuleViewItem
import net.solbeno.shortz.ui.model.promo.PromoViewItem
import net.solbeno.shortz.ui.viewholder.module.ModuleContinueReadingViewHolder
import net.solbeno.shortz.ui.viewholder.module.ModulePromoListViewHolder
import net.solbeno.shortz.ui.viewholder.module.ModulePromoViewHolder
import net.solbeno.shortz.ui.viewholder.module.ModuleStoryListViewHolder
import net.solbeno.ui.core.callback.StableIdDiffCallback
import net.solbeno.ui.core.listener.OnItemClickListener
import net.solbeno.ui.core.state.ModuleLayoutStateHolder
import net.solbeno.ui.core.viewholder.BindableViewHolder
import net.solbeno.ui.ktx.visible
import net.solbeno.zeppa.event.core.EventLogger
import timber.log.Timber

class LandingFragment : Fragment() {

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var schedulers: RxSchedulers

    @Inject
    lateinit var navigator: Navigator

    @Inject
    internal lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Built on first access, which is the inject call in onCreate; the factory is given this
     * fragment.
     */
    private val component: LandingComponent by lazy {
        DaggerLandingComponent
            .factory()
            .create(this)
    }

    /**
     * Assigned in onCreateView; the setup helpers run from onViewCreated and all listeners read
     * the views through it.
     */
    private var binding: FragmentLandingBinding by viewLifecycleBinding()

    /**
     * Reads vmFactory, so the first access must come after component.inject; reading it earlier
     * throws UninitializedPropertyAccessException because the factory is lateinit.
     */
    internal val viewModel: LandingViewModel by lazy {
        ViewModelProvider(this, vmFactory).get<LandingViewModel>()
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Created once in onCreate, so it outlives each view and is attached again by
     * setupRecyclerView whenever a new view is created.
     */
    private lateinit var adapter: PagingDataAdapter<ModuleViewItem, BindableViewHolder<ModuleViewItem>>

    /**
     * Created while setupAdapter runs in onCreate, before any view exists, so the recycler view is
     * passed as a lambda that reads binding only when called.
     */
    private val layoutStateHolder by lazy {
        ModuleLayoutStateHolder(this, viewLifecycleOwnerLiveData) { binding.recyclerView }
    }

    /**
     * Kept so onDestroyView can unregister exactly the listener that was added; null when none is
     * registered.
     */
    private var focusChangeListener: OnWindowFocusChangeListener? = null

    /**
     * The load-state listener currently on the adapter, stored so it can be removed before a new
     * one is added.
     */
    private var adapterListener: ((CombinedLoadStates) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)

        // Must run before viewModel.init and setupAdapter, because both use injected fields such
        // as vmFactory, schedulers and imageLoader.
        component.inject(this)

        // Runs once per fragment instance, not again when the view is recreated.
        viewModel.init()
        setupAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The adapter is attached before observeState submits data. The focus listener is registered
     * first, then the initial focus value is reported from the dialogs that are currently present.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupClickListeners()
        setupLayoutFocusListener()
        setupInitialFocusBasedOnDialogs()

        observeState()
        observeNavigationRequests()
        logView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_landing, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuSettings -> {
                // Returning true marks the menu selection as handled.
                navigator.navigate(SettingsArguments.toIntent()).subscribe()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Listeners are removed before super so that binding.recyclerView can still be read.
     */
    override fun onDestroyView() {
        removeLayoutFocusListener()
        removeAdapterListener()
        super.onDestroyView()
    }

    /**
     * Each emitted PagingData is submitted against the fragment lifecycle. The subscription itself
     * is disposed with the view lifecycle through addTo.
     */
    private fun observeState() {
        viewModel
            .state
            .doOnNext { Timber.d("Received: $it") }
            .subscribe { pagingData ->
                adapter.submitData(lifecycle, pagingData)
                // Replacing the listener leaves at most one on the adapter; otherwise every
                // emission would register another progress bar toggle.
                removeAdapterListener()
                addAdapterListener()
            }
            .addTo(viewLifecycleOwner)
    }

    /**
     * Each request becomes an intent for the navigator; a navigate Maybe that completes empty
     * emits nothing.
     */
    private fun observeNavigationRequests() {
        viewModel
            .navigationRequests
            .flatMapMaybe { navigator.navigate(it.toIntent()) }
            .subscribe()
            .addTo(viewLifecycleOwner)
    }

    /**
     * The branches build different holder types, so the result is cast unchecked to
     * BindableViewHolder<ModuleViewItem>.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setupAdapter() {
        // The adapter is given the layout state holder, a stable-id diff callback, a holder
        // factory keyed by layout, the binder, the layout resolver and the recycle callback. Only
        // layouts that ModuleLayoutResolver returns reach the factory; any other value throws.
        adapter = LayoutStateMultiTypePagedListAdapter(
            layoutStateHolder,
            StableIdDiffCallback(),
            { view, layout ->
                // Create the view holder matching the layout resolved for the item
                when (layout) {
                    ModuleStoryListViewHolder.LAYOUT -> ModuleStoryListViewHolder(
                        view,
                        schedulers,
                        imageLoader,
                        viewModel::onStoryItemClick,
                        BrowseStoryModuleListClick(this)
                    )
                    // The continue-reading click returns a stream, which is subscribed here and
                    // disposed with the view lifecycle.
                    ModuleContinueReadingViewHolder.LAYOUT -> ModuleContinueReadingViewHolder(
                        view,
                        schedulers,
                        imageLoader,
                        { module, story, position ->
                            viewModel.onContinueReadingStoryClick(module, story, position)
                                .subscribe().addTo(viewLifecycleOwner)
                        },
                        viewModel::onContinueReadingInfoClick
                    )
                    ModulePromoViewHolder.LAYOUT -> ModulePromoViewHolder(view, imageLoader, PromoItemClick(this))
                    // The screen width in pixels and the carousel animation flag are read once,
                    // when the holder is created.
                    ModulePromoListViewHolder.LAYOUT -> ModulePromoListViewHolder(
                        view,
                        imageLoader,
                        view.resources.displayMetrics.widthPixels,
                        object : OnItemClickListener<PromoViewItem> {
                            override fun onItemClick(view: View, item: PromoViewItem, position: Int) =
                                viewModel.onPromoListItemClick(item)
                        },
                        viewModel.carouselAnimationEnabled
                    )
                    else -> throw IllegalArgumentException("Unsupported layout: $layout")
                } as BindableViewHolder<ModuleViewItem>
            },
            ModuleItemBinder,
            ModuleLayoutResolver,
            ModuleViewHolderRecycler
        )
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            // Passing false keeps the existing item views rather than removing and recycling them
            // when the adapter is swapped in.
            swapAdapter(this@LandingFragment.adapter, false)
            ViewCompat.setNestedScrollingEnabled(binding.recyclerView, true)
            // Bound to the fragment lifecycle and not stored; it links list scrolling to the
            // floating menu.
            FloatingViewScrollController(lifecycle, binding.recyclerView, binding.floatingMenu)
        }
    }

    private fun setupClickListeners() {
        with(binding.floatingMenu) {
            home.setOnClickListener {
                binding.recyclerView.smoothScrollToPosition(0)
                // After 200 ms the list jumps to position 0, so it ends at the top even if the
                // smooth scroll has not arrived by then.
                binding.recyclerView.postDelayed({ binding.recyclerView.scrollToPosition(0) }, 200)
            }
            search.setOnClickListener {
                navigator.navigate(SearchArguments(origin = Origin.LANDING).toIntent())
                    .subscribe()
                    .addTo(viewLifecycleOwner)
            }
            settings.setOnClickListener {
                navigator.navigate(SettingsArguments.toIntent())
                    .subscribe()
                    .addTo(viewLifecycleOwner)
            }
        }
    }

    private fun setupInitialFocusBasedOnDialogs() {
        // Set initial focus
        val hasDialog = parentFragmentManager.fragments.any { it is DialogFragment }
        viewModel.onLayoutFocusChange(!hasDialog)
    }

    private fun setupLayoutFocusListener() {
        // Report focus state changes
        val listener = OnWindowFocusChangeListener {
            viewModel.onLayoutFocusChange(it)
        }
        binding.recyclerView.viewTreeObserver.addOnWindowFocusChangeListener(listener)
        focusChangeListener = listener
    }

    /**
     * The null guard makes a second call do nothing.
     */
    private fun removeLayoutFocusListener() {
        focusChangeListener?.let {
            binding.recyclerView.viewTreeObserver.removeOnWindowFocusChangeListener(it)
            focusChangeListener = null
        }
    }

    private fun addAdapterListener() {
        // The progress bar is visible only while the state is DataSourceState.Loading.
        adapterListener = adapter.addDataSourceStateListener { state ->
            binding.progressBar.visible(state is DataSourceState.Loading)
        }
    }

    private fun removeAdapterListener() {
        adapterListener?.let {
            // The stored function is the same one that was registered, so this removes that exact
            // listener.
            adapter.removeLoadStateListener(it)
            adapterListener = null
        }
    }

    private fun logView() {
        // A view event is logged each time the view is created, but only when the origin is not
        // "Unknown".
        getOriginAndReset().also {
            if (it != "Unknown") eventLogger.log(Event.VIEW_HOME_SCREEN) { origin(it) }
        }
    }
}
