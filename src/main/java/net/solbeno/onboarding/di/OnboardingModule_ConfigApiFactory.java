/*
 * Provides ConfigApi for injection by passing a Context, taken from a Provider, to
 * OnboardingModule.configApi. The factory instance and the static configApi helper go through the
 * same null check on the module's result, so a caller holding only the module and a Context gets
 * the same behaviour without building a factory.
 */
package net.solbeno.onboarding.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;

@DaggerGenerated
public final class OnboardingModule_ConfigApiFactory implements Factory<ConfigApi> {
  private final OnboardingModule module;

  private final Provider<Context> contextProvider;

  public OnboardingModule_ConfigApiFactory(OnboardingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigApi get() {
    // The Context is fetched and the module is called again on every get(), because this class
    // caches nothing.
    return configApi(module, contextProvider.get());
  }

  public static OnboardingModule_ConfigApiFactory create(OnboardingModule module,
      Provider<Context> contextProvider) {
    return new OnboardingModule_ConfigApiFactory(module, contextProvider);
  }

  public static ConfigApi configApi(OnboardingModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // this never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.configApi(context));
  }
}
