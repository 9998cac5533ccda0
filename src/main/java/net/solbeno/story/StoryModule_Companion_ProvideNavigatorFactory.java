/*
 * Supplies a Navigator to Dagger by passing a Context to StoryModule.Companion.provideNavigator
 * whenever get() is called.
 */
package net.solbeno.story;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.nav.api.Navigator;

@DaggerGenerated
public final class StoryModule_Companion_ProvideNavigatorFactory implements Factory<Navigator> {
  private final Provider<Context> contextProvider;

  public StoryModule_Companion_ProvideNavigatorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Navigator get() {
    return provideNavigator(contextProvider.get());
  }

  /**
   * Static counterpart of the constructor that wraps the Context provider without resolving it.
   */
  public static StoryModule_Companion_ProvideNavigatorFactory create(
      Provider<Context> contextProvider) {
    return new StoryModule_Companion_ProvideNavigatorFactory(contextProvider);
  }

  public static Navigator provideNavigator(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // the graph never hands out a null Navigator.
    return Preconditions.checkNotNullFromProvides(StoryModule.Companion.provideNavigator(context));
  }
}
