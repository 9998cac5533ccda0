/*
 * Application that builds the dependency graph lazily and in a fixed chain. CoreApi comes first,
 * then NetworkApi from it, then ConfigApi from both, and finally AppComponent from all three.
 * Those objects are served to callers through LookupHost.lookup. onCreate injects the fields,
 * configures Crashlytics collection, runs every app hook and registers the activity provider.
 * AppComponent sits in a resettable lazy, so it can be rebuilt. Subclasses can override the
 * component factory, the test flag and the strict-mode setup.
 */
package net.solbeno.shortz

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.threetenabp.AndroidThreeTen
import dagger.internal.DoubleCheck
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import javax.inject.Provider
import net.solbeno.config.api.AppHook
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.AppPreferences
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.CoreApi
import net.solbeno.core.api.LookupHost
import net.solbeno.core.api.ResettableLazy
import net.solbeno.core.impl.DaggerCoreComponent
import net.solbeno.core.impl.resettableLazy
import net.solbeno.nav.api.Navigator
import net.solbeno.network.api.NetworkApi
import net.solbeno.network.impl.DaggerNetworkComponent
import net.solbeno.config.impl.DaggerConfigComponent
import net.solbeno.shortz.log.CrashTree
import net.solbeno.shortz.util.ImmutableAppInfo
import net.solbeno.zeppa.event.core.EventLogger
import timber.log.Timber

open class MainApplication : Application(), LookupHost {

    @SuppressLint("LogNotTimber")
    companion object {
        /**
         * Runs once when the class is initialized, so Timber and the Rx error handler are in place
         * before onCreate.
         */
        init {
            Log.d("MainApplication", "Planting Timber trees.")
            Timber.plant(CrashTree())
            // Undelivered Rx errors are rethrown instead of being swallowed.
            RxJavaPlugins.setErrorHandler { throw it }
        }
    }

    /**
     * DoubleCheck.lazy builds the component on the first get and returns the same instance
     * afterwards, including across threads. isTestApplication is open, so a subclass override is
     * read when the component is first built.
     */
    private val coreApi = DoubleCheck.lazy(Provider<CoreApi> {
        DaggerCoreComponent
                .factory()
                .create(this, BuildInfo(
                        false,
                        "shortz.android",
                        "release",
                        "2.16.0",
                        21600000,
                        Build.VERSION.SDK_INT,
                        ImmutableAppInfo.newInstance(this).apiBaseUrl,
                        "market",
                        "net.solbeno.shortz",
                        isTestApplication()
                ))
    })

    /**
     * Calling get here forces CoreApi to be built first.
     */
    private val networkApi = DoubleCheck.lazy(Provider<NetworkApi> {
        DaggerNetworkComponent
                .factory()
                .create(coreApi.get())
    })

    private val configApi = DoubleCheck.lazy(Provider<ConfigApi> {
        DaggerConfigComponent.factory().create(coreApi.get(), networkApi.get())
    })

    /**
     * reset drops only the cached component, and the next access rebuilds it through
     * appComponentFactory. The Core, Network and Config instances are not reset, so a rebuilt
     * component reuses them.
     */
    private val resettableAppComponent: ResettableLazy<AppComponent> = resettableLazy { appComponentFactory() }
    val appComponent: AppComponent
        get() = resettableAppComponent.value

    @Inject
    lateinit var activityProvider: TopActivityProvider

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var buildInfo: BuildInfo

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var navigatorStateController: NavigatorStatePersistor

    /**
     * Every branch first builds the app component, even for the three core APIs. Casts are
     * unchecked. An unknown class with no entry in the lookup map returns null.
     */
    override fun <T> lookup(klass: Class<T>): T? {
        val appComponent = appComponent
        // Known APIs first, then fall back to the component lookup map.
        return when (klass) {
            AppComponent::class.java -> {
                appComponent as T
            }
            CoreApi::class.java -> {
                coreApi.get() as T
            }
            NetworkApi::class.java -> {
                networkApi.get() as T
            }
            ConfigApi::class.java -> {
                configApi.get() as T
            }
            else -> {
                appComponent.lookupComponents()[klass]?.let { it.get() as T }
            }
        }
    }

    /**
     * super.onCreate is called inside onCreateApplication instead, hence the lint suppression.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate() {
        onCreateApplication()
    }

    protected open fun appComponentFactory(): AppComponent {
        return DaggerAppComponent
                .factory()
                .create(configApi.get(), networkApi.get(), coreApi.get())
    }

    protected open fun isTestApplication(): Boolean = false

    protected open fun setupStrictModePolicy() {
    }

    protected fun onCreateApplication() {
        super.onCreate()

        setupStrictModePolicy()

        AndroidThreeTen.init(this)

        // Must run before the lines below, which read the injected buildInfo and activityProvider.
        appComponent.inject(this)

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(!buildInfo.isDebug)

        // Hooks run in the Set's iteration order.
        appComponent.appHooks().forEach { hook ->
            hook.invoke(this)
        }

        registerActivityLifecycleCallbacks(activityProvider)
    }

    @VisibleForTesting
    protected fun resetAppComponent() {
        resettableAppComponent.reset()
    }

}
