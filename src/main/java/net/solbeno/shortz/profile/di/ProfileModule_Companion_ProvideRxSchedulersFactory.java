/*
 * Supplies RxSchedulers for injection. get resolves a Context and passes it to
 * ProfileModule.Companion.provideRxSchedulers, whose result is null-checked.
 */
package net.solbeno.shortz.profile.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
public final class ProfileModule_Companion_ProvideRxSchedulersFactory implements Factory<RxSchedulers> {
  private final Provider<Context> contextProvider;

  public ProfileModule_Companion_ProvideRxSchedulersFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxSchedulers get() {
    // The Context is fetched on each call, and this factory keeps no schedulers between calls.
    return provideRxSchedulers(contextProvider.get());
  }

  public static ProfileModule_Companion_ProvideRxSchedulersFactory create(
      Provider<Context> contextProvider) {
    return new ProfileModule_Companion_ProvideRxSchedulersFactory(contextProvider);
  }

  public static RxSchedulers provideRxSchedulers(Context context) {
    // A null result becomes a NullPointerException, so RxPermissions and other consumers never
    // receive null schedulers.
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideRxSchedulers(context));
  }
}
