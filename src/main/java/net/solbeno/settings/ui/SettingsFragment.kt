/*
 * Builds the settings screen: it inflates the view binding, shows the app version and account
 * details, and wires the rows to actions such as opening web pages, a support email, navigation
 * targets, an ad-consent switch and a debug dialog. Dependencies are field-injected in onCreate,
 * so anything that reads them must run after it. Config data, login state and view-model results
 * arrive as Rx streams, and their subscriptions are collected into viewDisposable, which
 * onDestroyView clears. Whether the optional rows show depends on config values, a view-model flag
 * and whether the ad consent manager exists.
 */
package net.solbeno.settings.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.mopub.common.MoPub
import com.mopub.common.privacy.ConsentStatus
import com.mopub.common.privacy.PersonalInfoManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import net.solbeno.config.api.ConfigApi
import net.solbeno.config.api.ConfigData
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.api.SolbenoId
import net.solbeno.core.ktx.addTo
import net.solbeno.core.ktx.capitalizeIgnoreLocale
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.log
import net.solbeno.media.api.ImageLoader
import net.solbeno.nav.api.NavOptions
import net.solbeno.nav.api.Navigator
import net.solbeno.nav.api.OnBackPressCallback
import net.solbeno.nav.api.arguments.LandingArguments
import net.solbeno.core.api.Origin
import net.solbeno.nav.api.arguments.SearchArguments
import net.solbeno.nav.api.arguments.UserProfileArguments
import net.solbeno.settings.R
import net.solbeno.settings.databinding.SettingsFragmentBinding
import net.solbeno.settings.di.SettingsComponent
import net.solbeno.settings.ui.debug.HasSettingsDebugScreen
import net.solbeno.settings.ui.debug.SettingsDebugFragment
import net.solbeno.shortz.authentication.api.AuthApi
import net.solbeno.shortz.authentication.model.AccountDetailsState
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.ui.ktx.show
import net.solbeno.ui.ktx.visible
import net.solbeno.ui.ktx.withKnownDimensions
import net.solbeno.zeppa.event.core.EventLogger
import timber.log.Timber

class SettingsFragment : Fragment(), OnBackPressCallback, HasSettingsDebugScreen {

    /**
     * Always returns false; the fragment does no back handling of its own here.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * This field and schedulers override members of HasSettingsDebugScreen, so injection fills
     * that interface's requirements too.
     */
    @Inject
    override lateinit var configApi: ConfigApi

    @Inject
    override lateinit var schedulers: RxSchedulers

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var buildInfo: BuildInfo

    @Inject
    lateinit var authApi: AuthApi

