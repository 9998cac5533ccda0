/*
 * Builds FrequencyPreferencesRepository instances. get() obtains a Context, RxSchedulers, a
 * preferences name string and a SettingKeyResolver from four providers. It passes them, in that
 * order, to the repository constructor via newInstance, yielding a new repository per call.
 */
package net.solbeno.marketing.trigger.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.marketing.trigger.repository.keys.SettingKeyResolver;

@DaggerGenerated
public final class FrequencyPreferencesRepository_Factory implements Factory<FrequencyPreferencesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * The name comes from a bare String provider, and this factory neither checks nor alters it. An
   * empty name therefore goes to the repository unchanged.
   * ImpressionsPreferencesRepository_Factory takes the same kind of String provider.
   */
  private final Provider<String> preferencesNameProvider;

  private final Provider<SettingKeyResolver> keyResolverProvider;

  public FrequencyPreferencesRepository_Factory(Provider<Context> contextProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<String> preferencesNameProvider,
      Provider<SettingKeyResolver> keyResolverProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.preferencesNameProvider = preferencesNameProvider;
    this.keyResolverProvider = keyResolverProvider;
  }

  @Override
  public FrequencyPreferencesRepository get() {
    // All four providers are queried on every call, left to right. Repositories built here share
    // only what the providers themselves choose to reuse.
    return newInstance(contextProvider.get(), schedulersProvider.get(), preferencesNameProvider.get(), keyResolverProvider.get());
  }

  public static FrequencyPreferencesRepository_Factory create(Provider<Context> contextProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<String> preferencesNameProvider,
      Provider<SettingKeyResolver> keyResolverProvider) {
    return new FrequencyPreferencesRepository_Factory(contextProvider, schedulersProvider, preferencesNameProvider, keyResolverProvider);
  }

  public static FrequencyPreferencesRepository newInstance(Context context, RxSchedulers schedulers,
      String preferencesName, SettingKeyResolver keyResolver) {
    return new FrequencyPreferencesRepository(context, schedulers, preferencesName, keyResolver);
  }
}
