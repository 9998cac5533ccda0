/*
 * Shows a bottom sheet that lets the user choose the gallery or the camera as an avatar source.
 * Each click is forwarded to an AvatarPickerViewModel owned by the parent fragment, which answers
 * through view effects that either launch an activity for a result or report an error. The
 * activity result goes back to that same ViewModel, and the sheet then closes. Injection in
 * onCreate has to happen before the lazy ViewModel is first read in onViewCreated, because it
 * needs vmFactory.
 */
package net.solbeno.ui.core.avatar

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import net.solbeno.arch.ktx.addTo
import net.solbeno.arch.ktx.viewLifecycleBinding
import net.solbeno.ui.core.R
import net.solbeno.ui.core.databinding.BottomSheetAvatarPickerBinding
import net.solbeno.ui.core.di.DaggerUiCoreComponent
import net.solbeno.ui.core.di.UiCoreComponent
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.ui.ktx.onClick

class AvatarPickerBottomSheetFragment : BottomSheetDialogFragment() {

    @Inject lateinit var toaster: Toaster
    @Inject lateinit var vmFactory: ViewModelProvider.Factory

    private val component: UiCoreComponent by lazy {
        DaggerUiCoreComponent.factory().create(this)
    }

    /**
     * Scoped to requireParentFragment, so this sheet must be shown as a child fragment, and it
     * shares one ViewModel instance with its parent.
     */
    private val viewModel: AvatarPickerViewModel by lazy {
        ViewModelProvider(requireParentFragment(), vmFactory)[AvatarPickerViewModel::class.java]
    }

    private var binding by viewLifecycleBinding<BottomSheetAvatarPickerBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before anything reads viewModel, because its lazy initializer uses vmFactory.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetAvatarPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewEffects()
        observeClicks()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The result is handed to the shared ViewModel; the sheet is dismissed right after, so the
        // returned work is tied to the parent fragment's lifecycle, matching the ViewModel scope.
        viewModel.onActivityResult(requestCode, resultCode, data)
            .subscribe()
            .addTo(requireParentFragment())

        dismiss()
    }

    private fun observeViewEffects() {
        viewModel.viewEffect
            .subscribe { viewEffect ->
                when (viewEffect) {
                    is AvatarPickerViewModel.ViewEffect.LaunchIntent -> {
                        // The ViewModel chooses the request code, so the same code returns through
                        // onActivityResult for it to match.
                        launchIntent(
                            requestCode = viewEffect.requestCode,
                            intent = viewEffect.intent
                        )
                    }
                    is AvatarPickerViewModel.ViewEffect.ShowError -> {
                        showError()
                        // An error closes the sheet, but a missing activity in launchIntent only
                        // shows a toast and keeps the sheet open.
                        dismiss()
                    }
                }
            }
            .addTo(viewLifecycleOwner)
    }

    private fun observeClicks() {
        binding.galleryPicker.onClick()
            .flatMapCompletable {
                viewModel.onClickPickAvatarFromGallery()
            }
            .subscribe()
            .addTo(viewLifecycleOwner)

        binding.cameraPicker.onClick()
            .flatMapCompletable {
                viewModel.onClickPickAvatarFromCamera()
            }
            .subscribe()
            .addTo(viewLifecycleOwner)
    }

    private fun launchIntent(requestCode: Int, intent: Intent) {
        try {
            // Started from this fragment, so the result arrives in this fragment's
            // onActivityResult.
            startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            toaster.makeToast(R.string.general_error_message)
                .show()
        }
    }

    private fun showError() {
        toaster.makeToast(R.string.general_error_message)
            .show()
    }

    companion object {
        const val TAG = "avatar_picker"
    }
}
