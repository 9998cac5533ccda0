/*
 * MainActivity runs the app's startup navigation and hosts its screens. In onCreate it injects its
 * dependencies and records in MainViewModel whether a splash should play and where the launch came
 * from (deeplink, push or ordinary). On every onStart it subscribes, until onStop, to ads
 * initialization, force-upgrade config and the view model's navigation phases. The main-arguments
 * phase waits for the terms-of-service check, which may add TOS, demographics and interests
 * dialogs, then opens the main screen for that origin and may ask for an in-app review. Back and
 * finish go through the Navigator, and audio moves to a foreground service while the activity is
 * stopped.
 */
package net.solbeno.shortz.ui.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import io.reactivex.internal.functions.Functions
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.solbeno.arch.core.ViewModelFactory
import net.solbeno.arch.ktx.addTo
import net.solbeno.config.api.AppConfig
import net.solbeno.config.api.ConfigApi
import net.solbeno.config.api.ConfigData
import net.solbeno.config.api.ConfigTrigger
import net.solbeno.config.api.ForceUpgradeType
import net.solbeno.config.api.TermsOfService
import net.solbeno.core.api.AppPreferences
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.RetryWhenConfigReady
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.log
import net.solbeno.inflater.CornerRadiusHook
import net.solbeno.inflater.CornerRadiusPercentHook
import net.solbeno.inflater.CropCircleHook
import net.solbeno.inflater.LayoutInflaterBuilder
import net.solbeno.media.api.MediaApi
import net.solbeno.media.api.PlayerState
import net.solbeno.media.impl.service.AudioForegroundService
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.Navigator
import net.solbeno.nav.api.arguments.DemographicsDialogArguments
import net.solbeno.nav.api.arguments.InterestsArguments
import net.solbeno.onboarding.api.HasOnboardingRequirements
import net.solbeno.onboarding.dialog.common.TosDialog
import net.solbeno.onboarding.dialog.deeplink.DeeplinkTosDialog
import net.solbeno.onboarding.dialog.ordinary.OrdinaryTosDialog
import net.solbeno.onboarding.dialog.updated.UpdatedTosDialog
import net.solbeno.shortz.R
import net.solbeno.shortz.ads.AdConsent
import net.solbeno.shortz.ads.AdsInitializer
import net.solbeno.shortz.ads.ConsentData
import net.solbeno.shortz.ktx.appComponent
import net.solbeno.shortz.ktx.isExternalDeeplink
import net.solbeno.shortz.ktx.isFromPushMessage
import net.solbeno.shortz.ktx.getPushMessageDeeplink
import net.solbeno.shortz.log.applifecycle.AppLifecycleLoggingManager
import net.solbeno.shortz.profile.features.demograph.ui.DemographicsDialog
import net.solbeno.shortz.profile.features.interest.ui.InterestsDialog
import net.solbeno.shortz.ui.model.InitialNavigationPhase
import net.solbeno.shortz.ui.model.MainScreenOrigin
import net.solbeno.subscription.SubscriptionApi
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.ui.ktx.visible
import net.solbeno.zeppa.event.core.EventLogger
import timber.log.Timber

/**
 * It implements TosDialog.TosCallback through onTosAccepted. The members marked override come from
 * HasOnboardingRequirements and are filled by the same injection as the other fields.
 */
class MainActivity : AppCompatActivity(), TosDialog.TosCallback, HasOnboardingRequirements {

    @Inject lateinit var episodeProgress: EpisodeProgress
    @Inject lateinit var subscriptionApi: SubscriptionApi
    @Inject lateinit var appConfig: AppConfig
    @Inject override lateinit var eventLogger: EventLogger
    @Inject lateinit var vmFactory: ViewModelFactory
    @Inject lateinit var buildInfo: BuildInfo
    @Inject override lateinit var configApi: ConfigApi
    @Inject override lateinit var navigator: Navigator
    @Inject override lateinit var appPreferences: AppPreferences
    @Inject override lateinit var adConsent: AdConsent
    @Inject override lateinit var adsInitializer: AdsInitializer
    @Inject override lateinit var schedulers: RxSchedulers
    @Inject lateinit var mediaApi: MediaApi
    @Inject lateinit var toaster: Toaster
    @Inject lateinit var termsOfService: TermsOfService
    @Inject lateinit var lifecycleLoggingManager: AppLifecycleLoggingManager

