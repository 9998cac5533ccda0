/*
 * Provides Moshi from ConfigModule.Companion.provideMoshi, which takes no arguments, through one
 * shared factory object.
 */
package net.solbeno.config.impl;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigModule_Companion_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static ConfigModule_Companion_ProvideMoshiFactory create() {
    // Returns the lazily created shared factory; get() on it still calls the module each time, so
    // the single Moshi per component comes from the DoubleCheck wrapper in DaggerConfigComponent.
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    return Preconditions.checkNotNullFromProvides(ConfigModule.Companion.provideMoshi());
  }

  private static final class InstanceHolder {
    private static final ConfigModule_Companion_ProvideMoshiFactory INSTANCE = new ConfigModule_Companion_ProvideMoshiFactory();
  }
}
