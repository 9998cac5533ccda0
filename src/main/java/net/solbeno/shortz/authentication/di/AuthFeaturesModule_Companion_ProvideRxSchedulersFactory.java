/*
 * Dagger factory that supplies the RxSchedulers by handing the Context from its provider to
 * AuthFeaturesModule's companion provideRxSchedulers. A null result is rejected with a
 * NullPointerException.
 */
package net.solbeno.shortz.authentication.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthFeaturesModule_Companion_ProvideRxSchedulersFactory implements Factory<RxSchedulers> {
  private final Provider<Context> contextProvider;

  public AuthFeaturesModule_Companion_ProvideRxSchedulersFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxSchedulers get() {
    // Each call resolves the Context again and runs the companion anew. Any single shared
    // RxSchedulers instance must come from scoping outside this class.
    return provideRxSchedulers(contextProvider.get());
  }

  public static AuthFeaturesModule_Companion_ProvideRxSchedulersFactory create(
      Provider<Context> contextProvider) {
    return new AuthFeaturesModule_Companion_ProvideRxSchedulersFactory(contextProvider);
  }

  public static RxSchedulers provideRxSchedulers(Context context) {
    return Preconditions.checkNotNullFromProvides(AuthFeaturesModule.Companion.provideRxSchedulers(context));
  }
}
