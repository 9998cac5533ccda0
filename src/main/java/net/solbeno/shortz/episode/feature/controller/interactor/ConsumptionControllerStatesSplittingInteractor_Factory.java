/*
 * Supplies ConsumptionControllerStatesSplittingInteractor objects, each built from an RxSchedulers
 * value. That value is fetched from the stored provider only when get() runs.
 */
package net.solbeno.shortz.episode.feature.controller.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
public final class ConsumptionControllerStatesSplittingInteractor_Factory implements Factory<ConsumptionControllerStatesSplittingInteractor> {
  /**
   * The factory holds the provider rather than a schedulers object, so nothing is requested from
   * it until an interactor is actually needed.
   */
  private final Provider<RxSchedulers> schedulersProvider;

  public ConsumptionControllerStatesSplittingInteractor_Factory(
      Provider<RxSchedulers> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ConsumptionControllerStatesSplittingInteractor get() {
    // A new interactor is made per call. Any exception from the schedulers provider propagates
    // unchanged and no interactor is returned.
    return newInstance(schedulersProvider.get());
  }

  public static ConsumptionControllerStatesSplittingInteractor_Factory create(
      Provider<RxSchedulers> schedulersProvider) {
    return new ConsumptionControllerStatesSplittingInteractor_Factory(schedulersProvider);
  }

  public static ConsumptionControllerStatesSplittingInteractor newInstance(
      RxSchedulers schedulers) {
    return new ConsumptionControllerStatesSplittingInteractor(schedulers);
  }
}
