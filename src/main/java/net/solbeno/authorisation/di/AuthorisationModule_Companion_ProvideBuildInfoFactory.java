/*
 * Supplies BuildInfo to the Dagger graph from a Context via
 * AuthorisationModule.Companion.provideBuildInfo. get() pulls the Context from the stored provider
 * and forwards it to the static provideBuildInfo. The component also calls that static method
 * directly, so both routes share one path.
 */
package net.solbeno.authorisation.di;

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
public final class AuthorisationModule_Companion_ProvideBuildInfoFactory implements Factory<BuildInfo> {
  private final Provider<Context> contextProvider;

  public AuthorisationModule_Companion_ProvideBuildInfoFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BuildInfo get() {
    return provideBuildInfo(contextProvider.get());
  }

  public static AuthorisationModule_Companion_ProvideBuildInfoFactory create(
      Provider<Context> contextProvider) {
    return new AuthorisationModule_Companion_ProvideBuildInfoFactory(contextProvider);
  }

  public static BuildInfo provideBuildInfo(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // consumer never receives a null BuildInfo.
    return Preconditions.checkNotNullFromProvides(AuthorisationModule.Companion.provideBuildInfo(context));
  }
}
