/*
 * Retrofit interface that POSTs an episode metadata request as the JSON body to the episodeMeta
 * path and returns the parsed response as a Single.
 */
package net.solbeno.shortz.episode.repository

import io.reactivex.rxjava3.core.Single
import net.solbeno.models.service.metadata.EpisodeMetadataRequest
import net.solbeno.models.service.metadata.EpisodeMetadataResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface EpisodeMetadataService {
    @POST("episodeMeta")
    fun episodeMetadata(
        @Body request: EpisodeMetadataRequest
    ): Single<EpisodeMetadataResponse>
}
