// Stand-in for ExoPlayer's extension-mediasession 2.14.2 (only 2.19.1 is served, which doesn't
// match exoplayer-core 2.14.2): keeps a MediaSessionCompat's playback state and metadata in step
// with a Player, and passes the session's play, pause, seek and stop on to it.
package com.google.android.exoplayer2.ext.mediasession;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import java.util.List;

/**
 * The player is driven straight from the session's callbacks here; the library can also use a
 * playback preparer, queue navigator and custom actions, none of which this stub has.
 */
public final class MediaSessionConnector {

    /** Gives the session's metadata for the player's current item. */
    public interface MediaMetadataProvider {
        MediaMetadataCompat getMetadata(Player player);
    }

    /**
     * These actions are offered in every state here. The library works its actions out from the
     * player, offering seeking only when the current item is seekable, and by default it also
     * offers fast-forward, rewind, repeat and shuffle.
     */
    private static final long ACTIONS = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_SEEK_TO;

    public final MediaSessionCompat mediaSession;
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onEvents(Player player, Player.Events events) {
            invalidateMediaSessionPlaybackState();
            invalidateMediaSessionMetadata();
        }
    };
    private Player player;
    private MediaMetadataProvider mediaMetadataProvider;

    public MediaSessionConnector(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                // An idle player is played here without being prepared first. The library prepares
                // it before playing, through its playback preparer when one is set.
                if (player == null) return;
                if (player.getPlaybackState() == Player.STATE_ENDED) player.seekToDefaultPosition();
                player.play();
            }

            @Override
            public void onPause() {
                if (player != null) player.pause();
            }

            @Override
            public void onSeekTo(long positionMs) {
                if (player != null) player.seekTo(positionMs);
            }

            @Override
            public void onStop() {
                if (player != null) player.stop();
            }
        });
    }

    public void setPlayer(Player player) {
        if (this.player != null) this.player.removeListener(playerListener);
        this.player = player;
        if (player != null) player.addListener(playerListener);
        invalidateMediaSessionPlaybackState();
        invalidateMediaSessionMetadata();
    }

    public void setMediaMetadataProvider(MediaMetadataProvider mediaMetadataProvider) {
        this.mediaMetadataProvider = mediaMetadataProvider;
        invalidateMediaSessionMetadata();
    }

    public void invalidateMediaSessionPlaybackState() {
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        if (player == null) {
            mediaSession.setPlaybackState(builder.setState(PlaybackStateCompat.STATE_NONE, 0, 0).build());
            return;
        }
        ExoPlaybackException error = player.getPlayerError();
        int state = error != null ? PlaybackStateCompat.STATE_ERROR
                : sessionState(player.getPlaybackState(), player.getPlayWhenReady());
        if (error != null) builder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, error.getMessage());
        float speed = player.isPlaying() ? player.getPlaybackParameters().speed : 0f;
        mediaSession.setPlaybackState(builder
                .setActions(ACTIONS)
                .setBufferedPosition(player.getBufferedPosition())
                .setState(state, player.getCurrentPosition(), speed, SystemClock.elapsedRealtime())
                .build());
    }

    public void invalidateMediaSessionMetadata() {
        // Null is set when there is no player or no provider. The library sets an empty
        // MediaMetadataCompat instead.
        mediaSession.setMetadata(player != null && mediaMetadataProvider != null
                ? mediaMetadataProvider.getMetadata(player) : null);
    }

    private static int sessionState(int playerState, boolean playWhenReady) {
        switch (playerState) {
            case Player.STATE_BUFFERING:
                return playWhenReady ? PlaybackStateCompat.STATE_BUFFERING : PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_READY:
                return playWhenReady ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_ENDED:
                return PlaybackStateCompat.STATE_STOPPED;
            default:
                return PlaybackStateCompat.STATE_NONE;
        }
    }

    /**
     * Metadata from the player's current item (media id, title, artist, duration) and from the
     * controller's active queue item, whose extras are copied under metadataExtrasPrefix.
     */
    public static final class DefaultMediaMetadataProvider implements MediaMetadataProvider {
        private final MediaControllerCompat mediaController;
        private final String metadataExtrasPrefix;

        public DefaultMediaMetadataProvider(MediaControllerCompat mediaController, String metadataExtrasPrefix) {
            this.mediaController = mediaController;
            this.metadataExtrasPrefix = metadataExtrasPrefix != null ? metadataExtrasPrefix : "";
        }

        @Override
        public MediaMetadataCompat getMetadata(Player player) {
            // This stub returns null for an empty timeline, while the library's provider returns
            // empty metadata.
            if (player.getCurrentTimeline().isEmpty()) return null;
            MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
            long duration = player.isCurrentWindowDynamic() || player.getDuration() == C.TIME_UNSET
                    ? -1 : player.getDuration();
            builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration);
            MediaItem item = player.getCurrentMediaItem();
            if (item != null) {
                builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, item.mediaId);
                if (item.mediaMetadata.title != null) {
                    builder.putText(MediaMetadataCompat.METADATA_KEY_TITLE, item.mediaMetadata.title);
                }
                if (item.mediaMetadata.artist != null) {
                    builder.putText(MediaMetadataCompat.METADATA_KEY_ARTIST, item.mediaMetadata.artist);
                }
            }
            MediaDescriptionCompat description = activeQueueItem();
            if (description != null) {
                if (description.getTitle() != null) builder.putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, description.getTitle());
                if (description.getSubtitle() != null) builder.putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, description.getSubtitle());
                if (description.getIconBitmap() != null) builder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, description.getIconBitmap());
                Bundle extras = description.getExtras();
                if (extras != null) {
                    for (String key : extras.keySet()) {
                        Object value = extras.get(key);
                        // Extras of other types, such as bitmaps and ratings, are dropped here.
                        // The library copies those as well.
                        if (value instanceof CharSequence) builder.putText(metadataExtrasPrefix + key, (CharSequence) value);
                        else if (value instanceof Long || value instanceof Integer) builder.putLong(metadataExtrasPrefix + key, ((Number) value).longValue());
                    }
                }
            }
            return builder.build();
        }

        private MediaDescriptionCompat activeQueueItem() {
            PlaybackStateCompat state = mediaController.getPlaybackState();
            List<MediaSessionCompat.QueueItem> queue = mediaController.getQueue();
            if (state == null || queue == null) return null;
            for (MediaSessionCompat.QueueItem queueItem : queue) {
                if (queueItem.getQueueId() == state.getActiveQueueItemId()) return queueItem.getDescription();
            }
            return null;
        }
    }
}
