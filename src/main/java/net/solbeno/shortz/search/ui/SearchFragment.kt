/*
 * Shows the search screen and forwards its input to the view model. onCreate injects the fields
 * through the component, starts the view model from the fragment arguments and builds the paging
 * adapter, which lives as long as the fragment. onViewCreated attaches that adapter to each new
 * view and wires clicks, typing and load states to the view model. Three subscriptions bound to
 * the view lifecycle draw the appearance, show the query and results, and carry out one-shot
 * effects. A back press is first offered to the view model, which may answer with NavigateBack.
 */
package net.solbeno.shortz.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import javax.inject.Inject
import net.solbeno.arch.ktx.addTo
import net.solbeno.arch.ktx.viewLifecycleBinding
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.getOriginAndReset
import net.solbeno.media.api.ImageLoader
import net.solbeno.nav.api.Navigator
import net.solbeno.nav.api.OnBackPressCallback
import net.solbeno.nav.api.arguments.SearchArguments
import net.solbeno.paging.adapter.UniformPagedListAdapter
import net.solbeno.paging.adapter.addDataSourceStateListener
import net.solbeno.shortz.search.R
import net.solbeno.shortz.search.databinding.FragmentSearchBinding
import net.solbeno.shortz.search.di.DaggerSearchComponent
import net.solbeno.shortz.search.ui.SearchViewModel.ViewEffect
import net.solbeno.shortz.search.ui.model.StorySearchViewItem
import net.solbeno.shortz.search.ui.viewholder.StorySearchViewHolder
import net.solbeno.ui.core.callback.StableIdDiffCallback
import net.solbeno.ui.ktx.onItemClick
import net.solbeno.ui.ktx.setTextIfDifferent
import net.solbeno.ui.ktx.visible

/**
 * Search screen: a query field with its query history, the paged matching stories, and the
 * floating menu for home, search and settings.
 */
class SearchFragment : Fragment(), OnBackPressCallback {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var configApi: ConfigApi

    @Inject
    lateinit var schedulers: RxSchedulers

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Built lazily on first use, which is the inject call in onCreate.
     */
    private val component by lazy { DaggerSearchComponent.factory().create(this) }

    /**
     * Lazy because vmFactory is injected, so it must not be touched before component.inject runs.
     */
    private val viewModel by lazy { ViewModelProvider(this, vmFactory)[SearchViewModel::class.java] }

    private var binding by viewLifecycleBinding<FragmentSearchBinding>()

    private lateinit var adapter: PagingDataAdapter<StorySearchViewItem, StorySearchViewHolder>
    /**
     * Kept so onDestroyView can remove it; each onViewCreated adds a new one to the same adapter.
     */
    private var adapterListener: ((CombinedLoadStates) -> Unit)? = null

