/*
 * Builds a ConfigValidator from BuildInfo for dependency injection, resolving BuildInfo from its
 * provider in get() and constructing through newInstance().
 */
package net.solbeno.config.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.BuildInfo;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigValidator_Factory implements Factory<ConfigValidator> {
  private final Provider<BuildInfo> buildInfoProvider;

  public ConfigValidator_Factory(Provider<BuildInfo> buildInfoProvider) {
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public ConfigValidator get() {
    // Returns a new validator per call; DaggerConfigComponent caches it with DoubleCheck, so the
    // JSON config store receives one shared validator.
    return newInstance(buildInfoProvider.get());
  }

  public static ConfigValidator_Factory create(Provider<BuildInfo> buildInfoProvider) {
    return new ConfigValidator_Factory(buildInfoProvider);
  }

  public static ConfigValidator newInstance(BuildInfo buildInfo) {
    return new ConfigValidator(buildInfo);
  }
}
