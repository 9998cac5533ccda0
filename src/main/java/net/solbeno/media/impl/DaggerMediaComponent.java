/*
 * Wires the media component. The nested Factory checks the four inputs for null and builds the
 * component, whose initialize step chains providers from those inputs and MediaModule's companion
 * methods into an audio player and an image loader builder. Scoping differs by binding: the audio
 * player is held once behind DoubleCheck, while the image loader and builder are cached through
 * SingleCheck. The only way in is through factory(), because the constructor is private.
 */
package net.solbeno.media.impl;

import android.app.PendingIntent;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import net.solbeno.core.api.AppInfo;
import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.media.api.AudioPlayer;
import net.solbeno.media.api.ImageLoader;
import net.solbeno.media.impl.glide.GlideImageLoader;
import net.solbeno.media.impl.glide.GlideImageLoader_Builder_Factory;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerMediaComponent extends MediaComponent {
  private Provider<Context> contextProvider;

  private Provider<AppInfo> provideAppInfoProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<PendingIntent> appIntentProvider;

  private Provider<RxSchedulers> provideRxSchedulersProvider;

  private Provider<ExoPlayerAudioPlayer> exoPlayerAudioPlayerProvider;

  private Provider<BuildInfo> buildInfoProvider;

  private Provider<GlideImageLoader.Builder> builderProvider;

  // Reached only through Factory.create, so every parameter has already passed its null check.
  private DaggerMediaComponent(Context contextParam, BuildInfo buildInfoParam,
      OkHttpClient okHttpClientParam, PendingIntent appIntentParam) {
    initialize(contextParam, buildInfoParam, okHttpClientParam, appIntentParam);

  }

  // Returns a new stateless factory on each call.
  public static MediaComponent.Factory factory() {
    return new Factory();
  }

  private void initialize(final Context contextParam, final BuildInfo buildInfoParam,
      final OkHttpClient okHttpClientParam, final PendingIntent appIntentParam) {
    // Assignments must stay in dependency order, because each create call stores the provider
    // reference it receives; a provider assigned after its consumer would be captured as null.
    this.contextProvider = InstanceFactory.create(contextParam);
    this.provideAppInfoProvider = MediaModule_Companion_ProvideAppInfoFactory.create(contextProvider);
    // SingleCheck caches the first loader it gets, so later calls reuse it, though under a race
    // the module method can run more than once.
    this.provideImageLoaderProvider = SingleCheck.provider(MediaModule_Companion_ProvideImageLoaderFactory.create(contextProvider));
    this.appIntentProvider = InstanceFactory.create(appIntentParam);
    this.provideRxSchedulersProvider = MediaModule_Companion_ProvideRxSchedulersFactory.create(contextProvider);
    // DoubleCheck locks, so the player is built at most once per component and its unscoped
    // inputs, such as app info and schedulers, are pulled only that one time.
    this.exoPlayerAudioPlayerProvider = DoubleCheck.provider(ExoPlayerAudioPlayer_Factory.create(contextProvider, provideAppInfoProvider, provideImageLoaderProvider, appIntentProvider, provideRxSchedulersProvider));
    this.buildInfoProvider = InstanceFactory.create(buildInfoParam);
    // The Builder is cached by SingleCheck, so repeated imageLoaderBuilder calls return the same
    // Builder object.
    this.builderProvider = SingleCheck.provider(GlideImageLoader_Builder_Factory.create(contextProvider, buildInfoProvider));
  }

  @Override
  public AudioPlayer audioPlayer() {
    // The first call builds the player; later calls return the same instance.
    return exoPlayerAudioPlayerProvider.get();
  }

  @Override
  public ImageLoader.Builder imageLoaderBuilder$app_release() {
    return builderProvider.get();
  }

  private static final class Factory implements MediaComponent.Factory {
    @Override
    public MediaComponent create(Context contextParam, BuildInfo buildInfoParam,
        OkHttpClient okHttpClientParam, PendingIntent appIntentParam) {
      // Each check throws NullPointerException on a null input, before any provider is wired.
      Preconditions.checkNotNull(contextParam);
      Preconditions.checkNotNull(buildInfoParam);
      Preconditions.checkNotNull(okHttpClientParam);
      Preconditions.checkNotNull(appIntentParam);
      return new DaggerMediaComponent(contextParam, buildInfoParam, okHttpClientParam, appIntentParam);
    }
  }
}
