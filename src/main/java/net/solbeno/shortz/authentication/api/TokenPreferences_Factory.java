/*
 * Dagger factory for TokenPreferences. On each get() it pulls an Android Context and the
 * RxSchedulers from its providers and hands both to the TokenPreferences constructor through
 * newInstance.
 */
package net.solbeno.shortz.authentication.api;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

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
public final class TokenPreferences_Factory implements Factory<TokenPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public TokenPreferences_Factory(Provider<Context> contextProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TokenPreferences get() {
    return newInstance(contextProvider.get(), schedulersProvider.get());
  }

  public static TokenPreferences_Factory create(Provider<Context> contextProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new TokenPreferences_Factory(contextProvider, schedulersProvider);
  }

  // Public so that a caller already holding both values can skip the providers. Unlike the
  // provides-method factories beside it, it adds no null check and only forwards to the
  // constructor.
  public static TokenPreferences newInstance(Context context, RxSchedulers schedulers) {
    return new TokenPreferences(context, schedulers);
  }
}
