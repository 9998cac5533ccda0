/*
 * Declares paged loading of landing modules from recommended story ids and the user's interests,
 * returning one Page of modules for each index and size.
 */
package net.solbeno.shortz.core.data.repository

import io.reactivex.rxjava3.core.Single
import net.solbeno.models.service.Module
import net.solbeno.models.service.story.Interest
import net.solbeno.paging.Page
import net.solbeno.paging.PageIndex
import net.solbeno.paging.PageSize

interface LandingRepository {
    fun landingModules(
        recommendedStoryIds: List<String>,
        interests: Collection<Interest>,
        pageIndex: PageIndex,
        pageSize: PageSize,
    ): Single<Page<Module>>
}
