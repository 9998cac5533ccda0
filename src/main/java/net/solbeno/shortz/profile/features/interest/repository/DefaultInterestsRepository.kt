/*
 * Keeps the user's interests in preferences and exposes them as one shared stream. Each save
 * writes to preferences, then signals a relay, which makes the stream reread preferences and emit
 * only if the ids changed. The stream reads once when it is first subscribed and runs its reads on
 * the io scheduler. It also replays the latest value to later subscribers.
 */
package net.solbeno.shortz.profile.features.interest.repository

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.hasSameContentAs
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.models.service.story.Interest
import net.solbeno.shortz.core.data.repository.InterestsRepository

@Singleton
class DefaultInterestsRepository @Inject constructor(
    private val preferences: InterestsPreferences,
    private val schedulers: RxSchedulers
) : InterestsRepository {

    /**
     * Carries only Unit signals; the data always comes from preferences.
     */
    private val updatesRelay = PublishRelay.create<Unit>().toSerializedBuffered()

    private val interests: Flowable<Collection<Interest>> =
        updatesRelay.asFlowable()
            .startWith(Single.just(Unit)) // Fetch previous app session's saved result on first subscribe.
            .map { preferences.readInterests() }
            .distinctUntilChanged { collection1, collection2 ->
                areInterestCollectionsEqual(collection1, collection2)
            }
            .subscribeOn(schedulers.io())
            .replay(1)
            .autoConnect()

    override fun interests(): Flowable<Collection<Interest>> = interests

    override fun saveInterests(interests: Collection<Interest>): Completable = Completable
        .fromAction {
            preferences.writeInterests(interests)
            // The signal comes after the write, so the reread it triggers sees the new value.
            updatesRelay.onNext(Unit)
        }
        .subscribeOn(schedulers.io())

    /**
     * Compares by id only, ignoring the other fields of Interest.
     */
    private fun areInterestCollectionsEqual(
        collection: Collection<Interest>,
        collection1: Collection<Interest>
    ) = collection.hasSameContentAs(collection1, true) { item1, item2 ->
        item1.id == item2.id
    }
}
