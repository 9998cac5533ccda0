/*
 * Sets up ads for an activity as a Completable, is a LifecycleObserver, and exposes an
 * onTosAccepted hook.
 */
package net.solbeno.shortz.ads

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import io.reactivex.rxjava3.core.Completable

interface AdsInitializer : LifecycleObserver {

    fun initialize(activity: AppCompatActivity): Completable

    fun onTosAccepted()
}
