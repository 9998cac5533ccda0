/*
 * Shows a fullscreen dialog that collects an age range and a gender, forwarding each chip
 * selection to the view model. Submit is enabled from viewModel.hasValidChanges, and
 * observeChanges passes a rule that requires both values to be known. Dependencies are injected in
 * onCreateDialog, before the view is built, so the lazily created view model can use the injected
 * factory. Every subscription is added to viewLifecycleOwner. Submitting saves with an
 * "Onboarding" label and then dismisses, and every dismissal reports the onboarding exit.
 */
package net.solbeno.shortz.profile.features.demograph.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import net.solbeno.arch.ktx.addTo
import net.solbeno.arch.ktx.viewLifecycleBinding
import net.solbeno.models.profile.AgeRange
import net.solbeno.models.profile.Gender
import net.solbeno.nav.api.arguments.DemographicsDialogArguments
import net.solbeno.shortz.profile.R
import net.solbeno.shortz.profile.databinding.DialogDemographicsBinding
import net.solbeno.shortz.profile.di.DaggerProfileComponent
import net.solbeno.shortz.profile.di.ProfileComponent
import net.solbeno.ui.core.composables.HighlightedSubmitAndCancelButtons
import net.solbeno.ui.core.dialog.FullscreenDialog
import net.solbeno.ui.ktx.gone

class DemographicsDialog : FullscreenDialog() {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    private val component: ProfileComponent by lazy {
        DaggerProfileComponent.factory().create(this)
    }

    private var binding: DialogDemographicsBinding by viewLifecycleBinding()

    /**
     * This is first read in onCreateView, after component.inject has already set vmFactory.
     */
    private val viewModel: DemographicsViewModel by lazy {
        ViewModelProvider(this, vmFactory)[DemographicsViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This must run before viewModel is first accessed, because its factory comes from
        // injection and would otherwise be uninitialized.
        component.inject(this)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogDemographicsBinding.inflate(inflater, container, false)
        // The composable reads hasValidChanges.value to decide whether the submit button is
        // enabled.
        binding.buttons.setContent {
            HighlightedSubmitAndCancelButtons(
                submitTextRes = R.string.continue_click,
                onSubmit = ::onSubmit,
                onCancel = { dismiss() },
                isSubmitEnabled = viewModel.hasValidChanges.value,
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeChanges()
        displayStepNumber()
        setupCheckedListeners()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs on every dismissal, whether it follows a cancel or a completed save.
        viewModel.onOnboardingExit()
        super.onDismiss(dialog)
    }

    private fun observeChanges() {
        viewModel
            .observeValidChanges { age != AgeRange.UNKNOWN && gender != Gender.UNKNOWN }
            .subscribe()
            .addTo(viewLifecycleOwner)
    }

    private fun displayStepNumber() {
        val args = DemographicsDialogArguments(requireArguments())
        // An empty stepInfo hides the step label instead of showing blank text.
        if (args.stepInfo.isEmpty()) {
            binding.stepNumber.gone()
        } else {
            binding.stepNumber.text = args.stepInfo
        }
    }

    private fun onSubmit() {
        // The dialog is dismissed only once the save emits, while cancel dismisses it immediately.
        viewModel.onClickSave("Onboarding")
            .subscribe { dismiss() }
            .addTo(viewLifecycleOwner)
    }

    private fun setupCheckedListeners() {
        // Each checked-chip change converts the chip id into a value and sends it, keeping the
        // subscription with the view lifecycle.
        binding.age.ageChipGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.onAgeSelected(resolveAgeRangeFromId(checkedId))
                .subscribe()
                .addTo(viewLifecycleOwner)
        }
        binding.gender.genderChipGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.onGenderSelected(resolveGenderFromId(checkedId))
                .subscribe()
                .addTo(viewLifecycleOwner)
        }
    }

    companion object {
        const val TAG = "profile_details_dialog"
    }
}
