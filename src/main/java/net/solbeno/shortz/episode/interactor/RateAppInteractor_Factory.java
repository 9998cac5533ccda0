/*
 * Creates RateAppInteractor objects from an Android Context provider and an AppPreferences
 * provider. get takes one value from each provider, Context first, and forwards them to
 * newInstance, which calls the interactor's constructor with the arguments in that same order.
 */
package net.solbeno.shortz.episode.interactor;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.AppPreferences;

@DaggerGenerated
public final class RateAppInteractor_Factory implements Factory<RateAppInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public RateAppInteractor_Factory(Provider<Context> contextProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RateAppInteractor get() {
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static RateAppInteractor_Factory create(Provider<Context> contextProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new RateAppInteractor_Factory(contextProvider, preferencesProvider);
  }

  /**
   * Callers that already hold a Context and preferences can build the interactor here directly,
   * without going through providers.
   */
  public static RateAppInteractor newInstance(Context context, AppPreferences preferences) {
    return new RateAppInteractor(context, preferences);
  }
}
