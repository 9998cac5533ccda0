/*
 * Builds the AppInfo dependency: get() pulls a Context from the injected provider and hands it to
 * AppInfoModule.Companion.provideAppInfo. No instance is cached here, so each get() call runs the
 * module method again.
 */
package net.solbeno.shortz.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.AppInfo;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppInfoModule_Companion_ProvideAppInfoFactory implements Factory<AppInfo> {
  private final Provider<Context> contextProvider;

  public AppInfoModule_Companion_ProvideAppInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInfo get() {
    return provideAppInfo(contextProvider.get());
  }

  public static AppInfoModule_Companion_ProvideAppInfoFactory create(
      Provider<Context> contextProvider) {
    return new AppInfoModule_Companion_ProvideAppInfoFactory(contextProvider);
  }

  public static AppInfo provideAppInfo(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive null from this method or from get().
    return Preconditions.checkNotNullFromProvides(AppInfoModule.Companion.provideAppInfo(context));
  }
}
