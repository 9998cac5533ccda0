/*
 * Creates DemographicsViewModel instances from four providers: RxSchedulers, DemographicsLogger,
 * DemographicsRepository and OnboardingRepository. Each get() resolves all four providers afresh
 * and forwards the values to newInstance, which calls the view-model constructor with the same
 * argument order. create builds a factory around the four providers. The fields that hold them are
 * final and assigned only in the constructor.
 */
package net.solbeno.shortz.profile.features.demograph.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.OnboardingRepository;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.core.data.repository.DemographicsRepository;
import net.solbeno.shortz.profile.features.demograph.logging.DemographicsLogger;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DemographicsViewModel_Factory implements Factory<DemographicsViewModel> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<DemographicsLogger> demographicsLoggerProvider;

  // Typed as the DemographicsRepository interface, so the component's binding decides which
  // implementation arrives here.
  private final Provider<DemographicsRepository> demographicsRepositoryProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  public DemographicsViewModel_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<DemographicsLogger> demographicsLoggerProvider,
      Provider<DemographicsRepository> demographicsRepositoryProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.demographicsLoggerProvider = demographicsLoggerProvider;
    this.demographicsRepositoryProvider = demographicsRepositoryProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public DemographicsViewModel get() {
    // The providers are queried left to right. If one throws, construction stops before the view
    // model exists, and the later providers are never asked.
    return newInstance(schedulersProvider.get(), demographicsLoggerProvider.get(), demographicsRepositoryProvider.get(), onboardingRepositoryProvider.get());
  }

  public static DemographicsViewModel_Factory create(Provider<RxSchedulers> schedulersProvider,
      Provider<DemographicsLogger> demographicsLoggerProvider,
      Provider<DemographicsRepository> demographicsRepositoryProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    return new DemographicsViewModel_Factory(schedulersProvider, demographicsLoggerProvider, demographicsRepositoryProvider, onboardingRepositoryProvider);
  }

  public static DemographicsViewModel newInstance(RxSchedulers schedulers,
      DemographicsLogger demographicsLogger, DemographicsRepository demographicsRepository,
      OnboardingRepository onboardingRepository) {
    // This call is the only mapping from the factory's parameters to the constructor's. If the
    // constructor's parameters are reordered or changed, this call and the signatures above must
    // change with it.
    return new DemographicsViewModel(schedulers, demographicsLogger, demographicsRepository, onboardingRepository);
  }
}
