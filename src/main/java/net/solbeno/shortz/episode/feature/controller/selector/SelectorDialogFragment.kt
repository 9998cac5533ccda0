/*
 * Provides a bottom sheet that lists options from a subclass-supplied selector state, marks the
 * selected one, and turns a tap into an action on the view model shared with the parent fragment.
 * onCreate builds the list adapter once per fragment instance. onViewCreated subscribes to the
 * title and the selector state. Each state it receives is mapped to labelled items, which then set
 * up the RecyclerView and are submitted. Every subscription is tied to the view lifecycle through
 * addTo(viewLifecycleOwner).
 */
package net.solbeno.shortz.episode.feature.controller.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.solbeno.arch.ktx.addTo
import net.solbeno.arch.ktx.viewLifecycleBinding
import net.solbeno.core.api.RxSchedulers
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.databinding.DialogConsumptionControllerSelectorBinding
import net.solbeno.shortz.episode.di.DaggerEpisodeComponent
import net.solbeno.shortz.episode.di.EpisodeComponent
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerAction
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerState
import net.solbeno.shortz.episode.feature.controller.ui.ConsumptionControllerViewModel
import net.solbeno.ui.core.adapter.GenericListAdapter
import net.solbeno.ui.ktx.onItemClick
import net.solbeno.ui.ktx.visible

abstract class SelectorDialogFragment<T : Any> : BottomSheetDialogFragment() {

    @Inject
    lateinit var schedulers: RxSchedulers

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Each dialog instance builds its own component. Subclasses must call inject with it in
     * onCreate before the injected fields are read.
     */
    protected val episodeComponent: EpisodeComponent by lazy {
        DaggerEpisodeComponent.factory().create(this)
    }

    private var binding by viewLifecycleBinding<DialogConsumptionControllerSelectorBinding>()

    private lateinit var adapter: GenericListAdapter<SelectorItem<T>, SelectorItemViewHolder<T>>

    /**
     * The ViewModel is scoped to the parent fragment, so the dialog and its parent share one
     * instance. This needs a parent fragment, and it is created lazily on first use, after
     * injection.
     */
    protected val viewModel: ConsumptionControllerViewModel by lazy {
        ViewModelProvider(requireParentFragment(), vmFactory)[ConsumptionControllerViewModel::class.java]
    }

    /**
     * Subclasses supply the title, a label per option, the action for a tapped item and the
     * selector state to list.
     */
    abstract fun resolveTitle(): Single<String>
    abstract fun resolveDisplayValue(value: T): String
    abstract fun resolveAction(selectorItem: SelectorItem<T>): ConsumptionControllerAction
    abstract fun resolveSelectorState(): Single<ConsumptionControllerState.SelectorState<T>>

    override fun getTheme(): Int {
        return R.style.SelectorBottomSheetDialogTheme
    }

    /**
     * The adapter is built in onCreate rather than with the view, so it outlives view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate with attachToParent false, because the dialog attaches the returned root itself.
        val binding = DialogConsumptionControllerSelectorBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAppearance()
        observeState()
    }

    private fun setupAppearance() {
        // The title is applied on the main scheduler, and the subscription is disposed with the
        // view.
        resolveTitle()
            .observeOn(schedulers.main())
            .subscribe { title ->
                binding.title.visible(title.isNotBlank())
                binding.title.text = title
            }
            .addTo(viewLifecycleOwner)
    }

    private fun setupAdapter() {
        adapter = GenericListAdapter(
            diffCallback = object : DiffUtil.ItemCallback<SelectorItem<T>>() {
                override fun areItemsTheSame(
                    old: SelectorItem<T>,
                    new: SelectorItem<T>
                ): Boolean {
                    // Both callbacks use the same equality, so an item that differs from its old
                    // version counts as a different item rather than an updated one.
                    return old == new
                }

                override fun areContentsTheSame(
                    old: SelectorItem<T>,
                    new: SelectorItem<T>
                ): Boolean {
                    return old == new
                }
            },
            layoutRes = SelectorItemViewHolder.LAYOUT,
            vhFactory = { view -> SelectorItemViewHolder(view) },
            vhBinder = { vh, item, _, _ -> vh.bind(item) }
        )
    }

    private fun setupRecyclerView(items: List<SelectorItem<T>>) {
        // The layout manager, the adapter and the click subscription are set here each time a
        // state arrives. With a Single source that happens once per view.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // The view holder is looked up on the main thread, and the tap is handled on the main
        // scheduler.
        binding.recyclerView.onItemClick()
            .map(binding.recyclerView::getChildViewHolder)
            .filter { it is SelectorItemViewHolder<*> }
            .observeOn(schedulers.main())
            .subscribe { viewHolder ->
                viewModel.submitAction(resolveAction((viewHolder as SelectorItemViewHolder<T>).contentItem))
                // The dialog closes right after the action is submitted, so there is one action
                // per opening.
                dismiss()
            }
            .addTo(viewLifecycleOwner)

        // The list is submitted last, after the adapter is attached.
        adapter.submitList(items)
    }

    private fun observeState() {
        // Options are paired with their index, and only the one equal to selectedIndex is marked.
        // For example, [CHAT, SCROLL, AUDIO] with selectedIndex 1 marks only SCROLL, and an index
        // outside 0..2 marks none.
        resolveSelectorState()
            .map { state ->
                state.options.mapIndexed { index, item ->
                    SelectorItem(item, resolveDisplayValue(item), state.selectedIndex == index)
                }
            }
            .subscribe { items -> setupRecyclerView(items) }
            .addTo(viewLifecycleOwner)
    }

}
