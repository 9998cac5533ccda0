/*
 * Supplies a SubscriptionTokenInterceptor to Dagger by passing a Context to
 * StoryModule.Companion.provideRequestTokenInterceptor. The factory holds only the Context
 * provider and builds nothing until get() is called.
 */
package net.solbeno.story;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.authorisation.SubscriptionTokenInterceptor;

@DaggerGenerated
public final class StoryModule_Companion_ProvideRequestTokenInterceptorFactory implements Factory<SubscriptionTokenInterceptor> {
  private final Provider<Context> contextProvider;

  public StoryModule_Companion_ProvideRequestTokenInterceptorFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionTokenInterceptor get() {
    // Each call resolves the Context anew and runs the module method again.
    return provideRequestTokenInterceptor(contextProvider.get());
  }

  public static StoryModule_Companion_ProvideRequestTokenInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new StoryModule_Companion_ProvideRequestTokenInterceptorFactory(contextProvider);
  }

  public static SubscriptionTokenInterceptor provideRequestTokenInterceptor(Context context) {
    // A null from the module method is turned into a NullPointerException here, so the binding
    // never yields null.
    return Preconditions.checkNotNullFromProvides(StoryModule.Companion.provideRequestTokenInterceptor(context));
  }
}
