/*
 * Builds DefaultInterestsRepository from an InterestsPreferences provider and an RxSchedulers
 * provider. On each call, get() resolves both providers and passes them to newInstance, which
 * calls the constructor. InterestsPreferences can itself be built by InterestsPreferences_Factory,
 * which needs only a Context. Unlike the demographics repository, this repository takes no Context
 * directly.
 */
package net.solbeno.shortz.profile.features.interest.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultInterestsRepository_Factory implements Factory<DefaultInterestsRepository> {
  private final Provider<InterestsPreferences> preferencesProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public DefaultInterestsRepository_Factory(Provider<InterestsPreferences> preferencesProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.preferencesProvider = preferencesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DefaultInterestsRepository get() {
    // The preferences are resolved before the schedulers, which matches the parameter order of
    // newInstance and the constructor.
    return newInstance(preferencesProvider.get(), schedulersProvider.get());
  }

  public static DefaultInterestsRepository_Factory create(
      Provider<InterestsPreferences> preferencesProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new DefaultInterestsRepository_Factory(preferencesProvider, schedulersProvider);
  }

  public static DefaultInterestsRepository newInstance(InterestsPreferences preferences,
      RxSchedulers schedulers) {
    return new DefaultInterestsRepository(preferences, schedulers);
  }
}
