/*
 * Drives an episode's playback controller: it binds the state streams of its own
 * ConsumptionControllerViewModel to the views and turns taps into actions for that view model. It
 * then passes the view model's actions up to the parent fragment's EpisodeViewModel and feeds the
 * parent's commands back down. Injection in onCreate must happen before either lazy view model is
 * first read, because both need vmFactory. Every subscription is made in onViewCreated, collected
 * in viewDisposable and cleared in onDestroyView. The binding and isProgressVisible are shared by
 * the bind methods.
 */
package net.solbeno.shortz.episode.feature.controller.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.models.service.episode.MuteStatus
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.databinding.ConsumptionControllerBinding
import net.solbeno.shortz.episode.di.DaggerEpisodeComponent
import net.solbeno.shortz.episode.feature.controller.ktx.displayTime
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerAction
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerState
import net.solbeno.shortz.episode.feature.controller.selector.ConsumptionModeSelectorDialogFragment
import net.solbeno.shortz.episode.feature.controller.selector.SpeedSelectorDialogFragment
import net.solbeno.shortz.episode.feature.controller.selector.selectorDisplayValue
import net.solbeno.shortz.episode.feature.episode.ui.EpisodeViewModel
import net.solbeno.ui.ktx.collapseToBottom
import net.solbeno.ui.ktx.enabled
import net.solbeno.ui.ktx.expandFromBottom
import net.solbeno.ui.ktx.hide
import net.solbeno.ui.ktx.onClick
import net.solbeno.ui.ktx.onUserSeek
import net.solbeno.ui.ktx.show
import net.solbeno.ui.ktx.visible
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ConsumptionControllerFragment : Fragment() {

    /**
     * Set by inject(); read only through schedulers.computation() when commands are observed.
     */
    @Inject
    lateinit var schedulers: RxSchedulers

    /**
     * Set by inject(); both lazy view models need it, so they must not be touched before onCreate.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreateView; any access earlier throws because the property is lateinit.
     */
    private lateinit var binding: ConsumptionControllerBinding

    /**
     * Scoped to the parent fragment, so this fragment shares the parent's EpisodeViewModel
     * instance; requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val parentViewModel by lazy {
        ViewModelProvider(
            requireParentFragment(),
            vmFactory
        ).get(EpisodeViewModel::class.java)
    }
    /**
     * Scoped to this fragment, so the same instance is returned across view recreations while the
     * fragment lives.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            vmFactory
        ).get(ConsumptionControllerViewModel::class.java)
    }

    /**
     * Holds every subscription tied to the view's lifetime; clear() disposes them but keeps the
     * container usable when a new view is created.
     */
    private val viewDisposable = CompositeDisposable()

    /**
     * Remembers whether the progress container is expanded, so bindProgress animates only on a
     * change.
     */
    private var isProgressVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view callback, so vmFactory and schedulers are set before the lazy view
        // models are created.
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ConsumptionControllerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeState()
        observeActions()
        observeUiActions()
        observeCommands()
        setupSpeedBottomSheet()
        setupConsumptionModeBottomSheet()
        setupViewModel()
    }

    override fun onDestroyView() {
        // Disposes the subscriptions before the view goes away, since they reference views from
        // the binding.
        viewDisposable.clear()
        super.onDestroyView()
    }

    private fun inject() {
        DaggerEpisodeComponent.factory()
            .create(this)
            .inject(this)
    }

    private fun observeState() {
        // The controller stays hidden until the first emission of any of the four state streams;
        // every later emission shows it again.
        requireView().hide()
        // Each stream binds its own state in doOnNext and is then cast to Any, so the four
        // differently typed streams can be merged into one subscription.
        viewModel.appearanceState()
            .doOnNext(this::bindAppearance)
            .cast(Any::class.java)
            .mergeWith(viewModel.progressState()
                .doOnNext(this::bindProgress)
                .cast(Any::class.java))
            .mergeWith(viewModel.speedState()
                .doOnNext(this::bindSpeeds)
                .cast(Any::class.java))
            .mergeWith(viewModel.consumptionModeState()
                .doOnNext(this::bindConsumptionModes)
                .cast(Any::class.java))
            .subscribe { requireView().show() }
            .addTo(viewDisposable)
    }

    private fun observeActions() {
        viewModel.actions()
            .subscribe(parentViewModel::submitControllerAction)
            .addTo(viewDisposable)
    }

    private fun observeUiActions() {
        uiActions()
            .subscribe(viewModel::submitAction)
            .addTo(viewDisposable)
    }

    private fun observeCommands() {
        // Commands are moved to the computation scheduler before being handed to the controller
        // view model.
        parentViewModel.controllerCommands()
            .observeOn(schedulers.computation())
            .doOnNext { viewModel.submitCommand(it) }
            .subscribe()
            .addTo(viewDisposable)
    }

    private fun setupViewModel() {
        // setup receives the parent's submitMuteStatus as a callback; the returned stream is
        // subscribed only for its side effects.
        viewModel.setup(parentViewModel::submitMuteStatus)
            .subscribe()
            .addTo(viewDisposable)
    }

    private fun uiActions(): Flowable<ConsumptionControllerAction> {
        // The explicit type argument makes the merged stream a Flowable of the base action type,
        // so all the singleton actions below can merge into it.
        return binding.topOrdinary.progress.onUserSeek()
            .map<ConsumptionControllerAction> { percentage -> ConsumptionControllerAction.SeekTo(percentage) }
            .mergeWith(binding.topOrdinary.restart.onClick()
                .map { ConsumptionControllerAction.Restart })
            .mergeWith(binding.topOrdinary.back.onClick()
                .map { ConsumptionControllerAction.SeekBack })
            .mergeWith(binding.topOrdinary.play.onClick()
                .map { ConsumptionControllerAction.PlayOrPause })
            .mergeWith(binding.topOrdinary.forward.onClick()
                .map { ConsumptionControllerAction.SeekForward })
            .mergeWith(binding.topOrdinary.next.onClick()
                .map { ConsumptionControllerAction.Next })
            .mergeWith(binding.topEpisodeEnd.nextEpisode.onClick()
                .map { ConsumptionControllerAction.RequestNextEpisode })
            .mergeWith(binding.topEpisodeEnd.moreStories.onClick()
                .map { ConsumptionControllerAction.RequestMoreStories })
            .mergeWith(binding.topEpisodeEnd.restart.onClick()
                .map { ConsumptionControllerAction.Reset })
            .mergeWith(binding.topEpisodeEnd.share.onClick()
                .map { ConsumptionControllerAction.Share })
            .mergeWith(binding.bottom.muteStatus.onClick()
                .map { ConsumptionControllerAction.ToggleMute })
    }

    private fun setupSpeedBottomSheet() {
        binding.bottom.speed.onClick()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe {
                // Shown through childFragmentManager without a tag, so the dialog is a child of
                // this fragment.
                SpeedSelectorDialogFragment().show(childFragmentManager, null)
            }
            .addTo(viewDisposable)
    }

    private fun setupConsumptionModeBottomSheet() {
        binding.bottom.consumptionMode.onClick()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe {
                ConsumptionModeSelectorDialogFragment().show(childFragmentManager, null)
            }
            .addTo(viewDisposable)
    }

    private fun bindAppearance(appearance: ConsumptionControllerState.Appearance) {
        // Exactly one of the two top layouts is visible, chosen by useEpisodeEndStyle.
        binding.topOrdinary.root.visible(!appearance.useEpisodeEndStyle)
        binding.topEpisodeEnd.root.visible(appearance.useEpisodeEndStyle)

        // The mute button is hidden only for UNAVAILABLE.
        binding.bottom.muteStatus.visible(visible(appearance.muteStatus))

        if (!appearance.useEpisodeEndStyle) {
            binding.topOrdinary.restart.enabled(appearance.isRestartEnabled)
            binding.topOrdinary.next.enabled(appearance.isNextEnabled)
            binding.topOrdinary.back.enabled(appearance.isSeekBackEnabled)
            binding.topOrdinary.forward.enabled(appearance.isSeekForwardEnabled)
            binding.topOrdinary.play.setImageResource(
                if (appearance.isPlaying) R.drawable.ic_pause_outlined else R.drawable.ic_play_outlined_white
            )
        } else {
            // A non-empty nextEpisodeId shows the next-episode button; an empty one shows more
            // stories instead, so exactly one of them is visible.
            binding.topEpisodeEnd.nextEpisode.visible(appearance.nextEpisodeId.isNotEmpty())
            binding.topEpisodeEnd.moreStories.visible(appearance.nextEpisodeId.isEmpty())
        }

        // Also runs for UNAVAILABLE, which then gets the muted look on the hidden button.
        bindMuteStatus(binding.bottom.muteStatus, appearance.muteStatus)
    }

    private fun bindMuteStatus(button: Button, status: MuteStatus) {
        // The drawable goes in the start slot; the other three slots are cleared.
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ResourcesCompat.getDrawable(resources, drawableResource(status), requireContext().theme),
            null, null, null
        )
        button.setTextColor(color(status))
        button.setText(textResource(status))
    }

    private fun bindProgress(progress: ConsumptionControllerState.Progress) {
        val percentage = progress.percentage
        // A null percentage means the progress bar should be hidden.
        val isVisible = percentage != null
        // Animates only on a transition: null then 40 expands, 40 then 55 does nothing, and 55
        // then null collapses.
        if (isVisible != isProgressVisible) {
            if (isVisible) {
                binding.topOrdinary.progressContainer.expandFromBottom(400L)
            } else {
                binding.topOrdinary.progressContainer.collapseToBottom(400L)
            }
        }
        isProgressVisible = isVisible
        binding.topOrdinary.timepoint.displayTime(progress.timepoint)
        binding.topOrdinary.duration.displayTime(progress.duration)
        binding.topOrdinary.progress.areTouchesAllowed = progress.isMutable
        // When hidden, the bar is reset to 0.
        binding.topOrdinary.progress.setProgress(percentage ?: 0)
    }

    private fun bindSpeeds(state: ConsumptionControllerState.SelectorState<Float>) {
        // The selected speed is inserted via toString, so 1.5f appears as "1.5" in the formatted
        // string.
        binding.bottom.speed.text = getString(R.string.selector_value_speed, state.selectedItem.toString())
    }

    private fun bindConsumptionModes(state: ConsumptionControllerState.SelectorState<ConsumptionMode>) {
        // With one or zero options there is nothing to choose, so the button is disabled.
        binding.bottom.consumptionMode.enabled(state.options.size > 1)
        binding.bottom.consumptionMode.text = state.selectedItem.selectorDisplayValue(resources)
    }

    private fun visible(status: MuteStatus) = status != MuteStatus.UNAVAILABLE

    @DrawableRes
    private fun drawableResource(status: MuteStatus) = when (status) {
        MuteStatus.PLAYING -> R.drawable.ic_sound_playing
        else -> R.drawable.ic_sound_muted
    }

    @StringRes
    private fun textResource(status: MuteStatus) = when (status) {
        MuteStatus.PLAYING -> R.string.mute_state_playing
        else -> R.string.mute_state_muted
    }

    /**
     * PLAYING is shown in white; every other status uses the crimsonRed colour resource.
     */
    private fun color(status: MuteStatus) = when (status) {
        MuteStatus.PLAYING -> Color.WHITE
        else -> ContextCompat.getColor(requireContext(), R.color.crimsonRed)
    }

    companion object
}
