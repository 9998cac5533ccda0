/*
 * Turns a StateRestoringNavigator into the Navigator binding. get() asks the provider for the
 * navigator, passes it to NavModule.Companion.provideNavigator, and throws NullPointerException on
 * a null result. Together with the restorer factory, this lets one navigator type serve both
 * navigation and state restoration.
 */
package net.solbeno.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.nav.api.Navigator;

@DaggerGenerated
public final class NavModule_Companion_ProvideNavigatorFactory implements Factory<Navigator> {
  /**
   * Queried anew on each get(); whether this factory and the restorer factory see one navigator
   * instance depends on how that provider is scoped.
   */
  private final Provider<StateRestoringNavigator> navigatorProvider;

  public NavModule_Companion_ProvideNavigatorFactory(
      Provider<StateRestoringNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public Navigator get() {
    return provideNavigator(navigatorProvider.get());
  }

  public static NavModule_Companion_ProvideNavigatorFactory create(
      Provider<StateRestoringNavigator> navigatorProvider) {
    return new NavModule_Companion_ProvideNavigatorFactory(navigatorProvider);
  }

  public static Navigator provideNavigator(StateRestoringNavigator navigator) {
    return Preconditions.checkNotNullFromProvides(NavModule.Companion.provideNavigator(navigator));
  }
}
