/*
 * Renders the user profile screen, switching its views between loading, connected-account and
 * no-profile layouts as the view model emits state, and turns taps into actions or navigation. The
 * fragment injects itself in onCreate, inflates the binding in onCreateView, and in onViewCreated
 * subscribes to three streams: profile state, avatar picker state and one-off view effects. A file
 * picked in the avatar bottom sheet reaches this screen through the picker's view model and is
 * forwarded as an UpdateAvatar action. Every subscription goes into viewDisposable, which is
 * cleared in onDestroyView so no callback touches a destroyed binding.
 */
package net.solbeno.shortz.profile.features.user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import net.solbeno.arch.core.ViewModelFactory
import net.solbeno.core.ktx.addTo
import net.solbeno.media.api.ImageLoader
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.Navigator
import net.solbeno.nav.api.arguments.AgeArguments
import net.solbeno.nav.api.arguments.GenderArguments
import net.solbeno.nav.api.arguments.InterestsArguments
import net.solbeno.nav.api.arguments.UsernameArguments
import net.solbeno.shortz.profile.R
import net.solbeno.shortz.profile.databinding.FragmentUserProfileBinding
import net.solbeno.shortz.profile.di.DaggerProfileComponent
import net.solbeno.shortz.profile.features.user.model.UserProfileAction
import net.solbeno.shortz.profile.features.user.model.UserProfileState
import net.solbeno.shortz.profile.features.user.model.UserProfileViewEffect
import net.solbeno.ui.core.avatar.AvatarPickerBottomSheetFragment
import net.solbeno.ui.core.avatar.AvatarPickerViewModel
import net.solbeno.ui.core.dialog.Toaster

class UserProfileFragment : Fragment() {
    /**
     * Assigned in onCreateView, so any use before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentUserProfileBinding

    @Inject
    lateinit var vmFactory: ViewModelFactory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var toaster: Toaster

    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions when the view is created again.
     */
    private val viewDisposable = CompositeDisposable()

    /**
     * Lazy so vmFactory is not read until after inject() has run; the fragment is the owner, so
     * the instance outlives view recreation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, vmFactory)[UserProfileViewModel::class.java]
    }

    private val avatarPickerViewModel by lazy {
        ViewModelProvider(this, vmFactory)[AvatarPickerViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated or onResume touch the lazy view models, which need
        // vmFactory.
        inject()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUserProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeState()
        observeAvatarPickerState()
        observeViewEffects()
        binding.connectAccount.submitActionOnClick(UserProfileAction.ConnectAccount)
        binding.logOut.submitActionOnClick(UserProfileAction.LogOut)
        binding.manageAccount.submitActionOnClick(UserProfileAction.ManageAccount)
        binding.avatar.setOnClickListener { showAvatarPicker() }
        binding.propertyAge.setOnClickListener { navigate(AgeArguments) }
        binding.propertyGender.setOnClickListener { navigate(GenderArguments) }
        binding.propertyInterests.setOnClickListener { navigate(InterestsArguments("")) }
        binding.propertyUsername.setOnClickListener { navigate(UsernameArguments) }
        binding.back.setOnClickListener { requireActivity().onBackPressed() }
    }

    override fun onDestroyView() {
        // Stops state, effect and navigation subscribers while the fragment instance may still be
        // reused with a new view.
        viewDisposable.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, including returning from a screen opened by navigate.
        viewModel.notifyScreenVisible()
    }

    private fun inject() {
        DaggerProfileComponent.factory().create(this).inject(this)
    }

    private fun observeState() {
        // The view model is handed viewDisposable's add, so any disposable it registers through it
        // is also cleared with the view.
        viewModel.state(viewDisposable::add).subscribe { state ->
            when (state) {
                is UserProfileState.Loading -> showLoading()
                is UserProfileState.ProfileConnected -> showProfileConnected(state)
                is UserProfileState.NoProfile -> showNoProfile(state)
            }
        }.addTo(viewDisposable)
    }

    private fun observeAvatarPickerState() {
        // distinctUntilChanged skips repeated equal states; filter plus cast keep only Ready and
        // give typed access to its file.
        avatarPickerViewModel.state
            .distinctUntilChanged()
            .filter { it is AvatarPickerViewModel.State.Ready }
            .cast(AvatarPickerViewModel.State.Ready::class.java)
            .subscribe { state ->
                viewModel.submitAction(UserProfileAction.UpdateAvatar(state.file))
                avatarPickerViewModel.clear()
            }.addTo(viewDisposable)
    }

    private fun observeViewEffects() {
        // Each effect is mapped to a Completable: navigation results are dropped by ignoreElement,
        // while back and toast effects run inside fromAction when flatMapCompletable subscribes to
        // them.
        viewModel.viewEffects()
            .flatMapCompletable { viewEffect ->
                when (viewEffect) {
                    is UserProfileViewEffect.Navigate -> navigator.navigate(viewEffect.args.toIntent())
                        .ignoreElement()
                    is UserProfileViewEffect.NavigateBack -> Completable.fromAction {
                        // requireActivity throws if the fragment is no longer attached when this
                        // runs.
                        requireActivity().onBackPressed()
                    }
                    is UserProfileViewEffect.ShowAvatarUpdatedMessage -> showMessage(R.string.user_profile_avatar_updated)
                    is UserProfileViewEffect.ShowError -> showMessage(R.string.error)
                }
            }.subscribe()
            .addTo(viewDisposable)
    }

    /**
     * Only the progress bar changes, so whatever layout was rendered before stays visible beneath
     * it.
     */
    private fun showLoading() {
        binding.progressBar.isVisible = true
    }

