/*
 * Builds ExoPlayerAudioPlayer objects from five providers: context, app info, image loader,
 * pending intent and schedulers. get reads each provider once per call in constructor order and
 * builds a new player, so a single shared player exists only when the caller wraps this factory in
 * a caching provider, as the media component does with DoubleCheck.
 */
package net.solbeno.media.impl;

import android.app.PendingIntent;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.AppInfo;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.media.api.ImageLoader;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExoPlayerAudioPlayer_Factory implements Factory<ExoPlayerAudioPlayer> {
  private final Provider<Context> contextProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  // Supplies the intent that newInstance passes as the player's appIntent argument.
  private final Provider<PendingIntent> pendingIntentProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  // Stores the providers as they are given, without querying them, so nothing is resolved until
  // get is called.
  public ExoPlayerAudioPlayer_Factory(Provider<Context> contextProvider,
      Provider<AppInfo> appInfoProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<PendingIntent> pendingIntentProvider, Provider<RxSchedulers> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.appInfoProvider = appInfoProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.pendingIntentProvider = pendingIntentProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ExoPlayerAudioPlayer get() {
    // Providers are queried left to right, so the context is resolved first and the schedulers
    // last; any provider that fails aborts construction before the player exists.
    return newInstance(contextProvider.get(), appInfoProvider.get(), imageLoaderProvider.get(), pendingIntentProvider.get(), schedulersProvider.get());
  }

  public static ExoPlayerAudioPlayer_Factory create(Provider<Context> contextProvider,
      Provider<AppInfo> appInfoProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<PendingIntent> pendingIntentProvider, Provider<RxSchedulers> schedulersProvider) {
    return new ExoPlayerAudioPlayer_Factory(contextProvider, appInfoProvider, imageLoaderProvider, pendingIntentProvider, schedulersProvider);
  }

  // Direct constructor path, taking resolved values in the same order the providers are read in
  // get.
  public static ExoPlayerAudioPlayer newInstance(Context context, AppInfo appInfo,
      ImageLoader imageLoader, PendingIntent appIntent, RxSchedulers schedulers) {
    return new ExoPlayerAudioPlayer(context, appInfo, imageLoader, appIntent, schedulers);
  }
}
