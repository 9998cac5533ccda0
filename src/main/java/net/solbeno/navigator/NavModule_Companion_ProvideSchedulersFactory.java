/*
 * Produces RxSchedulers from an Android Context. get() resolves the Context through its provider
 * and hands it to NavModule.Companion.provideSchedulers, which rejects null with a
 * NullPointerException.
 */
package net.solbeno.navigator;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
public final class NavModule_Companion_ProvideSchedulersFactory implements Factory<RxSchedulers> {
  /**
   * The factory holds a provider rather than a Context itself, so the Context is fetched only when
   * get() runs.
   */
  private final Provider<Context> contextProvider;

  public NavModule_Companion_ProvideSchedulersFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxSchedulers get() {
    return provideSchedulers(contextProvider.get());
  }

  public static NavModule_Companion_ProvideSchedulersFactory create(
      Provider<Context> contextProvider) {
    return new NavModule_Companion_ProvideSchedulersFactory(contextProvider);
  }

  /**
   * Callable directly with a Context, bypassing the provider; the module method still runs on
   * every call, and nothing is cached.
   */
  public static RxSchedulers provideSchedulers(Context context) {
    return Preconditions.checkNotNullFromProvides(NavModule.Companion.provideSchedulers(context));
  }
}
