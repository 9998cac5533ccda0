/*
 * Supplies a SubscriptionApi to Dagger by calling StoryModule.Companion.provideSubscriptionApi
 * with a Context. StoryViewModel_Factory consumes the same type.
 */
package net.solbeno.story;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.subscription.SubscriptionApi;

@DaggerGenerated
public final class StoryModule_Companion_ProvideSubscriptionApiFactory implements Factory<SubscriptionApi> {
  private final Provider<Context> contextProvider;

  /**
   * Stores the provider only; no Context is needed until get() runs.
   */
  public StoryModule_Companion_ProvideSubscriptionApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionApi get() {
    return provideSubscriptionApi(contextProvider.get());
  }

  public static StoryModule_Companion_ProvideSubscriptionApiFactory create(
      Provider<Context> contextProvider) {
    return new StoryModule_Companion_ProvideSubscriptionApiFactory(contextProvider);
  }

  public static SubscriptionApi provideSubscriptionApi(Context context) {
    // checkNotNullFromProvides converts a null return into a NullPointerException rather than
    // injecting null.
    return Preconditions.checkNotNullFromProvides(StoryModule.Companion.provideSubscriptionApi(context));
  }
}
