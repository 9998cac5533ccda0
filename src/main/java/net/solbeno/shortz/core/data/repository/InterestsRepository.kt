/*
 * Declares interests as a Flowable stream of collections, and saving a whole collection as a
 * Completable.
 */
package net.solbeno.shortz.core.data.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import net.solbeno.models.service.story.Interest

interface InterestsRepository {
    fun interests(): Flowable<Collection<Interest>>

    fun saveInterests(interests: Collection<Interest>): Completable
}
