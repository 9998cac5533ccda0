/*
 * Supplies RxSchedulers by passing a Context to SubscriptionModule.Companion.provideSchedulers.
 * The get() method resolves the Context and delegates to the static provideSchedulers, which also
 * serves direct callers.
 */
package net.solbeno.subscription;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
public final class SubscriptionModule_Companion_ProvideSchedulersFactory implements Factory<RxSchedulers> {
  private final Provider<Context> contextProvider;

  public SubscriptionModule_Companion_ProvideSchedulersFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxSchedulers get() {
    // Nothing is cached, so every get() gets a new result from the module method.
    return provideSchedulers(contextProvider.get());
  }

  public static SubscriptionModule_Companion_ProvideSchedulersFactory create(
      Provider<Context> contextProvider) {
    return new SubscriptionModule_Companion_ProvideSchedulersFactory(contextProvider);
  }

  public static RxSchedulers provideSchedulers(Context context) {
    // checkNotNullFromProvides makes a null RxSchedulers fail here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SubscriptionModule.Companion.provideSchedulers(context));
  }
}
