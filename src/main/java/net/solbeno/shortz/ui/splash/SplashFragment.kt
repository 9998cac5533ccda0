/*
 * Shows the splash layout for at least a fixed minimum time, counted from view creation, and
 * removes itself once the main view model reports that the main navigation arguments are ready.
 * Fields are injected in onViewCreated, before onStart uses them. Each onStart starts a new
 * subscription, and onStop clears it.
 */
package net.solbeno.shortz.ui.splash

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.math.max
import net.solbeno.arch.core.ViewModelFactory
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.nav.api.Navigator
import net.solbeno.shortz.R
import net.solbeno.shortz.ktx.appComponent
import net.solbeno.shortz.ui.main.MainViewModel
import net.solbeno.shortz.ui.model.InitialNavigationPhase

class SplashFragment : Fragment(R.layout.splash_fragment) {
    private var createTime = 0L

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var schedulers: RxSchedulers

    @Inject
    lateinit var vmFactory: ViewModelFactory

    /**
     * Scoped to the activity, so the splash and the main screen share one MainViewModel. It is
     * first read in onStart, after injection has set vmFactory.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity(), vmFactory).get(MainViewModel::class.java)
    }

    private val disposable = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initFields()
    }

    override fun onStart() {
        super.onStart()
        startAnimation()
    }

    override fun onStop() {
        disposable.clear()
        super.onStop()
    }

    private fun initFields() {
        requireContext().appComponent.inject(this)
        createTime = now()
    }

    private fun startAnimation() {
        // Counts only the time still left; for example, 1500 ms after creation this asks for 2500
        // ms, and after 5000 ms max clamps it to 0.
        val minAnimationTimeMillis = max (MINIMUM_SPLASH_DURATION_MILLIS - (now() - createTime), 0L)
        mainViewModel.startSplashAnimation(minAnimationTimeMillis)

        mainViewModel.getInitialNavigationPhase()
            .filter { it.isAtLeast(InitialNavigationPhase.MainArgumentsReady::class.java) }
            .firstElement()
            .doOnSuccess {
                navigateAway()
            }.subscribe()
            .addTo(disposable)
    }

    private fun navigateAway() {
        // Skips the removal if the state is already saved, because commit would throw at that
        // point.
        if (!isStateSaved) {
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
        }
    }

    private fun now() = SystemClock.uptimeMillis()

    companion object {
        private const val MINIMUM_SPLASH_DURATION_MILLIS = 4000L
    }
}
