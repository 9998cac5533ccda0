/*
 * Turns ConfigModule.Companion.provideConfigFilesForFlinger into a provider of the config file
 * list, resolving the Context on every get() and returning whatever list the module builds from
 * it.
 */
package net.solbeno.config.impl;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.List;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigModule_Companion_ProvideConfigFilesForFlingerFactory implements Factory<List<File>> {
  private final Provider<Context> contextProvider;

  public ConfigModule_Companion_ProvideConfigFilesForFlingerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public List<File> get() {
    return provideConfigFilesForFlinger(contextProvider.get());
  }

  public static ConfigModule_Companion_ProvideConfigFilesForFlingerFactory create(
      Provider<Context> contextProvider) {
    return new ConfigModule_Companion_ProvideConfigFilesForFlingerFactory(contextProvider);
  }

  public static List<File> provideConfigFilesForFlinger(Context context) {
    // A null result from the module fails here with a NullPointerException instead of reaching
    // ConfigFileFlinger; an empty list is not checked and passes through unchanged.
    return Preconditions.checkNotNullFromProvides(ConfigModule.Companion.provideConfigFilesForFlinger(context));
  }
}
