/*
 * Turns ConfigModule.Companion.providePreferenceApi into a provider of AppPreferences built from a
 * Context. Each get() resolves the Context and calls the module again; DaggerConfigComponent wraps
 * this in DoubleCheck, so one AppPreferences is shared by the request body and the terms of
 * service.
 */
package net.solbeno.config.impl;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.AppPreferences;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigModule_Companion_ProvidePreferenceApiFactory implements Factory<AppPreferences> {
  private final Provider<Context> contextProvider;

  public ConfigModule_Companion_ProvidePreferenceApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return providePreferenceApi(contextProvider.get());
  }

  public static ConfigModule_Companion_ProvidePreferenceApiFactory create(
      Provider<Context> contextProvider) {
    return new ConfigModule_Companion_ProvidePreferenceApiFactory(contextProvider);
  }

  public static AppPreferences providePreferenceApi(Context context) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ConfigModule.Companion.providePreferenceApi(context));
  }
}
