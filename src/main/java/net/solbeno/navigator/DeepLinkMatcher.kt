/*
 * Turns an intent's URI into a NavAction by scoring it against every route in a graph. Each
 * route's deep link and aliases are compared with the URI segment by segment, which gives a
 * weighted Matching. Matches without a positive weight are dropped, equal weights are rejected as
 * ambiguous, and the heaviest match wins. Its route arguments are merged with the intent extras,
 * the captured path parameters and the URI's own arguments.
 */
package net.solbeno.navigator

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.WorkerThread
import androidx.core.os.bundleOf
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.ArrayDeque
import net.solbeno.core.ktx.cloneBundle
import net.solbeno.core.ktx.equalsIgnoreCaseAndLocale
import net.solbeno.core.ktx.mergeWith
import net.solbeno.nav.api.NavRoute
import net.solbeno.nav.api.arguments

object DeepLinkMatcher {

    @WorkerThread
    fun matchDeepLink(graph: Set<NavRoute>, intent: Intent): Single<NavAction> {
        return Flowable.fromIterable(graph)
            .flatMapSingle { matchRoute(requireNotNull(intent.data) { "intent.data is null" }, it) }
            // Keep only routes that matched with a positive weight
            .filter { it.weight > 0 }
            .compose { flowable -> requireSingleDestination(intent, flowable) }
            .sorted { current, next -> next.weight.compareTo(current.weight) }
            // The route with the biggest weight wins
            .firstOrError()
            .onErrorResumeNext { error ->
                if (error is NoSuchElementException) {
                    // Replaces the message with the URI so that a failed lookup names the link
                    // that found no route.
                    Single.error(NoSuchElementException("${intent.data}"))
                } else {
                    Single.error(error)
                }
            }
            .map { matching -> makeAction(intent, matching) }
    }

    private fun matchRoute(uri: Uri, route: NavRoute): Single<Matching> {
        // Patterns are tried with the main deep link first and then each alias. The first one with
        // a positive weight is kept; otherwise the fallback below carries the default
        // Int.MIN_VALUE weight and is filtered out by the caller.
        return Flowable.fromIterable(
                listOf(route.deepLink) + route.deepLinkAliases,
            )
            .flatMapSingle { matchUriSegments(route, uri, it) }
            .filter { it.weight > 0 }
            .firstOrError()
            .onErrorReturnItem(
                Matching(
                    uri = uri,
                    route = route,
                    arguments =
                        bundleOf(
                            "logName" to route.logName,
                        ),
                ),
            )
    }

    private fun matchUriSegments(route: NavRoute, uri: Uri, pattern: String): Single<Matching> {
        return Single.fromCallable {
                val uriSegments = ArrayDeque(uri.pathSegments)
                val patternSegments = ArrayDeque(Uri.parse(pattern).pathSegments)
                if (uriSegments.size != patternSegments.size) {
                    throw Exception("Segments counts mismatch")
                }
                var weight = 0
                val bundle = Bundle()
                // Exact segment match weighs 4, wildcard 1, parameter per matchSegment
                while (uriSegments.isNotEmpty() && patternSegments.isNotEmpty()) {
                    val actual = uriSegments.pop()
                    val expected = patternSegments.pop()
                    weight +=
                        if (expected.equalsIgnoreCaseAndLocale(actual)) {
                            4
                        } else if ("*" == expected) {
                            1
                        } else {
                            matchSegment(expected, actual, bundle)
                        }
                }
                // A {logName} parameter captured from the path takes precedence over the route's
                // own logName.
                if (bundle.getString("logName") == null) {
                    bundle.putString("logName", route.logName)
                }
                Matching(
                    uri = uri,
                    route = route,
                    arguments = bundle,
                    weight = weight,
                    pattern = pattern,
                )
            }
            .onErrorReturnItem(Matching(uri = uri, route = route))
    }

    /**
     * The greedy group captures everything between the outermost braces of the segment.
     */
    val PARAM = "\\{(.+)\\}".toRegex()

    // Matches a "{name}" or "{name=value}" pattern segment and stores the actual value under name
    private fun matchSegment(pattern: String, actual: String, bundle: Bundle): Int {
        val match = PARAM.matchEntire(pattern) ?: throw Exception("$actual doesn't match to $pattern")
        // The appended "" guarantees two parts: "{id}" gives name "id" and an empty default,
        // "{tab=home}" gives "tab" and "home", and "{a=b=c}" keeps only "a" and "b".
        val (name, default) = (match.groupValues[1].split('=') + "").take(2)
        return if (actual.equalsIgnoreCaseAndLocale(default)) {
            bundle.putString(name, actual)
            4
        } else if (default.isEmpty()) {
            bundle.putString(name, actual)
            2
        } else {
            // A value that differs from a fixed default rejects the whole pattern through the
            // caller's error fallback.
            throw Exception("$actual doesn't match to $default")
        }
    }

    // Fails when several routes match the uri with the same weight
    private fun requireSingleDestination(
        intent: Intent,
        flowable: Flowable<Matching>,
    ): Flowable<Matching> {
        // Groups only emit once the upstream completes. Any two matches sharing a weight fail the
        // whole lookup, even when a heavier match exists.
        return flowable
            .groupBy { it.weight }
            .flatMapSingle { it.toList() }
            .map { matches ->
                if (matches.size > 1) {
                    throw Exception(
                        buildString {
                            append("Ambiguous match (${intent.data}): [\n")
                            matches.forEach { m ->
                                append("\t${m.pattern} -> ${m.route.className}\n")
                            }
                            append("]")
                        },
                    )
                }
                matches.first()
            }
    }

    private fun makeAction(intent: Intent, matching: Matching): NavAction {
        // The single-top and clear-task flags are read straight from the incoming intent's flags.
        return NavAction(
            matching.uri,
            intent,
            matching.route.copy(
                arguments =
                    matching.route.arguments.mergeWith(
                        intent.extras,
                        cloneBundle(matching.arguments),
                        cloneBundle(matching.uri.arguments),
                    ),
            ),
            intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0,
            intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0,
        )
    }

    /**
     * The defaults describe a non-match: weight Int.MIN_VALUE never passes the positive-weight
     * filters.
     */
    private data class Matching(
        val uri: Uri,
        val route: NavRoute,
        val arguments: Bundle = Bundle.EMPTY,
        val weight: Int = Int.MIN_VALUE,
        val pattern: String = "",
    )
}
