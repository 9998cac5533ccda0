/*
 * Declares reading demographics as a Flowable stream and saving one Demographics value as a
 * Completable.
 */
package net.solbeno.shortz.core.data.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import net.solbeno.models.profile.Demographics

interface DemographicsRepository {
    fun demographics(): Flowable<Demographics>

    fun saveDemographics(demographics: Demographics): Completable
}
