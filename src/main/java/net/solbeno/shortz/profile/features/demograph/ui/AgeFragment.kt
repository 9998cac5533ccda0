/*
 * Lets the user pick an age range from a chip group and save it through DemographicsViewModel.
 * Each chip check is mapped to an AgeRange and passed to the view model. When the view is created,
 * the stored age is read once to pre-check the matching chip. The Compose submit button is enabled
 * from hasValidChanges. Leaving by toolbar, cancel, back press or after a successful save all goes
 * through navigateBack, which sets a flag before sending the back press on.
 */
package net.solbeno.shortz.profile.features.demograph.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import net.solbeno.arch.core.ViewModelFactory
import net.solbeno.core.ktx.addTo
import net.solbeno.models.profile.AgeRange
import net.solbeno.nav.api.OnBackPressCallback
import net.solbeno.shortz.profile.R
import net.solbeno.shortz.profile.databinding.FragmentAgeBinding
import net.solbeno.shortz.profile.di.DaggerProfileComponent
import net.solbeno.ui.core.composables.HighlightedSubmitAndCancelButtons

class AgeFragment : Fragment(), OnBackPressCallback {

    private lateinit var binding: FragmentAgeBinding

    @Inject
    lateinit var vmFactory: ViewModelFactory

    /**
     * Lazy because vmFactory is injected only in onCreate, so touching viewModel any earlier fails
     * on the uninitialized lateinit.
     */
    private val viewModel: DemographicsViewModel by lazy {
        ViewModelProvider(this, vmFactory).get(DemographicsViewModel::class.java)
    }

    /**
     * Holds subscriptions made while a view exists. It is cleared, not disposed, in onDestroyView,
     * so it can still take new subscriptions when the view is recreated.
     */
    private val viewDisposable = CompositeDisposable()
    /**
     * Once set by navigateBack, onBackPressed returns false, so the press navigateBack sends does
     * not bring up the dialog again.
     */
    private var backPressHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAgeBinding.inflate(inflater, container, false)

        // Reads hasValidChanges on every recomposition.
        binding.buttons.setContent {
            val validChanges = viewModel.hasValidChanges.value

            HighlightedSubmitAndCancelButtons(
                    submitTextRes = R.string.continue_click,
                    isSubmitEnabled = validChanges,
                    onCancel = { navigateBack() },
                    onSubmit = { onSubmit() }
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupCheckedListener()
        observeAge()
        observeChanges()
    }

    override fun onDestroyView() {
        viewDisposable.clear()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        if (backPressHandled) return false
        // With pending valid changes, the cancel-changes dialog is shown and given navigateBack to
        // run. Otherwise the screen leaves at once.
        if (viewModel.hasValidChanges.value) {
            showCancelChangesDialog { navigateBack() }
        } else {
            navigateBack()
        }
        return true
    }

    private fun inject() {
        DaggerProfileComponent.factory().create(this).inject(this)
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarView)
        binding.toolbarView.run {
            setNavigationOnClickListener { navigateBack() }
        }
    }

    private fun setupCheckedListener() {
        binding.chips.ageChipGroup.setOnCheckedChangeListener { group, checkedId ->
            val ageRange = resolveAgeRangeFromId(checkedId)
            // Each check starts its own onAgeSelected subscription, tied to the view's lifetime.
            // An id that matches none of the chips resolves to UNKNOWN.
            viewModel.onAgeSelected(ageRange).subscribe().addTo(viewDisposable)
        }
    }

    /**
     * Only the first emitted age is applied, so later emissions never re-check chips over the
     * user's choice.
     */
    private fun observeAge(): Disposable {
        return viewModel
                .age
                .firstElement()
                .subscribe(::updateAgeSelection)
                .addTo(viewDisposable)
    }

    private fun observeChanges(): Disposable {
        // Only UNKNOWN counts as invalid, so checking any chip, OTHER included, makes the changes
        // valid.
        return viewModel
                .observeValidChanges { age != AgeRange.UNKNOWN }
                .subscribe()
                .addTo(viewDisposable)
    }

    private fun updateAgeSelection(ageRange: AgeRange) {
        // UNKNOWN, or any range without a chip, leaves every chip as it is.
        when (ageRange) {
            AgeRange.FROM_13_TO_17 -> binding.chips.age1317.isChecked = true
            AgeRange.FROM_18_TO_24 -> binding.chips.age1824.isChecked = true
            AgeRange.FROM_25_TO_34 -> binding.chips.age2534.isChecked = true
            AgeRange.FROM_35_TO_44 -> binding.chips.age3544.isChecked = true
            AgeRange.FROM_45_TO_54 -> binding.chips.age4554.isChecked = true
            AgeRange.OTHER -> binding.chips.ageOther.isChecked = true
            else -> {
                /* No-op */
            }
        }
    }

    @VisibleForTesting
    internal fun navigateBack() {
        // Set before sending the press, so that if it reaches onBackPressed it is passed through
        // rather than handled here again.
        backPressHandled = true
        requireActivity().onBackPressed()
    }

    @VisibleForTesting
    internal fun onSubmit() {
        viewModel
                .onClickSave("Profile")
                .subscribe {
                    navigateBack()
                }
                .addTo(viewDisposable)
    }
}
