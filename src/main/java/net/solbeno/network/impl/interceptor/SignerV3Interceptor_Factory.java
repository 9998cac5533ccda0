/*
 * Creates SignerV3Interceptor from BuildInfo for Dagger: the factory holds a BuildInfo provider,
 * and get() resolves it and constructs a new interceptor through newInstance(), which callers may
 * also use directly with a BuildInfo they already have.
 */
package net.solbeno.network.impl.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.BuildInfo;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignerV3Interceptor_Factory implements Factory<SignerV3Interceptor> {
  private final Provider<BuildInfo> buildInfoProvider;

  public SignerV3Interceptor_Factory(Provider<BuildInfo> buildInfoProvider) {
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public SignerV3Interceptor get() {
    // BuildInfo is fetched at this point, not when the factory is created.
    return newInstance(buildInfoProvider.get());
  }

  public static SignerV3Interceptor_Factory create(Provider<BuildInfo> buildInfoProvider) {
    return new SignerV3Interceptor_Factory(buildInfoProvider);
  }

  public static SignerV3Interceptor newInstance(BuildInfo buildInfo) {
    return new SignerV3Interceptor(buildInfo);
  }
}
