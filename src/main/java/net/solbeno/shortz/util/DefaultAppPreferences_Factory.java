/*
 * Builds DefaultAppPreferences from an Android Context and BuildInfo for injection. get pulls one
 * value from each provider, in that order, and passes both to newInstance, which calls the
 * constructor directly. The component can also call newInstance itself when it already holds both
 * values.
 */
package net.solbeno.shortz.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.BuildInfo;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultAppPreferences_Factory implements Factory<DefaultAppPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  public DefaultAppPreferences_Factory(Provider<Context> contextProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.contextProvider = contextProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  // Nothing is cached here: each call makes a new DefaultAppPreferences unless the caller wraps
  // this factory in a scoping provider.
  @Override
  public DefaultAppPreferences get() {
    return newInstance(contextProvider.get(), buildInfoProvider.get());
  }

  public static DefaultAppPreferences_Factory create(Provider<Context> contextProvider,
      Provider<BuildInfo> buildInfoProvider) {
    return new DefaultAppPreferences_Factory(contextProvider, buildInfoProvider);
  }

  public static DefaultAppPreferences newInstance(Context context, BuildInfo buildInfo) {
    return new DefaultAppPreferences(context, buildInfo);
  }
}
