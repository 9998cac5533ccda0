/*
 * Supplies NavigatorStatePersistor instances. get() takes one NavStateRestorer and one Navigator
 * from the stored providers and passes them to newInstance, which calls the constructor in that
 * order. create() builds a new factory around the two providers.
 */
package net.solbeno.shortz;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import net.solbeno.navigator.NavStateRestorer;
import net.solbeno.nav.api.Navigator;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigatorStatePersistor_Factory implements Factory<NavigatorStatePersistor> {
  private final Provider<NavStateRestorer> navStateRestorerProvider;

  private final Provider<Navigator> navigatorProvider;

  public NavigatorStatePersistor_Factory(Provider<NavStateRestorer> navStateRestorerProvider,
      Provider<Navigator> navigatorProvider) {
    this.navStateRestorerProvider = navStateRestorerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public NavigatorStatePersistor get() {
    // Both providers are queried on every get(), so each persistor is new but may share its
    // restorer or navigator, depending on those providers.
    return newInstance(navStateRestorerProvider.get(), navigatorProvider.get());
  }

  public static NavigatorStatePersistor_Factory create(
      Provider<NavStateRestorer> navStateRestorerProvider, Provider<Navigator> navigatorProvider) {
    return new NavigatorStatePersistor_Factory(navStateRestorerProvider, navigatorProvider);
  }

  public static NavigatorStatePersistor newInstance(NavStateRestorer navStateRestorer,
      Navigator navigator) {
    return new NavigatorStatePersistor(navStateRestorer, navigator);
  }
}
