/*
 * Produces ImpressionsPreferencesRepository objects from the same four kinds of dependency as
 * FrequencyPreferencesRepository_Factory: a Context, RxSchedulers, a preferences name and a
 * SettingKeyResolver. get() resolves each provider once and hands the values to newInstance.
 * newInstance calls the constructor, so every get() yields a separate repository.
 */
package net.solbeno.marketing.trigger.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.marketing.trigger.repository.keys.SettingKeyResolver;

@DaggerGenerated
public final class ImpressionsPreferencesRepository_Factory implements Factory<ImpressionsPreferencesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * Only its String type sets this provider apart within the class. Whichever name it yields,
   * including an empty one, is forwarded without checks.
   */
  private final Provider<String> preferencesNameProvider;

  private final Provider<SettingKeyResolver> keyResolverProvider;

  public ImpressionsPreferencesRepository_Factory(Provider<Context> contextProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<String> preferencesNameProvider,
      Provider<SettingKeyResolver> keyResolverProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.preferencesNameProvider = preferencesNameProvider;
    this.keyResolverProvider = keyResolverProvider;
  }

  @Override
  public ImpressionsPreferencesRepository get() {
    return newInstance(contextProvider.get(), schedulersProvider.get(), preferencesNameProvider.get(), keyResolverProvider.get());
  }

  public static ImpressionsPreferencesRepository_Factory create(Provider<Context> contextProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<String> preferencesNameProvider,
      Provider<SettingKeyResolver> keyResolverProvider) {
    return new ImpressionsPreferencesRepository_Factory(contextProvider, schedulersProvider, preferencesNameProvider, keyResolverProvider);
  }

  /**
   * Static path for building a repository from values already in hand. The parameters must stay in
   * the constructor's order: context, schedulers, name, resolver.
   */
  public static ImpressionsPreferencesRepository newInstance(Context context,
      RxSchedulers schedulers, String preferencesName, SettingKeyResolver keyResolver) {
    return new ImpressionsPreferencesRepository(context, schedulers, preferencesName, keyResolver);
  }
}
