/*
 * Adapts the companion module's provideToaster method to Dagger's Factory interface: each get()
 * call pulls a Context from the held provider and passes it to the module to obtain a Toaster,
 * with no caching here.
 */
package net.solbeno.shortz.authentication.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.ui.core.dialog.Toaster;

@DaggerGenerated
@SuppressWarnings("cast")
public final class AuthFeaturesModule_Companion_ProvideToasterFactory implements Factory<Toaster> {
  private final Provider<Context> contextProvider;

  public AuthFeaturesModule_Companion_ProvideToasterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Toaster get() {
    return provideToaster(contextProvider.get());
  }

  public static AuthFeaturesModule_Companion_ProvideToasterFactory create(
      Provider<Context> contextProvider) {
    return new AuthFeaturesModule_Companion_ProvideToasterFactory(contextProvider);
  }

  public static Toaster provideToaster(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() and
    // provideToaster never receive a null Toaster.
    return Preconditions.checkNotNullFromProvides(AuthFeaturesModule.Companion.provideToaster(context));
  }
}
