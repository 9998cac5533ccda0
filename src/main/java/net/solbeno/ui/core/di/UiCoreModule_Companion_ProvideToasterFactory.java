/*
 * Supplies a Toaster from a Context through UiCoreModule.Companion.provideToaster. get resolves
 * the context provider on every call and passes the result on. The static provideToaster calls the
 * module directly, and a null result from the module raises a NullPointerException.
 */
package net.solbeno.ui.core.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.ui.core.dialog.Toaster;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UiCoreModule_Companion_ProvideToasterFactory implements Factory<Toaster> {
  private final Provider<Context> contextProvider;

  public UiCoreModule_Companion_ProvideToasterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Toaster get() {
    // No caching: each get calls the module again with a freshly resolved context.
    return provideToaster(contextProvider.get());
  }

  public static UiCoreModule_Companion_ProvideToasterFactory create(
      Provider<Context> contextProvider) {
    return new UiCoreModule_Companion_ProvideToasterFactory(contextProvider);
  }

  public static Toaster provideToaster(Context context) {
    return Preconditions.checkNotNullFromProvides(UiCoreModule.Companion.provideToaster(context));
  }
}
