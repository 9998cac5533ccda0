/*
 * Retrofit interface that fetches one episode, putting its id in the request path and an optional
 * ad view id in a header.
 */
package net.solbeno.shortz.episode.repository

import io.reactivex.rxjava3.core.Single
import net.solbeno.models.service.episode.Episode
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface EpisodeService {
    @GET("{episodeId}")
    fun episode(
        @Header("ClientAdViewId") adViewId: String? = null,
        @Path("episodeId") episodeId: String = "no id"
    ): Single<Episode>
}
