/*
 * Produces the NavStateRestorer from a NavComponent taken from its provider, via
 * NavigationModule.Companion.provideNavStateRestorer. It depends on the NavComponent factory's
 * output, and the Navigator factory takes the same input.
 */
package net.solbeno.shortz.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.navigator.NavComponent;
import net.solbeno.navigator.NavStateRestorer;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationModule_Companion_ProvideNavStateRestorerFactory implements Factory<NavStateRestorer> {
  private final Provider<NavComponent> componentProvider;

  public NavigationModule_Companion_ProvideNavStateRestorerFactory(
      Provider<NavComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public NavStateRestorer get() {
    // The component is requested at call time; if componentProvider returns a new NavComponent
    // each time, the restorer and the Navigator each get their own.
    return provideNavStateRestorer(componentProvider.get());
  }

  public static NavigationModule_Companion_ProvideNavStateRestorerFactory create(
      Provider<NavComponent> componentProvider) {
    return new NavigationModule_Companion_ProvideNavStateRestorerFactory(componentProvider);
  }

  public static NavStateRestorer provideNavStateRestorer(NavComponent component) {
    return Preconditions.checkNotNullFromProvides(NavigationModule.Companion.provideNavStateRestorer(component));
  }
}
