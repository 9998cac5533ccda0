/*
 * Turns the module method ConfigModule.Companion.provideAppInfo into a provider of AppInfo,
 * feeding it a Context taken from the context provider on each get().
 */
package net.solbeno.config.impl;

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
public final class ConfigModule_Companion_ProvideAppInfoFactory implements Factory<AppInfo> {
  private final Provider<Context> contextProvider;

  public ConfigModule_Companion_ProvideAppInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInfo get() {
    return provideAppInfo(contextProvider.get());
  }

  public static ConfigModule_Companion_ProvideAppInfoFactory create(
      Provider<Context> contextProvider) {
    return new ConfigModule_Companion_ProvideAppInfoFactory(contextProvider);
  }

  public static AppInfo provideAppInfo(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null AppInfo.
    return Preconditions.checkNotNullFromProvides(ConfigModule.Companion.provideAppInfo(context));
  }
}
