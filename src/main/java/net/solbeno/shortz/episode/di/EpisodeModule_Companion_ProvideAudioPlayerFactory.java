/*
 * Turns a Fragment from the stored provider into an AudioPlayer through
 * EpisodeModule.Companion.provideAudioPlayer each time get() is called.
 */
package net.solbeno.shortz.episode.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.media.api.AudioPlayer;

@DaggerGenerated
public final class EpisodeModule_Companion_ProvideAudioPlayerFactory implements Factory<AudioPlayer> {
  /**
   * The Fragment is requested only inside get(), so building this factory does not need the
   * Fragment to exist yet.
   */
  private final Provider<Fragment> fragmentProvider;

  public EpisodeModule_Companion_ProvideAudioPlayerFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AudioPlayer get() {
    // Each call reaches the module method again, because nothing is cached in this class.
    return provideAudioPlayer(fragmentProvider.get());
  }

  public static EpisodeModule_Companion_ProvideAudioPlayerFactory create(
      Provider<Fragment> fragmentProvider) {
    return new EpisodeModule_Companion_ProvideAudioPlayerFactory(fragmentProvider);
  }

  public static AudioPlayer provideAudioPlayer(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideAudioPlayer(fragment));
  }
}