    /**
     * Becomes true just before the main screen is navigated to. The next finish() call then only
     * shows an exit toast and resets this flag, so a second finish() is needed to close the
     * activity.
     */
    private var showCloseAppToast: Boolean = false
    /**
     * True when onCreate got a saved bundle. It suppresses the splash, the back-stack clear and
     * the ordinary-origin navigation, so the navigation state restored with the activity is kept
     * as it is.
     */
    private var restoringFromState: Boolean = false

    /**
     * The view model is created on first access, in prepareInitialNavigation during onCreate. That
     * is after injection has set vmFactory, which is lateinit and would throw if read earlier.
     */
    val viewModel: MainViewModel by lazy {
        ViewModelProvider(this, vmFactory).get(MainViewModel::class.java)
    }

    /**
     * The view is looked up on each access, so it only resolves after setContentView has run.
     */
    private val backgroundImage: View
        get() = findViewById(R.id.backgroundImage)

    /**
     * The base context is wrapped in an inflater with eight hooks: five corner-radius hooks (all
     * corners, top, start, end and bottom), one crop-circle hook and two percent-based radius
     * hooks (height and width). Each hook is keyed to one theme attribute, so views inflated
     * through this context can use those attributes.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            LayoutInflaterBuilder(false)
                .hook(CornerRadiusHook(R.attr.solbenoCornerRadius, null))
                .hook(
                    CornerRadiusHook(
                        attrResId = R.attr.solbenoCornerRadiusTop,
                        cornerPosition = CornerRadiusHook.CornerPosition.TOP
                    )
                )
                .hook(
                    CornerRadiusHook(
                        attrResId = R.attr.solbenoCornerRadiusStart,
                        cornerPosition = CornerRadiusHook.CornerPosition.START
                    )
                )
                .hook(
                    CornerRadiusHook(
                        attrResId = R.attr.solbenoCornerRadiusEnd,
                        cornerPosition = CornerRadiusHook.CornerPosition.END
                    )
                )
                .hook(
                    CornerRadiusHook(
                        attrResId = R.attr.solbenoCornerRadiusBottom,
                        cornerPosition = CornerRadiusHook.CornerPosition.BOTTOM
                    )
                )
                .hook(CropCircleHook(R.attr.solbenoCropCircle))
                .hook(
                    CornerRadiusPercentHook(
                        attrResId = R.attr.solbenoCornerRadiusHeightPercent,
                        dimension = CornerRadiusPercentHook.Dimension.HEIGHT
                    )
                )
                .hook(
                    CornerRadiusPercentHook(
                        attrResId = R.attr.solbenoCornerRadiusWidthPercent,
                        dimension = CornerRadiusPercentHook.Dimension.WIDTH
                    )
                )
                .install(newBase)
        )
    }

    /**
     * The player's current state is read once. Only Playing or Buffering starts
     * AudioForegroundService, so audio keeps a foreground service while the activity is not
     * visible. onStart and onDestroy stop that service again.
     */
    override fun onStop() {
        super.onStop()
        lifecycleLoggingManager.onStop()
        mediaApi
            .audioPlayer()
            .state()
            .firstOrError()
            .filter { it is PlayerState.Playing || it is PlayerState.Buffering }
            .subscribe { startService(Intent(this, AudioForegroundService::class.java)) }
    }

    /**
     * Subscriptions added with ON_STOP are disposed at onStop. Ads setup, the force-upgrade watch
     * and phase observation are therefore rebuilt on every start.
     */
    override fun onStart() {
        super.onStart()
        lifecycleLoggingManager.onStart()
        stopService(Intent(this, AudioForegroundService::class.java))
        initAds()

        // Every config emission whose forceUpgrade is not NONE shows a dialog, built on the main
        // scheduler.
        configApi
            .config()
            .configData()
            .filter { it.forceUpgrade != ForceUpgradeType.NONE }
            .map { it.forceUpgrade }
            .observeOn(schedulers.main())
            .subscribe(::showForceUpgradeDialog)
            .addTo(this, Lifecycle.Event.ON_STOP)

        // The origin is recomputed from the current intent when a phase arrives, so an intent
        // replaced by onNewIntent is taken into account.
        observeInitialNavigationPhase().addTo(this, Lifecycle.Event.ON_STOP)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so every lateinit field is set before the
        // superclass restores state or any callback runs.
        applicationContext.appComponent.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.main)

        // This must be set before prepareInitialNavigation, which reads it through
        // shouldShowSplashAnimation.
        restoringFromState = savedInstanceState != null