    // Set when the view model asks to leave, so the back press that follows is not taken again.
    private var backPressHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        // Runs on every onCreate, including after recreation, with the fragment's stored
        // arguments.
        viewModel.initWith(SearchArguments(requireArguments()))
        adapter = UniformPagedListAdapter(
            diffCallback = StableIdDiffCallback(),
            layoutRes = StorySearchViewHolder.LAYOUT,
            vhFactory = { view -> StorySearchViewHolder(view, imageLoader, viewModel::onTagClick) },
            vhBinder = { vh, item, _ -> vh.bind(item) }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The flag belongs to one view, so a new view starts with back presses going to the view
        // model again.
        backPressHandled = false
        binding.recyclerView.adapter = adapter
        // A tap on a row's tags searches for the tag (the row's own tag list) and doesn't open it.
        binding.recyclerView.onItemClick(listOf(R.id.tagsRecyclerView))
            .map(binding.recyclerView::getChildViewHolder)
            .filter { it is StorySearchViewHolder }
            .cast(StorySearchViewHolder::class.java)
            .observeOn(schedulers.main())
            .subscribe { viewModel.onSearchItemClick(it.contentItem) }
            .addTo(viewLifecycleOwner)
        // Each load state change starts a call on the view model, disposed with the view.
        adapterListener = adapter.addDataSourceStateListener { state ->
            viewModel.onDataSourceStateChange(state).subscribe().addTo(viewLifecycleOwner)
        }

        // Fires on every edit, including text put in by observeData, and submits the whole text as
        // the query.
        binding.queryInput.doAfterTextChanged { viewModel.onQuerySubmit(it.toString()) }
        binding.clearIcon.setOnClickListener { viewModel.clearQuery() }
        binding.backIcon.setOnClickListener { onBackPressed() }
        with(binding.floatingMenu) {
            home.setOnClickListener { viewModel.onHomeMenuClick() }
            search.setOnClickListener {
                // The view model is told whether the input has focus when the search entry is
                // tapped.
                viewModel.onSearchMenuClick(binding.queryInput.hasFocus()).subscribe()
                    .addTo(viewLifecycleOwner)
            }
            settings.setOnClickListener { viewModel.onSettingsMenuClick() }
        }

        observeAppearance()
        observeData()
        observeViewEffects()
        viewModel.logView(getOriginAndReset())
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the listener added for this view is removed here.
        adapterListener?.let { adapter.removeLoadStateListener(it) }
        adapterListener = null
        super.onDestroyView()
    }

    /**
     * The first press is consumed by returning true and handed to the view model, with the
     * subscription tied to the fragment rather than its view. Once NavigateBack has set the flag,
     * a press returns false so the back handling goes on past this fragment.
     */
    override fun onBackPressed(): Boolean {
        if (backPressHandled) return false
        viewModel.onBackPressed().subscribe().addTo(this)
        return true
    }

    private fun observeAppearance() =
        viewModel.appearanceViewState
            .subscribe { appearance ->
                binding.clearIcon.visible(appearance.showClearIcon)
                binding.searchIcon.visible(appearance.showSearchIcon)
                binding.backIcon.visible(appearance.showBackIcon)
                binding.progressBar.visible(appearance.showProgressBar)
                binding.error.visible(appearance.showError)
                binding.emptyView.visible(appearance.showEmptyView)
                // The description always gets the current query, whether or not the empty view is
                // visible.
                binding.emptyViewDescription.text =
                    getString(R.string.search_empty_description, appearance.emptyViewQuery)
            }
            .addTo(viewLifecycleOwner)

    private fun observeData() =
        viewModel.dataViewState
            .subscribe { data ->
                // A query that did not come from typing (a tag, the history, clearing) is shown.
                if (!data.query.isInSyncWithUi) binding.queryInput.setTextIfDifferent(data.query.content)
                // Paging data is submitted with the fragment's lifecycle, not the view's.
                adapter.submitData(lifecycle, data.pagingData)
            }
            .addTo(viewLifecycleOwner)

    private fun observeViewEffects() =
        viewModel.viewEffect
            .subscribe { effect ->
                when (effect) {
                    is ViewEffect.Navigate ->
                        navigator.navigate(effect.args.toIntent(), effect.options).subscribe()
                            .addTo(viewLifecycleOwner)
                    ViewEffect.NavigateBack -> {
                        // Set before the activity's back press, so if that press comes back to
                        // onBackPressed it returns false instead of reaching the view model again.
                        backPressHandled = true
                        requireActivity().onBackPressed()
                    }
                    ViewEffect.ScrollToTop -> binding.recyclerView.scrollToPosition(0)
                    ViewEffect.ClearInputFocus -> {
                        binding.queryInput.clearFocus()
                        // Hiding the keyboard is skipped when no InputMethodManager is available.
                        inputMethodManager()?.hideSoftInputFromWindow(binding.queryInput.windowToken, 0)
                    }
                    ViewEffect.SetInputFocus -> {
                        binding.queryInput.requestFocus()
                        inputMethodManager()?.showSoftInput(binding.queryInput, 0)
                    }
                }
            }
            .addTo(viewLifecycleOwner)

    private fun inputMethodManager() =
        ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
}
