/*
 * Supplies UnlockStateInteractor objects, each built from an RxSchedulers value that is requested
 * from the stored provider only when get() runs.
 */
package net.solbeno.shortz.episode.feature.episode.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
public final class UnlockStateInteractor_Factory implements Factory<UnlockStateInteractor> {
  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * Keeps the provider unresolved, so construction of this factory asks for no schedulers.
   */
  public UnlockStateInteractor_Factory(Provider<RxSchedulers> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public UnlockStateInteractor get() {
    // A new interactor per call. Errors from the schedulers provider propagate to the caller.
    return newInstance(schedulersProvider.get());
  }

  public static UnlockStateInteractor_Factory create(Provider<RxSchedulers> schedulersProvider) {
    return new UnlockStateInteractor_Factory(schedulersProvider);
  }

  public static UnlockStateInteractor newInstance(RxSchedulers schedulers) {
    return new UnlockStateInteractor(schedulers);
  }
}
