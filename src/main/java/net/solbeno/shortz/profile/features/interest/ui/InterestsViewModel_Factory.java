/*
 * Builds InterestsViewModel instances from four dependencies: interests repository, picker state
 * mapper, logger and Rx schedulers. The constructor only stores the providers, so nothing is
 * resolved until get() runs. get() asks each provider for a value and passes them to newInstance.
 * newInstance calls the view-model constructor and can be used directly when the caller already
 * has concrete objects.
 */
package net.solbeno.shortz.profile.features.interest.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.core.data.repository.InterestsRepository;
import net.solbeno.shortz.profile.features.interest.logging.InterestsLogger;
import net.solbeno.shortz.profile.features.interest.mapper.InterestsPickerStateMapper;

@DaggerGenerated
public final class InterestsViewModel_Factory implements Factory<InterestsViewModel> {
  /**
   * The four providers are held rather than their values, so dependencies are looked up lazily on
   * each get().
   */
  private final Provider<InterestsRepository> repositoryProvider;

  private final Provider<InterestsPickerStateMapper> stateMapperProvider;

  private final Provider<InterestsLogger> loggerProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public InterestsViewModel_Factory(Provider<InterestsRepository> repositoryProvider,
      Provider<InterestsPickerStateMapper> stateMapperProvider,
      Provider<InterestsLogger> loggerProvider, Provider<RxSchedulers> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.loggerProvider = loggerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public InterestsViewModel get() {
    // Each call builds a new view model. The providers are read left to right in
    // constructor-parameter order, so an exception from one provider stops the later ones being
    // read.
    return newInstance(repositoryProvider.get(), stateMapperProvider.get(), loggerProvider.get(), schedulersProvider.get());
  }

  /**
   * Static counterpart of the constructor, used when only the providers are at hand.
   */
  public static InterestsViewModel_Factory create(
      Provider<InterestsRepository> repositoryProvider,
      Provider<InterestsPickerStateMapper> stateMapperProvider,
      Provider<InterestsLogger> loggerProvider, Provider<RxSchedulers> schedulersProvider) {
    return new InterestsViewModel_Factory(repositoryProvider, stateMapperProvider, loggerProvider, schedulersProvider);
  }

  /**
   * Bypasses the providers entirely; argument order must match the InterestsViewModel constructor.
   */
  public static InterestsViewModel newInstance(InterestsRepository repository,
      InterestsPickerStateMapper stateMapper, InterestsLogger logger, RxSchedulers schedulers) {
    return new InterestsViewModel(repository, stateMapper, logger, schedulers);
  }
}
