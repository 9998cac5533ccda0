/*
 * Produces a RewardedAdController by passing a Context from the stored provider to
 * EpisodeModule.Companion.provideRewardedAdController.
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.ads.controller.RewardedAdController;

@DaggerGenerated
public final class EpisodeModule_Companion_ProvideRewardedAdControllerFactory implements Factory<RewardedAdController> {
  private final Provider<Context> contextProvider;

  public EpisodeModule_Companion_ProvideRewardedAdControllerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * No controller is held between calls, so two get() calls mean two module calls; sharing one
   * instance needs scoping outside this class.
   */
  @Override
  public RewardedAdController get() {
    return provideRewardedAdController(contextProvider.get());
  }

  public static EpisodeModule_Companion_ProvideRewardedAdControllerFactory create(
      Provider<Context> contextProvider) {
    return new EpisodeModule_Companion_ProvideRewardedAdControllerFactory(contextProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException on a null module result, so a missing
   * controller fails here rather than at first use.
   */
  public static RewardedAdController provideRewardedAdController(Context context) {
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideRewardedAdController(context));
  }
}
