/*
 * Creates InitialNavigationPhaseHolder objects around a single InitialNavigationInteractor.
 * create() only stores the provider; the interactor is fetched when get() runs and is passed
 * through newInstance to the holder's constructor.
 */
package net.solbeno.shortz.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.shortz.interactor.InitialNavigationInteractor;

@DaggerGenerated
public final class InitialNavigationPhaseHolder_Factory implements Factory<InitialNavigationPhaseHolder> {
  private final Provider<InitialNavigationInteractor> initialNavigationInteractorProvider;

  public InitialNavigationPhaseHolder_Factory(
      Provider<InitialNavigationInteractor> initialNavigationInteractorProvider) {
    this.initialNavigationInteractorProvider = initialNavigationInteractorProvider;
  }

  @Override
  public InitialNavigationPhaseHolder get() {
    // Each get() produces a new holder. MainViewModel_Factory receives this type through its own
    // provider, so whether view models share one holder depends on that provider's scoping, not on
    // this class.
    return newInstance(initialNavigationInteractorProvider.get());
  }

  public static InitialNavigationPhaseHolder_Factory create(
      Provider<InitialNavigationInteractor> initialNavigationInteractorProvider) {
    return new InitialNavigationPhaseHolder_Factory(initialNavigationInteractorProvider);
  }

  public static InitialNavigationPhaseHolder newInstance(
      InitialNavigationInteractor initialNavigationInteractor) {
    return new InitialNavigationPhaseHolder(initialNavigationInteractor);
  }
}
