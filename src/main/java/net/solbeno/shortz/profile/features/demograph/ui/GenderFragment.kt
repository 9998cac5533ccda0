/*
 * Lets the user pick a gender from a chip group and save it through the demographics view model,
 * with submit and cancel buttons and custom back handling. inject() runs in onCreate before
 * anything touches viewModel, whose lazy factory needs vmFactory. Chip changes push selections to
 * the view model, the first gender it emits preselects a chip, and the valid-changes state both
 * enables submit and decides whether back asks to discard. All subscriptions go into
 * viewDisposable, which is cleared when the view is destroyed.
 */
package net.solbeno.shortz.profile.features.demograph.ui

import net.solbeno.core.api.lifecycleActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import net.solbeno.arch.core.ViewModelFactory
import net.solbeno.core.ktx.addTo
import net.solbeno.models.profile.Gender
import net.solbeno.nav.api.OnBackPressCallback
import net.solbeno.shortz.profile.R
import net.solbeno.shortz.profile.databinding.FragmentGenderBinding
import net.solbeno.shortz.profile.di.DaggerProfileComponent
import net.solbeno.ui.core.composables.HighlightedSubmitAndCancelButtons

class GenderFragment : Fragment(), OnBackPressCallback {
    // Set once we trigger the back press ourselves so it is not intercepted again
    private var backPressHandled = false
    private lateinit var binding: FragmentGenderBinding
    @Inject lateinit var vmFactory: ViewModelFactory
    /**
     * Resolved on first access, so reading it before inject() sets vmFactory would throw for an
     * uninitialised lateinit property.
     */
    private val viewModel: DemographicsViewModel by lazy {
        ViewModelProvider(this, vmFactory).get(DemographicsViewModel::class.java)
    }
    private val viewDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = FragmentGenderBinding.inflate(inflater, container, false).also {
        binding = it
    }.run {
        // Submit is enabled from hasValidChanges.value as read during composition; cancel goes
        // straight back without the discard prompt.
        binding.buttons.setContent {
            with(viewModel.hasValidChanges.value) {
                HighlightedSubmitAndCancelButtons(
                    submitTextRes = R.string.continue_click,
                    isSubmitEnabled = this,
                    onCancel = ::navigateBack,
                    onSubmit = ::onSubmit
                )
            }
        }
        binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupCheckedListener()
        observeGender()
        observeChanges()
    }

    override fun onDestroyView() {
        viewDisposable.clear()
        super.onDestroyView()
    }

    /**
     * navigateBack sets the flag and then re-dispatches a back press to the activity, so if this
     * callback runs again it returns false instead of looping.
     */
    override fun onBackPressed(): Boolean {
        if (backPressHandled) {
            return false
        }
        // Pending valid changes get a discard confirmation first; otherwise the press is consumed
        // and navigation happens directly.
        if (viewModel.hasValidChanges.value) {
            showCancelChangesDialog(::navigateBack)
        } else {
            navigateBack()
        }
        return true
    }

    private fun inject() {
        DaggerProfileComponent.factory().create(this).inject(this)
    }

    private fun setupToolbar() {
        (lifecycleActivity as AppCompatActivity).setSupportActionBar(binding.toolbarView)
        binding.toolbarView.setNavigationOnClickListener { navigateBack() }
    }

    private fun setupCheckedListener() {
        // Every checked change starts a new selection call whose subscription is kept until the
        // view is destroyed.
        binding.chips.genderChipGroup.setOnCheckedChangeListener { _, id ->
            viewModel.onGenderSelected(resolveGenderFromId(id))
                .subscribe()
                .addTo(viewDisposable)
        }
    }

    /**
     * firstElement means chips are preset only from the first emitted value; later gender
     * emissions do not re-check chips.
     */
    private fun observeGender(): Disposable {
        return viewModel.gender
            .firstElement()
            .subscribe(::updateGenderSelection)
            .addTo(viewDisposable)
    }

    private fun observeChanges(): Disposable {
        // A change counts as valid only when its gender is not UNKNOWN.
        return viewModel.observeValidChanges { gender != Gender.UNKNOWN }
            .subscribe()
            .addTo(viewDisposable)
    }

    private fun updateGenderSelection(gender: Gender) {
        when (gender) {
            Gender.FEMALE -> binding.chips.genderFemale.isChecked = true
            Gender.MALE -> binding.chips.genderMale.isChecked = true
            Gender.OTHER -> binding.chips.genderOther.isChecked = true
            else -> {}
        }
    }

    private fun navigateBack() {
        backPressHandled = true
        requireActivity().onBackPressed()
    }

    private fun onSubmit() {
        // Navigation happens only in the subscribe callback after the save, and since navigateBack
        // sets the flag, no discard dialog appears.
        viewModel.onClickSave("Profile").subscribe {
            navigateBack()
        }.addTo(viewDisposable)
    }
}