    /**
     * Hides the username property, manage and log-out buttons and shows the connect button; age,
     * gender and interests are still shown.
     */
    private fun showNoProfile(state: UserProfileState.NoProfile) {
        binding.progressBar.isVisible = false
        binding.username.isVisible = true
        binding.connectAccount.isVisible = true
        binding.properties.isVisible = true
        binding.propertyUsername.isVisible = false
        binding.manageAccount.isVisible = false
        binding.logOut.isVisible = false

        binding.header.setBackgroundResource(R.drawable.background_gradient_bluish)
        binding.username.setText(R.string.profile_not_connected)
        binding.avatar.setImageResource(R.drawable.user_placeholder)

        binding.propertyAge.setPropertyValue(state.age)
        binding.propertyGender.setPropertyValue(state.gender)
        binding.propertyInterests.setPropertyValue(state.interests)
    }

    private fun showProfileConnected(state: UserProfileState.ProfileConnected) {
        binding.progressBar.isVisible = false
        binding.username.isVisible = true
        binding.connectAccount.isVisible = false
        binding.properties.isVisible = true
        binding.propertyUsername.isVisible = true
        binding.manageAccount.isVisible = true
        binding.logOut.isVisible = true

        binding.header.setBackgroundResource(R.drawable.background_gradient_pink)
        binding.username.setText(state.username)
        // A null imageUrl sets the placeholder directly; otherwise the loader shows the
        // placeholder until the image arrives.
        state.imageUrl?.let { imageUrl ->
            imageLoader.load(imageUrl)
                .placeholder(R.drawable.user_placeholder)
                .into(binding.avatar)
        } ?: binding.avatar.setImageResource(R.drawable.user_placeholder)

        binding.propertyUsername.setPropertyValue(state.username)
        binding.propertyAge.setPropertyValue(state.age)
        binding.propertyGender.setPropertyValue(state.gender)
        binding.propertyInterests.setPropertyValue(state.interests)
    }

    /**
     * The action is captured when the listener is set, so every click submits that same instance.
     */
    private fun View.submitActionOnClick(action: UserProfileAction) {
        setOnClickListener {
            viewModel.submitAction(action)
        }
    }

    private fun showAvatarPicker() {
        // Showing a dialog fragment after state is saved would throw an IllegalStateException, so
        // taps in that window are ignored.
        if (!childFragmentManager.isStateSaved) {
            AvatarPickerBottomSheetFragment().show(childFragmentManager, "avatar_picker")
        }
    }

    /**
     * Adding to viewDisposable drops a pending navigation subscription when the view is destroyed.
     */
    private fun navigate(arguments: NavArguments) {
        navigator.navigate(arguments.toIntent())
            .subscribe()
            .addTo(viewDisposable)
    }

    /**
     * Nothing is shown until the returned Completable is subscribed, which observeViewEffects does
     * through flatMapCompletable.
     */
    private fun showMessage(@StringRes textRes: Int) = Completable.fromAction {
        toaster.makeToast(textRes).show()
    }
}
