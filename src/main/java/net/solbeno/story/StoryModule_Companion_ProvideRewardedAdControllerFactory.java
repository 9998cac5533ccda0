/*
 * Supplies a RewardedAdController to Dagger from a Context via
 * StoryModule.Companion.provideRewardedAdController. StoryViewModel_Factory in this package also
 * takes a RewardedAdController provider.
 */
package net.solbeno.story;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.ads.controller.RewardedAdController;

@DaggerGenerated
public final class StoryModule_Companion_ProvideRewardedAdControllerFactory implements Factory<RewardedAdController> {
  private final Provider<Context> contextProvider;

  public StoryModule_Companion_ProvideRewardedAdControllerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RewardedAdController get() {
    // Nothing is memoized. A second call resolves the Context again and calls the module method
    // again.
    return provideRewardedAdController(contextProvider.get());
  }

  public static StoryModule_Companion_ProvideRewardedAdControllerFactory create(
      Provider<Context> contextProvider) {
    return new StoryModule_Companion_ProvideRewardedAdControllerFactory(contextProvider);
  }

  public static RewardedAdController provideRewardedAdController(Context context) {
    // Rejects a null controller from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(StoryModule.Companion.provideRewardedAdController(context));
  }
}
