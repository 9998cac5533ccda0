/*
 * Supplies the Moshi instance by passing a Context from its provider to
 * JsonModule.Companion.provideMoshi. This factory holds no Moshi of its own; each get() call goes
 * through the module method again.
 */
package net.solbeno.shortz.modules;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JsonModule_Companion_ProvideMoshiFactory implements Factory<Moshi> {
  private final Provider<Context> contextProvider;

  public JsonModule_Companion_ProvideMoshiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Moshi get() {
    return provideMoshi(contextProvider.get());
  }

  public static JsonModule_Companion_ProvideMoshiFactory create(
      Provider<Context> contextProvider) {
    return new JsonModule_Companion_ProvideMoshiFactory(contextProvider);
  }

  public static Moshi provideMoshi(Context context) {
    // A null Moshi from the module throws NullPointerException here, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(JsonModule.Companion.provideMoshi(context));
  }
}
