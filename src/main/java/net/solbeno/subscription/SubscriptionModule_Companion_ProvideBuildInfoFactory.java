/*
 * Supplies BuildInfo from a Context by calling SubscriptionModule.Companion.provideBuildInfo. get
 * fetches the context and delegates to the static provideBuildInfo, which code that already holds
 * a Context can call directly.
 */
package net.solbeno.subscription;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.BuildInfo;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionModule_Companion_ProvideBuildInfoFactory implements Factory<BuildInfo> {
  private final Provider<Context> contextProvider;

  public SubscriptionModule_Companion_ProvideBuildInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BuildInfo get() {
    return provideBuildInfo(contextProvider.get());
  }

  public static SubscriptionModule_Companion_ProvideBuildInfoFactory create(
      Provider<Context> contextProvider) {
    return new SubscriptionModule_Companion_ProvideBuildInfoFactory(contextProvider);
  }

  public static BuildInfo provideBuildInfo(Context context) {
    // A null result from the module method becomes a NullPointerException here instead of being
    // passed on.
    return Preconditions.checkNotNullFromProvides(SubscriptionModule.Companion.provideBuildInfo(context));
  }
}