        lifecycleLoggingManager
            .onCreate(
                intent = intent,
                savedInstanceState = savedInstanceState
            )

        prepareInitialNavigation()

        // A subscription with no handlers keeps the navigator's destination stream active for as
        // long as this activity holds it through addTo.
        navigator
            .currentDestination()
            .subscribe()
            .addTo(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopService(Intent(this, AudioForegroundService::class.java))
    }

    /**
     * The deeplink test comes first, so an intent whose data is an external deeplink counts as
     * DEEPLINK even when it also comes from a push message.
     */
    private fun getOrigin(intent: Intent): MainScreenOrigin {
        return when {
            intent.data.isExternalDeeplink() -> MainScreenOrigin.DEEPLINK
            intent.isFromPushMessage() -> MainScreenOrigin.PUSH
            else -> MainScreenOrigin.ORDINARY
        }
    }

    /**
     * The splash only plays for a fresh launcher start: this activity is the task root, was
     * started with ACTION_MAIN and is not being recreated.
     */
    private val shouldShowSplashAnimation: Boolean
        get() = isTaskRoot && intent?.action == Intent.ACTION_MAIN && !restoringFromState

    /**
     * Each attempt is limited to 10 seconds. Failures, timeouts included, are retried as
     * RetryWhenConfigReady decides. Errors that remain are logged and turned into completion, so
     * ads problems do not reach the activity.
     */
    private fun initAds() {
        adsInitializer
            .initialize(activity = this)
            .timeout(10L, TimeUnit.SECONDS)
            .retryWhen(RetryWhenConfigReady(configApi, schedulers))
            .doOnError { Timber.d(it, "Unable to initialize ads!") }
            .onErrorComplete()
            .subscribe()
            .addTo(this, Lifecycle.Event.ON_STOP)
    }

