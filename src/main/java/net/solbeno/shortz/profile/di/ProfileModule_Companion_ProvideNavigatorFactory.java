/*
 * Supplies a Navigator by resolving a Context from its provider and passing it to
 * ProfileModule.Companion.provideNavigator, then null-checking the result.
 */
package net.solbeno.shortz.profile.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.nav.api.Navigator;

@DaggerGenerated
public final class ProfileModule_Companion_ProvideNavigatorFactory implements Factory<Navigator> {
  private final Provider<Context> contextProvider;

  public ProfileModule_Companion_ProvideNavigatorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Navigator get() {
    // The Context is looked up on each call, so this factory keeps no Navigator of its own.
    return provideNavigator(this.contextProvider.get());
  }

  public static ProfileModule_Companion_ProvideNavigatorFactory create(
      Provider<Context> contextProvider) {
    return new ProfileModule_Companion_ProvideNavigatorFactory(contextProvider);
  }

  public static Navigator provideNavigator(Context context) {
    // Throws NullPointerException rather than returning a null Navigator.
    return Preconditions.checkNotNullFromProvides(
        ProfileModule.Companion.provideNavigator(context));
  }
}
