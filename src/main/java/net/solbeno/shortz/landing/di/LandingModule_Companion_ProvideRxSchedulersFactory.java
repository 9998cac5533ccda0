/*
 * Supplies RxSchedulers from a Context. The view-model chain uses get, while the component calls
 * provideRxSchedulers directly with a fresh Context on each fragment injection.
 */
package net.solbeno.shortz.landing.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
public final class LandingModule_Companion_ProvideRxSchedulersFactory implements Factory<RxSchedulers> {
  private final Provider<Context> contextProvider;

  public LandingModule_Companion_ProvideRxSchedulersFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxSchedulers get() {
    return provideRxSchedulers(contextProvider.get());
  }

  public static LandingModule_Companion_ProvideRxSchedulersFactory create(
      Provider<Context> contextProvider) {
    return new LandingModule_Companion_ProvideRxSchedulersFactory(contextProvider);
  }

  public static RxSchedulers provideRxSchedulers(Context context) {
    // A null value from the module causes checkNotNullFromProvides to throw, so neither the view
    // model nor the fragment receives null schedulers.
    return Preconditions.checkNotNullFromProvides(LandingModule.Companion.provideRxSchedulers(context));
  }
}
