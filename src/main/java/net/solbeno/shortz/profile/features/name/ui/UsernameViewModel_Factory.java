/*
 * Produces UsernameViewModel objects from a UsernameInteractor and Rx schedulers. The two
 * providers are stored at construction. get() resolves both and calls newInstance, which in turn
 * calls the view-model constructor.
 */
package net.solbeno.shortz.profile.features.name.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.profile.features.name.logic.UsernameInteractor;

@DaggerGenerated
public final class UsernameViewModel_Factory implements Factory<UsernameViewModel> {
  private final Provider<UsernameInteractor> interactorProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public UsernameViewModel_Factory(Provider<UsernameInteractor> interactorProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public UsernameViewModel get() {
    // The interactor provider is read before the schedulers provider. A new view model is returned
    // on each call.
    return newInstance(interactorProvider.get(), schedulersProvider.get());
  }

  public static UsernameViewModel_Factory create(
      Provider<UsernameInteractor> interactorProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new UsernameViewModel_Factory(interactorProvider, schedulersProvider);
  }

  /**
   * Passes the arguments straight to the constructor in the same order, with no provider involved.
   */
  public static UsernameViewModel newInstance(UsernameInteractor interactor,
      RxSchedulers schedulers) {
    return new UsernameViewModel(interactor, schedulers);
  }
}
