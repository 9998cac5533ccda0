/*
 * Caches up to ten stories by string key and empties itself when the kind of authorisation state
 * changes.
 */
package net.solbeno.shortz.core.data.cache

import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.authorisation.interactor.AuthorisationInteractor
import net.solbeno.models.service.story.Story

@Singleton
class StoryInMemoryCache @Inject constructor(
    authorisationInteractor: AuthorisationInteractor
) : LruInMemoryCache<String, Story>(10) {
    init {
        // Clear cached stories whenever the kind of authorisation state changes
        authorisationInteractor.authorisationState()
            .distinctUntilChanged { t1, t2 -> t1::class.java == t2::class.java }.subscribe {
                evictAll()
            }
    }
}
