/*
 * Finds views for the app's tests by id name, text, content description or enclosing module, and
 * sends taps as touch events. Searches walk windows() from the top window down and pass only
 * through shown views, so screens hidden behind are skipped.
 */
package net.solbeno.shortz.testing

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import net.solbeno.nav.api.arguments.EpisodeArguments
import net.solbeno.shortz.episode.feature.episode.ui.EpisodeFragment
import org.robolectric.Shadows.shadowOf

/** Whether a resumed fragment of type [T] is among the activity's top-level fragments. */
inline fun <reified T : Fragment> FragmentActivity.shows() =
    supportFragmentManager.fragments.any { it is T && it.isResumed }

/** The visible view with the resource id [name], in the top-most window that has one, or under [root]. */
fun viewWithId(name: String, root: View? = null): View? =
    (root?.let(::listOf) ?: windows().reversed()).firstNotNullOfOrNull { it.findVisible { view -> view.idName() == name } }

/** The visible text view showing [text], in the top-most window that has one. */
fun textView(text: String): TextView =
    windows().reversed().firstNotNullOfOrNull { it.findVisible { view -> view is TextView && view.text.toString() == text } }
        as? TextView ?: throw AssertionError("No visible \"$text\"")

/** The visible view (an icon) whose content description is [description], in the top-most window. */
fun describedAs(description: String): View? =
    windows().reversed().firstNotNullOfOrNull { it.findVisible { view -> view.contentDescription == description } }

/** The list of the module (or section) whose title shows [title]. */
fun listUnder(title: String): RecyclerView {
    // Climbs from the title's text view and searches each ancestor's subtree for a RecyclerView,
    // so the nearest list enclosing the title wins.
    var view: View? = textView(title)
    while (view != null) {
        (view as? ViewGroup)?.findVisible { it is RecyclerView }?.let { return it as RecyclerView }
        view = view.parent as? View
    }
    throw AssertionError("No list under \"$title\"")
}

/** The id of the episode that the last episode screen opened. */
fun openedEpisode(activity: FragmentActivity): String =
    EpisodeArguments(activity.supportFragmentManager.fragments.last { it is EpisodeFragment }.requireArguments()).itemId

/** A finger's tap on the view's centre (item clicks of the lists read touches, not clicks). */
fun tap(view: View) {
    // Global coordinates are used because the events are dispatched from the root view.
    val bounds = Rect().also { view.getGlobalVisibleRect(it) }
    val time = SystemClock.uptimeMillis()
    // DOWN, then UP 50 ms later, both with the same down time, so together they form one tap
    // gesture.
    for ((action, at) in listOf(MotionEvent.ACTION_DOWN to time, MotionEvent.ACTION_UP to time + 50)) {
        val event = MotionEvent.obtain(time, at, action, bounds.exactCenterX(), bounds.exactCenterY(), 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    // Lets the click that the touches posted run.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
}

private fun View.idName(): String =
    if (id == View.NO_ID) "" else runCatching { resources.getResourceEntryName(id) }.getOrDefault("")
