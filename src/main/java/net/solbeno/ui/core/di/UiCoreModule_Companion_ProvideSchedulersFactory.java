/*
 * Supplies RxSchedulers from a Context through UiCoreModule.Companion.provideSchedulers. get
 * resolves the context provider on every call and passes the result on. The static
 * provideSchedulers calls the module directly, and a null result from the module raises a
 * NullPointerException.
 */
package net.solbeno.ui.core.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UiCoreModule_Companion_ProvideSchedulersFactory implements Factory<RxSchedulers> {
  private final Provider<Context> contextProvider;

  public UiCoreModule_Companion_ProvideSchedulersFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxSchedulers get() {
    // No caching: each get calls the module again with a freshly resolved context.
    return provideSchedulers(contextProvider.get());
  }

  public static UiCoreModule_Companion_ProvideSchedulersFactory create(
      Provider<Context> contextProvider) {
    return new UiCoreModule_Companion_ProvideSchedulersFactory(contextProvider);
  }

  public static RxSchedulers provideSchedulers(Context context) {
    return Preconditions.checkNotNullFromProvides(UiCoreModule.Companion.provideSchedulers(context));
  }
}
