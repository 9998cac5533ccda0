/*
 * Tracks the AppCompatActivity most recently created or started and exposes it through
 * ActivityProvider. It is held as a weak reference, so activity can return null once the garbage
 * collector reclaims it, or before any such activity has appeared. When an activity is destroyed,
 * any fragment lifecycle callbacks stored for it are removed from the map and unregistered from
 * its fragment manager.
 */
package net.solbeno.shortz

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.core.api.ActivityProvider

@Singleton
class TopActivityProvider @Inject constructor(
) : Application.ActivityLifecycleCallbacks, ActivityProvider {

    /**
     * Weak so this singleton does not keep an activity alive.
     */
    private var activityRef: Reference<AppCompatActivity>? = null
    /**
     * A WeakHashMap keyed by activity drops entries whose activity has been collected.
     */
    private val fragmentCallbacks: MutableMap<Activity, FragmentManager.FragmentLifecycleCallbacks> = WeakHashMap()

    override val activity: AppCompatActivity?
        get() = activityRef?.get()

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is FragmentActivity) {
            fragmentCallbacks.remove(activity)?.let {
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(it)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is AppCompatActivity) {
            // Also set on start, so returning to an already created activity makes it current
            // again.
            activityRef = WeakReference(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is AppCompatActivity) {
            activityRef = WeakReference(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }
}
