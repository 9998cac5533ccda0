/*
 * Exposes a NavStateRestorer built from a StateRestoringNavigator. get() fetches the navigator
 * from its provider and hands it to NavModule.Companion.provideNavRestorer, and a null result
 * raises NullPointerException. The Navigator factory also draws from a
 * Provider<StateRestoringNavigator>, so both bindings come from that navigator type.
 */
package net.solbeno.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class NavModule_Companion_ProvideNavRestorerFactory implements Factory<NavStateRestorer> {
  private final Provider<StateRestoringNavigator> navigatorProvider;

  public NavModule_Companion_ProvideNavRestorerFactory(
      Provider<StateRestoringNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public NavStateRestorer get() {
    return provideNavRestorer(navigatorProvider.get());
  }

  public static NavModule_Companion_ProvideNavRestorerFactory create(
      Provider<StateRestoringNavigator> navigatorProvider) {
    return new NavModule_Companion_ProvideNavRestorerFactory(navigatorProvider);
  }

  /**
   * Static entry for callers that already hold a navigator; it skips the provider entirely but
   * keeps the null check.
   */
  public static NavStateRestorer provideNavRestorer(StateRestoringNavigator navigator) {
    return Preconditions.checkNotNullFromProvides(NavModule.Companion.provideNavRestorer(navigator));
  }
}
