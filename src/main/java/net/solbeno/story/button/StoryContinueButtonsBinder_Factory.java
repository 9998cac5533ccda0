/*
 * Builds StoryContinueButtonsBinder instances for Dagger. get() pulls a Navigator from the held
 * provider at call time and passes it through newInstance, so each get() call constructs a new
 * binder. create() only wraps a provider, while newInstance builds directly from a Navigator the
 * caller already has.
 */
package net.solbeno.story.button;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.nav.api.Navigator;

@DaggerGenerated
public final class StoryContinueButtonsBinder_Factory implements Factory<StoryContinueButtonsBinder> {
  private final Provider<Navigator> navigatorProvider;

  public StoryContinueButtonsBinder_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public StoryContinueButtonsBinder get() {
    return newInstance(navigatorProvider.get());
  }

  public static StoryContinueButtonsBinder_Factory create(Provider<Navigator> navigatorProvider) {
    return new StoryContinueButtonsBinder_Factory(navigatorProvider);
  }

  public static StoryContinueButtonsBinder newInstance(Navigator navigator) {
    return new StoryContinueButtonsBinder(navigator);
  }
}
