/*
 * Stores the user's age range and gender as enum names in a private SharedPreferences file. It
 * exposes them as a Flowable that re-reads both values when subscribed and again after every
 * successful save. A save sends a data-less signal through a relay, and each signal makes
 * subscribers read the preferences afresh. Missing or unparseable stored values come back as
 * UNKNOWN.
 */
package net.solbeno.shortz.profile.features.demograph.repository

import android.content.Context
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.models.profile.AgeRange
import net.solbeno.models.profile.Demographics
import net.solbeno.models.profile.Gender
import net.solbeno.shortz.core.data.repository.DemographicsRepository

@Singleton
class DefaultDemographicsRepository @Inject constructor(
    val context: Context,
    val schedulers: RxSchedulers,
) : DemographicsRepository {

    /**
     * Lazy, so the preferences file is opened on the first read or write rather than at injection.
     */
    private val preferences by lazy {
        context.getSharedPreferences(
            FILE_NAME,
            Context.MODE_PRIVATE,
        )
    }

    /**
     * Carries only a "changed" signal; subscribers get the new values by reading the preferences
     * again.
     */
    private val demographicsUpdatesRelay: FlowableProcessorFacade<Unit> =
        PublishRelay.create<Unit>().toSerializedBuffered()

    override fun saveDemographics(demographics: Demographics): Completable = Completable
        .fromCallable {
            // apply() updates the in-memory preferences at once and writes to disk later, so a
            // re-read right after completion sees the new values.
            preferences.edit()
                .putString(PREF_AGE, demographics.age.name)
                .putString(PREF_GENDER, demographics.gender.name)
                .apply()
        }
        .doOnComplete {
            // Runs only if the write did not throw, and only once the returned Completable is
            // subscribed.
            demographicsUpdatesRelay.onNext(Unit)
        }

    /**
     * startWith emits once on subscribe, so a new subscriber gets the stored values even if
     * nothing was saved. Age is read first, then gender, and both are paired into one
     * Demographics.
     */
    override fun demographics(): Flowable<Demographics> = demographicsUpdatesRelay.asFlowable()
        .startWith(Single.just(Unit))
        .flatMapSingle { getAge() }
        .flatMapSingle { age -> getGender().map { gender -> age to gender } }
        .map { (age, gender) -> Demographics(age, gender) }
        .subscribeOn(schedulers.io())

    /**
     * With nothing stored the default "" makes valueOf throw, and onErrorReturnItem maps that to
     * UNKNOWN. A stored name that is not in the enum is handled the same way.
     */
    private fun getAge(): Single<AgeRange> = Single
        .fromCallable { preferences.getString(PREF_AGE, "") ?: "" }
        .map { AgeRange.valueOf(it) }
        .onErrorReturnItem(AgeRange.UNKNOWN)

    private fun getGender(): Single<Gender> = Single
        .fromCallable { preferences.getString(PREF_GENDER, "") ?: "" }
        .map { Gender.valueOf(it) }
        .onErrorReturnItem(Gender.UNKNOWN)

    /**
     * These keys name data already on disk; renaming them makes saved values read back as UNKNOWN.
     */
    companion object {
        private const val FILE_NAME = "user_details_preferences"
        private const val PREF_GENDER = "gender"
        private const val PREF_AGE = "age"
    }
}
