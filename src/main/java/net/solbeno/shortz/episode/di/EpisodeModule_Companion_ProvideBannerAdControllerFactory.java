/*
 * Creates a BannerAdController by passing a Context from the stored provider to
 * EpisodeModule.Companion.provideBannerAdController.
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.ads.controller.BannerAdController;

@DaggerGenerated
public final class EpisodeModule_Companion_ProvideBannerAdControllerFactory implements Factory<BannerAdController> {
  private final Provider<Context> contextProvider;

  public EpisodeModule_Companion_ProvideBannerAdControllerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Every call repeats the lookup and the module call, so any sharing of one controller has to
   * come from scoping applied outside this class.
   */
  @Override
  public BannerAdController get() {
    return provideBannerAdController(contextProvider.get());
  }

  public static EpisodeModule_Companion_ProvideBannerAdControllerFactory create(
      Provider<Context> contextProvider) {
    return new EpisodeModule_Companion_ProvideBannerAdControllerFactory(contextProvider);
  }

  /**
   * checkNotNullFromProvides turns a null module result into a NullPointerException here rather
   * than at a later use.
   */
  public static BannerAdController provideBannerAdController(Context context) {
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideBannerAdController(context));
  }
}
