/*
 * Supplies a Navigator from a Context. The component bypasses get and calls provideNavigator
 * directly with a freshly resolved Context on each injection into LandingFragment.
 */
package net.solbeno.shortz.landing.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.nav.api.Navigator;

@DaggerGenerated
public final class LandingModule_Companion_ProvideNavigatorFactory implements Factory<Navigator> {
  private final Provider<Context> contextProvider;

  public LandingModule_Companion_ProvideNavigatorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Navigator get() {
    return provideNavigator(contextProvider.get());
  }

  public static LandingModule_Companion_ProvideNavigatorFactory create(
      Provider<Context> contextProvider) {
    return new LandingModule_Companion_ProvideNavigatorFactory(contextProvider);
  }

  public static Navigator provideNavigator(Context context) {
    // A null Navigator from the module makes checkNotNullFromProvides throw here, before the
    // fragment receives the value.
    return Preconditions.checkNotNullFromProvides(LandingModule.Companion.provideNavigator(context));
  }
}
