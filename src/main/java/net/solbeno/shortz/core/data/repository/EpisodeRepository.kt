/*
 * Declares single-result RxJava lookups for an episode by id and ad view id, for episode metadata
 * built from a request object, and for the default text consumption mode.
 */
package net.solbeno.shortz.core.data.repository

import io.reactivex.rxjava3.core.Single
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.models.service.episode.Episode
import net.solbeno.models.service.metadata.EpisodeMetadataRequest
import net.solbeno.models.service.metadata.EpisodeMetadataResponse

interface EpisodeRepository {
    fun episode(episodeId: String, adViewId: String = ""): Single<Episode>

    fun episodeMetadata(request: EpisodeMetadataRequest): Single<EpisodeMetadataResponse>

    fun defaultTextConsumptionMode(): Single<ConsumptionMode>
}
