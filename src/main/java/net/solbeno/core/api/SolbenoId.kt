/*
 * Declares two identifier sources: one emitted as a stream, one as a single value.
 */
package net.solbeno.core.api

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface SolbenoId {

    fun zid(): Flowable<String>

    fun secureAndroidId(): Single<String>
}
