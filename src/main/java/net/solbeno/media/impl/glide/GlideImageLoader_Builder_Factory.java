/*
 * Dagger's provider of GlideImageLoader.Builder: it holds providers for Context and BuildInfo, and
 * each get() draws one of each and builds a Builder through newInstance. create wraps the two
 * providers; newInstance takes plain values and serves both get() and direct callers.
 */
package net.solbeno.media.impl.glide;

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
public final class GlideImageLoader_Builder_Factory implements Factory<GlideImageLoader.Builder> {
  private final Provider<Context> contextProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  public GlideImageLoader_Builder_Factory(Provider<Context> contextProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.contextProvider = contextProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public GlideImageLoader.Builder get() {
    // No caching here: every get() gives a separate Builder.
    return newInstance(contextProvider.get(), buildInfoProvider.get());
  }

  public static GlideImageLoader_Builder_Factory create(Provider<Context> contextProvider,
      Provider<BuildInfo> buildInfoProvider) {
    return new GlideImageLoader_Builder_Factory(contextProvider, buildInfoProvider);
  }

  public static GlideImageLoader.Builder newInstance(Context context, BuildInfo buildInfo) {
    return new GlideImageLoader.Builder(context, buildInfo);
  }
}
