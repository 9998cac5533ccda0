/*
 * Supplies a Toaster to Dagger, built from a Context by StoryModule.Companion.provideToaster each
 * time get() is called.
 */
package net.solbeno.story;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.ui.core.dialog.Toaster;

@DaggerGenerated
public final class StoryModule_Companion_ProvideToasterFactory implements Factory<Toaster> {
  private final Provider<Context> contextProvider;

  public StoryModule_Companion_ProvideToasterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Toaster get() {
    // Resolves the Context at call time, so the Toaster is built with whatever Context the graph
    // provides then.
    return provideToaster(contextProvider.get());
  }

  public static StoryModule_Companion_ProvideToasterFactory create(Provider<Context> contextProvider) {
    return new StoryModule_Companion_ProvideToasterFactory(contextProvider);
  }

  public static Toaster provideToaster(Context context) {
    // A null Toaster from the module method raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(StoryModule.Companion.provideToaster(context));
  }
}
