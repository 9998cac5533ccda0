/*
 * Provides a Toaster by passing the Context from its provider to
 * ProfileModule.Companion.provideToaster and rejecting a null result.
 */
package net.solbeno.shortz.profile.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.ui.core.dialog.Toaster;

@DaggerGenerated
public final class ProfileModule_Companion_ProvideToasterFactory implements Factory<Toaster> {
  private final Provider<Context> contextProvider;

  public ProfileModule_Companion_ProvideToasterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Toaster get() {
    // The lookup and construction run again on every call, since nothing is stored here.
    return provideToaster(contextProvider.get());
  }

  public static ProfileModule_Companion_ProvideToasterFactory create(
      Provider<Context> contextProvider) {
    return new ProfileModule_Companion_ProvideToasterFactory(contextProvider);
  }

  public static Toaster provideToaster(Context context) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideToaster(context));
  }
}
