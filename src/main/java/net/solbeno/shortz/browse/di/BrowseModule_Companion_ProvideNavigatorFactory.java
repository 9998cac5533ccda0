/*
 * Supplies a Navigator from a Context through BrowseModule.Companion.provideNavigator, and throws
 * if the module returns null.
 */
package net.solbeno.shortz.browse.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.nav.api.Navigator;

@DaggerGenerated
public final class BrowseModule_Companion_ProvideNavigatorFactory implements Factory<Navigator> {
  private final Provider<Context> contextProvider;

  public BrowseModule_Companion_ProvideNavigatorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Navigator get() {
    return provideNavigator(contextProvider.get());
  }

  public static BrowseModule_Companion_ProvideNavigatorFactory create(
      Provider<Context> contextProvider) {
    return new BrowseModule_Companion_ProvideNavigatorFactory(contextProvider);
  }

  /**
   * The component uses this static method directly, feeding it a Context newly derived from its
   * Fragment on each injection.
   */
  public static Navigator provideNavigator(Context context) {
    return Preconditions.checkNotNullFromProvides(BrowseModule.Companion.provideNavigator(context));
  }
}
