/*
 * Builds a ConfigFileFlinger from a list of config files supplied by a provider; get() resolves
 * the list and passes it to newInstance(), which wraps the constructor.
 */
package net.solbeno.config.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.io.File;
import java.util.List;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigFileFlinger_Factory implements Factory<ConfigFileFlinger> {
  private final Provider<List<File>> configFilesProvider;

  public ConfigFileFlinger_Factory(Provider<List<File>> configFilesProvider) {
    this.configFilesProvider = configFilesProvider;
  }

  @Override
  public ConfigFileFlinger get() {
    // The list is fetched again on every call; DaggerConfigComponent wraps both the list provider
    // and this factory in DoubleCheck, so there a single list and a single flinger are reused.
    return newInstance(configFilesProvider.get());
  }

  public static ConfigFileFlinger_Factory create(Provider<List<File>> configFilesProvider) {
    return new ConfigFileFlinger_Factory(configFilesProvider);
  }

  public static ConfigFileFlinger newInstance(List<File> configFiles) {
    return new ConfigFileFlinger(configFiles);
  }
}
