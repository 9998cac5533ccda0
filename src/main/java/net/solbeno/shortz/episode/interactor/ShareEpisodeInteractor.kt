/*
 * Shares the current episode through ContentSharer and does nothing if the episode context is
 * empty. An absent mute status becomes null, which is not MuteStatus.UNAVAILABLE and so reaches
 * ShareableContent.fromEpisode as true, the same as any other status. The share runs as a side
 * effect, and the result is exposed only as a Completable.
 */
package net.solbeno.shortz.episode.interactor

import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject
import net.solbeno.models.service.episode.MuteStatus
import net.solbeno.models.service.metadata.EpisodeContext
import net.solbeno.ui.core.share.ContentSharer
import net.solbeno.ui.core.share.ShareableContent

@Reusable
class ShareEpisodeInteractor @Inject constructor(
    private val sharer: ContentSharer
) {
    fun share(episodeContext: Maybe<EpisodeContext>, muteStatus: Maybe<MuteStatus>): Completable {
        return episodeContext
            .flatMapSingle { context ->
                muteStatus.map<Pair<EpisodeContext, MuteStatus?>> { context to it }.defaultIfEmpty(context to null)
            }
            .doOnSuccess { (episodeContext, muteStatus) ->
                sharer.share(
                    ShareableContent.fromEpisode(episodeContext, muteStatus != MuteStatus.UNAVAILABLE),
                    "End of Content"
                )
            }
            .ignoreElement()
    }
}
