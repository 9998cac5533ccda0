/*
 * Converts a Throwable into a Single of a caller-chosen, non-null state type.
 */
package net.solbeno.shortz.authentication.repository.mapper

import io.reactivex.rxjava3.core.Single

interface ErrorStateMapper<T : Any> {

    fun mapToState(throwable: Throwable): Single<T>
}
