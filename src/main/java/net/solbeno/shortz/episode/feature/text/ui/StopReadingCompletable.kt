/*
 * Returns a Completable that completes immediately, so anything waiting on it proceeds without
 * delay or error.
 */
package net.solbeno.shortz.episode.feature.text.ui

import io.reactivex.rxjava3.core.Completable
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object StopReadingCompletable : Lambda<Completable>(0), Function0<Completable> {
    override fun invoke(): Completable = Completable.complete()
}
