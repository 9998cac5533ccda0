/*
 * Produces the Navigator by passing a NavComponent from its provider to
 * NavigationModule.Companion.provideNavigator, then rejecting a null result. The NavComponent is
 * the same kind of input the NavStateRestorer factory uses.
 */
package net.solbeno.shortz.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.nav.api.Navigator;
import net.solbeno.navigator.NavComponent;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationModule_Companion_ProvideNavigatorFactory implements Factory<Navigator> {
  private final Provider<NavComponent> componentProvider;

  public NavigationModule_Companion_ProvideNavigatorFactory(
      Provider<NavComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public Navigator get() {
    // No Navigator is kept here; each get() call resolves the component and runs the module method
    // again.
    return provideNavigator(componentProvider.get());
  }

  public static NavigationModule_Companion_ProvideNavigatorFactory create(
      Provider<NavComponent> componentProvider) {
    return new NavigationModule_Companion_ProvideNavigatorFactory(componentProvider);
  }

  public static Navigator provideNavigator(NavComponent component) {
    return Preconditions.checkNotNullFromProvides(NavigationModule.Companion.provideNavigator(component));
  }
}
