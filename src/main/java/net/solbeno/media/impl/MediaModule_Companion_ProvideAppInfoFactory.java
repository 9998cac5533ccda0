/*
 * Supplies AppInfo by passing a provided Context to MediaModule.Companion.provideAppInfo. There is
 * no caching, so every get call runs the module method again, and a null result raises an
 * exception instead of being handed on.
 */
package net.solbeno.media.impl;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.AppInfo;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MediaModule_Companion_ProvideAppInfoFactory implements Factory<AppInfo> {
  private final Provider<Context> contextProvider;

  public MediaModule_Companion_ProvideAppInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInfo get() {
    // Queries the context provider on each call, then delegates to the static method below.
    return provideAppInfo(contextProvider.get());
  }

  public static MediaModule_Companion_ProvideAppInfoFactory create(
      Provider<Context> contextProvider) {
    return new MediaModule_Companion_ProvideAppInfoFactory(contextProvider);
  }

  public static AppInfo provideAppInfo(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null AppInfo.
    return Preconditions.checkNotNullFromProvides(MediaModule.Companion.provideAppInfo(context));
  }
}
