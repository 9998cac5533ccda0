/*
 * Supplies RxSchedulers by passing a provided Context to
 * MediaModule.Companion.provideRxSchedulers. Each get call runs the module method again and
 * nothing is cached here, so reuse depends on the consumer, such as the audio player held once by
 * the media component.
 */
package net.solbeno.media.impl;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MediaModule_Companion_ProvideRxSchedulersFactory implements Factory<RxSchedulers> {
  private final Provider<Context> contextProvider;

  public MediaModule_Companion_ProvideRxSchedulersFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxSchedulers get() {
    // Resolves the context fresh on every call before delegating.
    return provideRxSchedulers(contextProvider.get());
  }

  public static MediaModule_Companion_ProvideRxSchedulersFactory create(
      Provider<Context> contextProvider) {
    return new MediaModule_Companion_ProvideRxSchedulersFactory(contextProvider);
  }

  public static RxSchedulers provideRxSchedulers(Context context) {
    // A null result from the module method is turned into a NullPointerException here, before it
    // can reach a consumer.
    return Preconditions.checkNotNullFromProvides(MediaModule.Companion.provideRxSchedulers(context));
  }
}
