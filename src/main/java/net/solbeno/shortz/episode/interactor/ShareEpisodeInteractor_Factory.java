/*
 * Produces ShareEpisodeInteractor objects, each wrapping a ContentSharer taken from the stored
 * provider when get is called. create and the constructor only store that provider, and
 * newInstance performs the actual construction.
 */
package net.solbeno.shortz.episode.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.ui.core.share.ContentSharer;

@DaggerGenerated
public final class ShareEpisodeInteractor_Factory implements Factory<ShareEpisodeInteractor> {
  private final Provider<ContentSharer> sharerProvider;

  public ShareEpisodeInteractor_Factory(Provider<ContentSharer> sharerProvider) {
    this.sharerProvider = sharerProvider;
  }

  @Override
  public ShareEpisodeInteractor get() {
    // Returns a new interactor on every call, since this class keeps no previous result.
    return newInstance(sharerProvider.get());
  }

  public static ShareEpisodeInteractor_Factory create(Provider<ContentSharer> sharerProvider) {
    return new ShareEpisodeInteractor_Factory(sharerProvider);
  }

  public static ShareEpisodeInteractor newInstance(ContentSharer sharer) {
    return new ShareEpisodeInteractor(sharer);
  }
}