    @Inject
    lateinit var solbenoId: SolbenoId

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Built on first access, which happens in onViewCreated, after onCreate has injected
     * vmFactory; touching it earlier would hit an uninitialized lateinit.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, vmFactory).get(SettingsViewModel::class.java)
    }

    /**
     * Holds every view-scoped subscription, including those started from click handlers, so all of
     * them end when the view is destroyed.
     */
    private val viewDisposable = CompositeDisposable()

    private lateinit var binding: SettingsFragmentBinding

    private lateinit var component: SettingsComponent

    @Inject
    lateinit var toaster: Toaster

    private var personalInfoManager: PersonalInfoManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component = SettingsComponent.get(this)
        component.inject(this)
        // Nullable: when it is null, setupAdsPersonalization does nothing and the privacy section
        // title depends only on data-management availability.
        personalInfoManager = MoPub.getPersonalInformationManager()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = SettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first config emission is used, so the developer row is decided once per view.
        configData().subscribe({ debugConfigData ->
            if (debugConfigData.debug.isNotEmpty()) {
                binding.optionDev.visibility = View.VISIBLE
                binding.optionDev.setOnClickListener {
                    // The tag check stops repeated taps from stacking several debug dialogs.
                    if (childFragmentManager.findFragmentByTag("debug_page") == null) {
                        SettingsDebugFragment().show(childFragmentManager, "debug_page")
                    }
                }
            }
        }, {
            Timber.d("Failed to show debugData")
        }).addTo(viewDisposable)
        binding.toolbar.setNavigationOnClickListener{ requireActivity().onBackPressed() }
        viewModel.isPersonalDataManagementAvailable()
                .subscribe { available ->
                    setPersonalDataManagementAvailable(available)
                    // The section title stays visible if either of its two rows can appear:
                    // privacy-and-data or personalized ads.
                    binding.privacyAndDataSectionTitle.visible(available || personalInfoManager != null)
                }
                .addTo(viewDisposable)
        binding.optionProfile.setOnClickListener {
            navigator.navigate(UserProfileArguments.toIntent())
                    .subscribe()
                    .addTo(viewDisposable)
        }

        binding.optionAboutShortz.setOnClickListener {
            tryStartActionView("https://read.app.example/")
        }
        binding.optionFaq.setOnClickListener {
            tryStartActionView("https://help.app.example/faq")
        }
        binding.optionAboutApp.run {
            setOnClickListener { tryStartActionView("https://help.app.example/about") }
            // Returning false leaves the long press unconsumed, so Android also delivers the
            // normal click on release and the about page opens after the event is logged.
            setOnLongClickListener {
                eventLogger.log(Event.TAIL_MY_EVENTS)
                Timber.d("Sending tail my events")
                false
            }
        }
        binding.optionAppVersion.setPropertyExplanation(buildInfo.versionName)
        // Rows with an empty URL are hidden, so the click handlers below normally see non-empty
        // URLs.
        withConfigData { configData ->
            binding.optionPrivacyPolicy.visibility = if (configData.privacyPolicyUrl.isEmpty()) View.GONE else View.VISIBLE
            binding.optionTos.visibility = if (configData.termsOfServiceUrl.isEmpty()) View.GONE else View.VISIBLE
        }
        binding.optionPrivacyPolicy.setOnClickListener {
            // Config is fetched again on each tap instead of being cached from the visibility
            // check above.
            withConfigData { configData ->
                tryStartActionView(configData.privacyPolicyUrl)
            }
        }
        binding.optionTos.setOnClickListener {
            withConfigData { configData ->
                tryStartActionView(configData.termsOfServiceUrl)
            }
        }
        binding.optionContactSupport.setOnClickListener {
            startEmailIntent()
        }
        setupAdsPersonalization()
        setupClickListeners()
        sizeAvatar()
        observeLoginState()
    }

    /**
     * Refreshes on every resume, for example after coming back from the profile or sign-in screen;
     * the result itself is discarded here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.tryRefreshAuthState()
                .subscribe()
                .addTo(viewDisposable)
    }

    private fun setupAdsPersonalization() {
        personalInfoManager?.let { manager ->
            binding.optionPersonalizedAds.show()
            // Toggling the switch fires its checked-change listener, so tapping the row grants or
            // revokes consent just like tapping the switch.
            binding.optionPersonalizedAds.setOnClickListener {
                binding.switchPersonalizedAds.run { isChecked = !isChecked }
            }
            binding.switchPersonalizedAds.show()
            // The initial state is set before the listener is attached, so loading the current
            // consent does not call grantConsent or revokeConsent.
            binding.switchPersonalizedAds.isChecked = canCollectPersonalInformation(manager)
            binding.switchPersonalizedAds.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    manager.grantConsent()
                } else {
                    manager.revokeConsent()
                }
                eventLogger.log(Event.CHANGE_AD_TRACKING_PERMISSION) {
                    isAdTrackingGranted(isChecked)
                    userProperties { isAdTrackingGranted(isChecked) }
                }
            }
        }
    }

    /**
     * Only POTENTIAL_WHITELIST and EXPLICIT_YES count as consent; every other status leaves the
     * switch off.
     */
    private fun canCollectPersonalInformation(manager: PersonalInfoManager) =
            ConsentStatus.POTENTIAL_WHITELIST == manager.personalInfoConsentStatus ||
                    ConsentStatus.EXPLICIT_YES == manager.personalInfoConsentStatus

    private fun getMessageTemplate(): String {
        val versionName = buildInfo.versionName
        val versionCode = buildInfo.versionCode
        val osVersion = Build.VERSION.RELEASE.toString()
        val apiVersion = Build.VERSION.SDK_INT
        val brand = Build.BRAND.capitalizeIgnoreLocale()
        // trimIndent strips the shared indent and the blank first and last lines, leaving empty
        // lines above the separator for the user's text; with version name 2.0 and code 120 the
        // line reads "App version: 2.0 (120)".
        return """
            


            ---
            App version: $versionName ($versionCode)
            Android system: $osVersion, API: $apiVersion
            General Questions related to the Shortz App.
            Device brand and model: $brand ${Build.MODEL}
            
            """.trimIndent()
    }

    private fun setPersonalDataManagementAvailable(available: Boolean) {
        if (available) {
            // The listener is set again on each emission; setting it replaces the previous one, so
            // taps are not duplicated.
            binding.optionPrivacyAndData.visibility = View.VISIBLE
            binding.optionPrivacyAndData.setOnClickListener {
                viewModel.onClickPersonalDataManagement()
                        .subscribe()
                        .addTo(viewDisposable)
            }
        } else {
            binding.optionPrivacyAndData.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable, so a recreated view can add new
        // subscriptions to it.
        viewDisposable.clear()
        super.onDestroyView()
    }

    /**
     * firstElement turns the config stream into a Maybe that completes after one value, and
     * results are delivered on the main thread so callbacks can touch views.
     */
    private fun configData() = configApi.config()
            .configData()
            .firstElement()
            .observeOn(schedulers.main())

    private fun withConfigData(callback: (ConfigData) -> Unit) {
        configData()
                .subscribe { callback(it) }
                .addTo(viewDisposable)
    }

    private fun tryStartActivity(intent: Intent) {
        try {
            // Any exception, such as no app handling the intent, becomes a generic error toast
            // instead of a crash.
            startActivity(intent)
        } catch (e: Exception) {
            toaster.makeToast(getString(R.string.general_error_message))
        }
    }

    fun tryStartActionView(url: String) {
        tryStartActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun startEmailIntent() {
        // ACTION_SENDTO with a mailto URI limits handlers to email apps, and the chooser lets the
        // user pick one each time.
        tryStartActivity(
                Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:support@app.example")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
                    putExtra(Intent.EXTRA_SUBJECT, getString(SUPPORT_SUBJECT_RES))
                    putExtra(Intent.EXTRA_TEXT, getMessageTemplate())
                }.let {
                    Intent.createChooser(it, getString(R.string.contact_support_label))
                }
        )
    }

    private fun setupClickListeners() {
        binding.floatingMenu.home.setOnClickListener {
            navigateToLanding().subscribe().addTo(viewDisposable)
        }
        // The settings button scrolls this screen back to the top rather than navigating.
        binding.floatingMenu.settings.setOnClickListener { binding.links.smoothScrollTo(0, 0) }
        binding.floatingMenu.search.setOnClickListener {
            navigator
                    .navigate(SearchArguments(origin = Origin.SETTINGS).toIntent())
                    .subscribe()
                    .addTo(viewDisposable)
        }
    }

    // Makes the avatar square, filling the profile row's height minus its vertical margins
    private fun sizeAvatar() {
        (binding.optionProfile.parent as View).withKnownDimensions { _, height ->
            binding.avatar.layoutParams = binding.avatar
                    .layoutParams
                    .apply {
                        // Example: a parent height of 120 with top and bottom margins of 10 gives
                        // a 100 by 100 avatar.
                        width =
                                height -
                                        ((this as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) -
                                        ((this as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                        this.height = width
                    }
            // Start padding is the full parent height plus the avatar's end margin, so with height
            // 120 and end margin 8 the row text starts 128 from the start edge and clears the
            // avatar.
            binding.optionProfile.setPaddingRelative(
                    height + ((binding.avatar.layoutParams as? ViewGroup.MarginLayoutParams)
                            ?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0),
                    binding.optionProfile.paddingTop,
                    binding.optionProfile.paddingEnd,
                    binding.optionProfile.paddingBottom
            )
        }
    }

    /**
     * popInclusively = true asks navigation to also drop the target from the back stack; the
     * home-screen event is logged only after navigation succeeds.
     */
    private fun navigateToLanding() =
        navigator.navigate(
            LandingArguments().toIntent(),
            NavOptions(
                popInclusively = true
            )
        ).doOnSuccess {
                eventLogger.log(Event.VIEW_HOME_SCREEN) {
                    origin("Settings")
                }
            }

    private fun observeLoginState() {
        // switchMapSingle drops any pending details request when the login state changes, so stale
        // details from an earlier state are not shown.
        authApi.loginState().switchMapSingle { authApi.accountDetailsState() }
                .filter { isAdded } // Skip updates while the fragment is not attached
                .observeOn(schedulers.main())
                .subscribe {
                    when (it) {
                        is AccountDetailsState.Available -> {
                            binding.optionProfile.setPropertyName(
                                    it.accountDetails.personalProfile.username
                            )
                            binding.optionProfile.setPropertyExplanation(
                                    getString(R.string.settings_message_profile)
                            )
                            // A null avatar URL becomes empty, which shows the placeholder image.
                            showAvatar(it.accountDetails.personalProfile.avatarImageUrl.orEmpty())
                        }
                        is AccountDetailsState.Unavailable -> {
                            showAvatar("")
                            binding.optionProfile.setPropertyName(
                                    getString(R.string.settings_title_sign_in)
                            )
                            binding.optionProfile.setPropertyExplanation(
                                    getString(R.string.settings_message_profile)
                            )
                        }
                    }
                }
                .addTo(viewDisposable)
    }

    private fun showAvatar(avatarUrl: String) {
        // An empty URL, whether from a signed-out user or a missing avatar, uses the bundled
        // placeholder instead of the image loader.
        if (avatarUrl.isEmpty()) {
            binding.avatar.setImageResource(R.drawable.user_placeholder)
        } else {
            imageLoader.load(avatarUrl).into(binding.avatar)
        }
    }

    companion object {
        private val SUPPORT_SUBJECT_RES = R.string.contact_support_subject
    }
}