    /**
     * Debug builds first show a toast. The review flow is launched, and LAUNCH_REVIEW logged, only
     * when the review request task succeeds; a failed request is dropped.
     */
    private fun showInAppReview() {
        if (buildInfo.isDebug) {
            Toast
                .makeText(
                    this,
                    "Requesting to show in app review dialog",
                    Toast.LENGTH_LONG
                )
                .show()
        }

        val manager: ReviewManager = ReviewManagerFactory.create(this)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                eventLogger.log(Event.LAUNCH_REVIEW)

                // We got the ReviewInfo object
                manager.launchReviewFlow(this, request.result)
            }
        }
    }

    /**
     * The splash flag is computed once and used both for the view model and for the background
     * image. For example, a fresh launcher start shows the image, while an ACTION_VIEW start or a
     * recreation hides it.
     */
    private fun prepareInitialNavigation() {
        val shouldShowSplashAnimation = shouldShowSplashAnimation
        viewModel.setSplashAnimationShouldShow(shouldShowSplashAnimation)
        backgroundImage.visible(shouldShow = shouldShowSplashAnimation)
        viewModel.setMainScreenOrigin(getOrigin(intent))
    }

    private fun observeInitialNavigationPhase(): Disposable {
        // Splash arguments are navigated to right away. Main arguments run the whole post-splash
        // sequence, and any other phase completes with no effect.
        return viewModel.getInitialNavigationPhase().flatMapCompletable { initialNavigationPhase ->
            when (initialNavigationPhase) {
                is InitialNavigationPhase.SplashArgumentsReady -> navigate(initialNavigationPhase.args)
                is InitialNavigationPhase.MainArgumentsReady ->
                    launchScreensAfterSplashAnimation(
                        origin = getOrigin(intent),
                        args = initialNavigationPhase.args
                    )
                else -> Completable.complete()
            }
        }.subscribe()
    }

    /**
     * After the back-stack step, the sequence hides the background and arms the exit toast on the
     * main thread, navigates by origin and tells the view model the main screen is open. It then
     * reads feature flags once. A review is shown only if in-app review is enabled and at least
     * one completed episode exists. With the flag off, the filter empties the chain and it
     * completes without a review.
     */
    private fun launchScreensAfterSplashAnimation(
        origin: MainScreenOrigin,
        args: NavArguments
    ): Completable {
        // Only the first emission of the TOS check is used; the back stack is cleared before the
        // main screen is pushed, so the splash destination is not left below it. A recreated
        // activity keeps the back stack it restored.
        return openTosAndDemographicsIfNeeded()
            .firstElement()
            .flatMapCompletable { if (restoringFromState) Completable.complete() else navigator.clearBackStack() }
            .observeOn(schedulers.main())
            .doOnComplete {
                // Hiding the image ends the splash background; observeOn above keeps this on the
                // main thread.
                backgroundImage.visibility = View.GONE
                showCloseAppToast = true
            }
            .andThen(navigateToMainScreen(origin = origin, args = args))
            .doOnComplete { viewModel.openMainScreen() }
            .andThen(appConfig.featureFlags())
            .firstElement()
            .filter { flags -> flags.isInAppReviewEnabled }
            .flatMap { episodeProgress.allCompletedEpisodes().firstElement() }
            .filter { completedEpisodes -> completedEpisodes.isNotEmpty() }
            .observeOn(schedulers.main())
            .doOnSuccess { showInAppReview() }
            .ignoreElement()
    }

    /**
     * ORDINARY navigates to the main arguments unless the activity is restoring. DEEPLINK and PUSH
     * always navigate to the main arguments first, then to the intent's own target. Those two
     * branches turn any navigation error into completion, so the feature-flag and review steps
     * still run; errors from the ORDINARY branch are passed on.
     */
    private fun navigateToMainScreen(origin: MainScreenOrigin, args: NavArguments): Completable =
        when (origin) {
            MainScreenOrigin.ORDINARY -> {
                when {
                    restoringFromState -> {
                        Completable.complete()
                    }
                    else -> navigate(args)
                }
            }
            MainScreenOrigin.DEEPLINK -> navigate(args)
                .andThen(
                    when {
                        // The deeplink is only handled when the current intent carries data;
                        // otherwise the branch ends after the main screen.
                        intent.data != null -> handleDeepLink(intent)
                        else -> Completable.complete()
                    }
                )
                .onErrorComplete()
            MainScreenOrigin.PUSH -> navigate(args)
                .andThen(navigateToPushMessageDestination(intent))
                .onErrorComplete()
        }

    /**
     * The navigator's result value is dropped; only completion or error is kept.
     */
    private fun navigate(args: NavArguments): Completable {
        return navigator
            .navigate(args.toIntent())
            .ignoreElement()
    }

    /**
     * Each emission of the TOS check yields one Unit, or none. When acceptTos is false, Unit comes
     * at once and the main screen goes ahead. Otherwise the consent dialog chain runs and yields
     * Unit as soon as the dialogs are added, not when the user accepts. If that chain is empty,
     * the emission yields nothing and the caller's firstElement keeps waiting.
     */
    private fun openTosAndDemographicsIfNeeded(): Flowable<Unit> =
        termsOfService
            .shouldShowTosDialog()
            .flatMapMaybe { tosDialogData ->
                if (tosDialogData.acceptTos) {
                    // acceptedOldTos becomes waitConsent in resolveTosDialog, which selects
                    // UpdatedTosDialog when it is true.
                    Maybe.just(tosDialogData.acceptedOldTos)
                        .map {
                            try {
                                // If reading the preference throws, false is used, so demographics
                                // and interests are skipped and only the TOS dialog is added.
                                it to appPreferences.showAppOnboarding
                            } catch (e: Exception) {
                                it to false
                            }
                        }
                        .observeOn(schedulers.main())
                        .flatMap { (acceptedOldTos, showAppOnboarding) ->
                            showConsentDialog(
                                acceptedOldTos = acceptedOldTos,
                                showDemographicsAndInterests = showAppOnboarding
                            )
                        }
                        .map { Unit }
                } else {
                    Maybe.just(Unit)
                }
            }

    /**
     * The push deeplink becomes the data of an ACTION_VIEW intent given to the navigator.
     */
    private fun navigateToPushMessageDestination(intent: Intent): Completable {
        return navigator
            .navigate(Intent(Intent.ACTION_VIEW, intent.getPushMessageDeeplink()))
            .ignoreElement()
    }

    /**
     * setIntent makes later reads of intent, such as getOrigin, resolveTosDialog and
     * navigateToMainScreen, see the new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        setIntent(intent)

        lifecycleLoggingManager.onNewIntent(intent)

        when {
            // Push intents navigate to their push destination, with errors dropped.
            intent.isFromPushMessage() -> {
                navigateToPushMessageDestination(intent)
                    .onErrorComplete()
                    .subscribe()
                    .addTo(this)
            }
        }

        // Every new intent, push or not, is also handed to handleDeepLink once the first config
        // data is available. If no config data arrives, nothing is handled.
        configData()
            .flatMapCompletable { handleDeepLink(intent) }
            .onErrorComplete()
            .subscribe()
            .addTo(this)
    }

    /**
     * Navigation errors are logged at debug level and still passed on; each caller adds
     * onErrorComplete.
     */
    private fun handleDeepLink(intent: Intent): Completable {
        return navigator
            .navigate(intent)
            .observeOn(schedulers.main())
            .doOnError { Timber.d(it) }
            .ignoreElement()
    }

    /**
     * The navigator handles back; success does nothing. Only an error falls back to the default
     * back handling, and only if fragment state is not yet saved. That default can reach finish()
     * below, so the first fallback after the main screen shows the exit toast.
     */
    override fun onBackPressed() {
        navigator
            .navigateBack()
            .subscribe(
                { Functions.EMPTY_ACTION },
                {
                    // Fall back to the default back handling unless the fragment state is already saved.
                    if (!supportFragmentManager.isStateSaved) {
                        super.onBackPressed()
                    }
                }
            )
            .addTo(this)
    }

    /**
     * Exit takes two steps. While showCloseAppToast is set, finish() only shows the toast and
     * clears the flag. The next call clears the navigator's back stack and then really finishes.
     * Before the main screen is shown the flag is false, so the second path runs at once.
     */
    override fun finish() {
        if (showCloseAppToast) {
            toaster.makeToast(getString(R.string.confirm_exit_toast_message)).show()
            showCloseAppToast = false
        } else {
            navigator
                .clearBackStack()
                .onErrorComplete() // Quick Fix for crash where this was called after onSavedInstanceState
                .andThen(Completable.fromAction { super.finish() })
                .subscribe()
                .addTo(this)
        }
    }

    /**
     * On the io scheduler, the first config data's acceptTos value is taken as the TOS hash. It is
     * logged with the acceptance event and stored, onboarding is switched off, and a forced config
     * update is scheduled with the APP_STARTUP trigger. With no config data, nothing is stored.
     */
    override fun onTosAccepted() {
        adsInitializer.onTosAccepted()
        configData()
            .map(ConfigData::acceptTos)
            .subscribeOn(schedulers.io())
            .subscribe { tosHash ->
                eventLogger.log(Event.ACCEPT_TERMS_OF_SERVICE) { id(tosHash) }
                // With this false, later TOS checks pass false as showDemographicsAndInterests, so
                // the onboarding dialogs are not added again.
                appPreferences.showAppOnboarding = false
                appPreferences.tosAcceptedHash = tosHash

                configApi.scheduler().scheduleForceUpdate(trigger = ConfigTrigger.APP_STARTUP)
            }
            .addTo(this)
    }

    private fun showForceUpgradeDialog(type: ForceUpgradeType) {
        when (type) {
            // The button calls super.finish(), which skips this class's exit-toast and back-stack
            // logic. The dialog cannot be cancelled, so leaving the app is the only way out of it.
            ForceUpgradeType.WEB -> AlertDialog.Builder(this)
                .setTitle(R.string.unsupported_device)
                .setMessage(R.string.no_longer_supported)
                .setPositiveButton(R.string.exit_shortz) { _, _ -> super.finish() }
                .setCancelable(false)
                .show()
            // The update button opens the app's store page for buildInfo.packageName; the dialog
            // cannot be cancelled either. Force-upgrade types other than WEB and STORE show
            // nothing.
            ForceUpgradeType.STORE -> AlertDialog.Builder(this)
                .setTitle(R.string.new_version_available)
                .setMessage(R.string.new_version_message)
                .setPositiveButton(R.string.update) { _, _ ->
                    val storeUrl = "https://play.google.com/store/apps/details?id=${buildInfo.packageName}"
                    // ActivityNotFoundException, raised when no app can view the store link, is
                    // only logged.
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)))
                    } catch (e: ActivityNotFoundException) {
                        Timber.e(e)
                    }
                }
                .setCancelable(false)
                .show()
            else -> Unit
        }
    }

    /**
     * The first consent data is read and reduced to its two URLs, the TOS variant is chosen, and
     * the view model is asked whether the interests picker belongs in onboarding. If consent data
     * is empty, the Maybe is empty and no dialog is shown.
     */
    private fun showConsentDialog(
        acceptedOldTos: Boolean,
        showDemographicsAndInterests: Boolean
    ): Maybe<Triple<TosDialog, ConsentData, Boolean>> {
        return adConsent
            .consentData()
            .firstElement()
            .map { ConsentData(privacyPolicyUrl = it.privacyPolicyUrl, vendorsListUrl = it.vendorsListUrl) }
            .observeOn(schedulers.main())
            .map { resolveTosDialog(waitConsent = acceptedOldTos, showInterests = showDemographicsAndInterests) to it }
            .flatMapSingle { (tosDialog, consentData) ->
                viewModel
                    .showInterestsPickerInOnboarding()
                    .map { third -> Triple(tosDialog, consentData, third) }
            }
            .observeOn(schedulers.main())
            .doOnSuccess { (dialog, consentData, showInterests) ->
                if (buildInfo.isDebug) Timber.d("Showing consent dialog")
                // Interests need both the view model's answer and the onboarding flag. For
                // example, picker true with onboarding false adds only the TOS dialog.
                launchToSDialogWithDemographics(
                    data = consentData,
                    dialog = dialog,
                    showDemographics = showDemographicsAndInterests,
                    showInterests = showInterests && showDemographicsAndInterests
                )
            }
    }

    /**
     * Cases are tested in order. acceptedOldTos gives UpdatedTosDialog. Otherwise a launch without
     * an external deeplink, with onboarding on, gives OrdinaryTosDialog. Everything else, such as
     * a deeplink launch, gives DeeplinkTosDialog.
     */
    private fun resolveTosDialog(waitConsent: Boolean, showInterests: Boolean): TosDialog =
        when {
            waitConsent -> UpdatedTosDialog()
            !intent.data.isExternalDeeplink() &&
                showInterests -> OrdinaryTosDialog()
            else -> DeeplinkTosDialog()
        }

    private fun launchToSDialogWithDemographics(
        data: ConsentData,
        dialog: TosDialog,
        showDemographics: Boolean,
        showInterests: Boolean
    ) {
        // The two URLs are stored under these string keys in the TOS dialog's arguments.
        val bundle = Bundle().apply {
            putString("privacyPolicyUrl", data.privacyPolicyUrl)
            putString("vendorsListUrl", data.vendorsListUrl)
        }

        dialog.arguments = bundle

        // The resolver gets showInterests and supplies the step info passed to both onboarding
        // dialogs.
        val onboardingInfoResolver = OnboardingStepInfoResolver(resources, showInterests)

        val fm = supportFragmentManager
        // Nothing is added once state is saved, since commit would then throw. Nothing is added
        // either if any of the three tags is already present, so repeated TOS emissions or a
        // recreated activity do not stack duplicate dialogs.
        if (!fm.isStateSaved &&
            fm.findFragmentByTag(TAG_TOS) == null &&
            fm.findFragmentByTag(TAG_DEMOGRAPHIC) == null &&
            fm.findFragmentByTag(TAG_INTERESTS_PICKER) == null
        ) {
            // The three dialogs are added in one transaction in this order: interests and
            // demographics (both only while onboarding), then TOS last, so the TOS dialog sits on
            // top and is seen first, with the others underneath.
            fm.beginTransaction().apply {
                if (showInterests) {
                    add(
                        InterestsDialog().apply {
                            arguments = InterestsArguments(
                                stepInfo = onboardingInfoResolver.infoForInterestsPicker()
                            ).toBundle()
                        },
                        TAG_INTERESTS_PICKER
                    )
                }
                if (showDemographics) add(
                    DemographicsDialog().apply {
                        arguments = DemographicsDialogArguments(
                            stepInfo = onboardingInfoResolver.infoForDemographics()
                        ).toBundle()
                    },
                    TAG_DEMOGRAPHIC
                )
                add(dialog, TAG_TOS)
                commit()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result, whatever its request code, is passed to every fragment now in the manager,
        // so each fragment must filter by request code itself.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * This gives the first config data, or an empty Maybe if the stream completes without
     * emitting.
     */
    private fun configData(): Maybe<out ConfigData> {
        return configApi
            .config()
            .configData()
            .firstElement()
    }

    /**
     * These tags mark the onboarding dialogs so launchToSDialogWithDemographics can tell whether
     * they were already added.
     */
    companion object {

        private const val TAG_DEMOGRAPHIC = "profile_details_dialog"
        private const val TAG_INTERESTS_PICKER = "interests_picker"
        private const val TAG_TOS = "tos_dialog"
    }
}
