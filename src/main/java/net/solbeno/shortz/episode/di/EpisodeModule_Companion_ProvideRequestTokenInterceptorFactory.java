/*
 * Supplies a SubscriptionTokenInterceptor: get() fetches a Context from the stored provider,
 * passes it to EpisodeModule.Companion.provideRequestTokenInterceptor, and rejects a null result.
 */
package net.solbeno.shortz.episode.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.authorisation.SubscriptionTokenInterceptor;

/**
 * The type produced is SubscriptionTokenInterceptor; the RequestToken wording appears only in the
 * class and method names.
 */
@DaggerGenerated
public final class EpisodeModule_Companion_ProvideRequestTokenInterceptorFactory implements Factory<SubscriptionTokenInterceptor> {
  private final Provider<Context> contextProvider;

  public EpisodeModule_Companion_ProvideRequestTokenInterceptorFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call runs the module method again, because nothing is cached in this class.
   */
  @Override
  public SubscriptionTokenInterceptor get() {
    return provideRequestTokenInterceptor(contextProvider.get());
  }

  public static EpisodeModule_Companion_ProvideRequestTokenInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new EpisodeModule_Companion_ProvideRequestTokenInterceptorFactory(contextProvider);
  }

  public static SubscriptionTokenInterceptor provideRequestTokenInterceptor(Context context) {
    return Preconditions.checkNotNullFromProvides(EpisodeModule.Companion.provideRequestTokenInterceptor(context));
  }
}
