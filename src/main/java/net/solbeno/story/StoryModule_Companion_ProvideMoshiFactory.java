/*
 * Supplies a Moshi instance to Dagger, built from a Context by StoryModule.Companion.provideMoshi.
 */
package net.solbeno.story;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class StoryModule_Companion_ProvideMoshiFactory implements Factory<Moshi> {
  private final Provider<Context> contextProvider;

  public StoryModule_Companion_ProvideMoshiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Moshi get() {
    // No Moshi is cached here. Each call resolves the Context and invokes the module method again,
    // so any sharing of one instance is up to that method.
    return provideMoshi(contextProvider.get());
  }

  public static StoryModule_Companion_ProvideMoshiFactory create(Provider<Context> contextProvider) {
    return new StoryModule_Companion_ProvideMoshiFactory(contextProvider);
  }

  public static Moshi provideMoshi(Context context) {
    // Null results are rejected with a NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(StoryModule.Companion.provideMoshi(context));
  }
}
