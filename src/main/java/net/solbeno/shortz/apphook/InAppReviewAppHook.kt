/*
 * On app start, checks once whether the in-app review flag is on and, if so, whether at least one
 * episode has been completed. Only then does it switch to the main thread and request a review
 * flow from the Play review library. When that request succeeds and an activity is available, it
 * logs LAUNCH_REVIEW and launches the flow over that activity. The subscription is added to a
 * CompositeDisposable held by this hook.
 */
package net.solbeno.shortz.apphook

import android.app.Application
import android.widget.Toast
import com.google.android.play.core.review.ReviewManagerFactory
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import net.solbeno.config.api.AppConfig
import net.solbeno.config.api.AppHook
import net.solbeno.core.api.ActivityProvider
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.event.schema.Event
import net.solbeno.zeppa.event.core.EventLogger

class InAppReviewAppHook @Inject constructor(
    private val eventLogger: EventLogger,
    private val episodeProgress: EpisodeProgress,
    private val activityProvider: ActivityProvider,
    private val appConfig: AppConfig,
    private val schedulers: RxSchedulers,
    private val buildInfo: BuildInfo,
) : AppHook {

    private val disposable = CompositeDisposable()

    override fun invoke(app: Application) {
        appConfig
            .featureFlags()
            .firstElement()
            .filter { it.isInAppReviewEnabled }
            .flatMap { episodeProgress.allCompletedEpisodes().firstElement() }
            .filter { it.isNotEmpty() }
            .observeOn(schedulers.main())
            .subscribe { showInAppReview(app) }
            .addTo(disposable)
    }

    private fun showInAppReview(application: Application) {
        // Debug builds show a toast each time a review is requested, whether or not the dialog
        // later appears.
        if (buildInfo.isDebug) {
            Toast.makeText(application,
                "Requesting to show in app review dialog",
                Toast.LENGTH_LONG).show()
        }
        val manager = ReviewManagerFactory.create(application)


        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // If no activity is available when the request completes, the flow is not launched
                // and no event is logged.
                activityProvider.activity?.let { activity ->
                    eventLogger.log(Event.LAUNCH_REVIEW)
                    manager.launchReviewFlow(activity, task.result)
                }
            }
        }

    }
}
