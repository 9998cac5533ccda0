/*
 * Serves episodes and their metadata by taking the first service instance each injected Flowable
 * emits and making the network call on it. It also reads the default text consumption mode from
 * remote config. The service Flowable is only read when the returned Single is subscribed.
 */
package net.solbeno.shortz.episode.repository

import dagger.Reusable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.solbeno.config.api.ConfigApi
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.models.service.episode.Episode
import net.solbeno.models.service.metadata.EpisodeMetadataRequest
import net.solbeno.models.service.metadata.EpisodeMetadataResponse
import net.solbeno.shortz.core.data.repository.EpisodeRepository

@Reusable
class DefaultEpisodeRepository @Inject constructor(
    private val configApi: ConfigApi,
    private val episodeService: Flowable<EpisodeService>,
    private val episodeMetadataService: Flowable<EpisodeMetadataService>
) : EpisodeRepository {

    override fun episode(episodeId: String, adViewId: String): Single<Episode> {
        // If the service Flowable completes without emitting, firstOrError makes the Single fail
        // with NoSuchElementException.
        return episodeService.firstOrError().flatMap {
            // A blank ad view id becomes null, so Retrofit leaves the ClientAdViewId header out
            // rather than sending it empty.
            it.episode(if (adViewId.isBlank()) null else adViewId, episodeId)
        }
    }

    override fun episodeMetadata(
        request: EpisodeMetadataRequest
    ): Single<EpisodeMetadataResponse> {
        return episodeMetadataService.firstOrError().flatMap {
            it.episodeMetadata(request)
        }
    }

    override fun defaultTextConsumptionMode(): Single<ConsumptionMode> {
        return configApi.config().configData().firstOrError().map {
            // CHAT is used when config leaves the mode unset.
            it.defaultTextConsumptionMode ?: ConsumptionMode.CHAT
        }
    }
}
