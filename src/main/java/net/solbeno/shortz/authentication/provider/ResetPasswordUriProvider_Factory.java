/*
 * A Dagger factory for ResetPasswordUriProvider. get() reads the AppConfig provider once per call
 * and builds a new instance through newInstance. newInstance can also be called directly with an
 * AppConfig already in hand.
 */
package net.solbeno.shortz.authentication.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.AppConfig;

@DaggerGenerated
public final class ResetPasswordUriProvider_Factory implements Factory<ResetPasswordUriProvider> {
  private final Provider<AppConfig> appConfigProvider;

  public ResetPasswordUriProvider_Factory(Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ResetPasswordUriProvider get() {
    return newInstance(appConfigProvider.get());
  }

  public static ResetPasswordUriProvider_Factory create(Provider<AppConfig> appConfigProvider) {
    return new ResetPasswordUriProvider_Factory(appConfigProvider);
  }

  public static ResetPasswordUriProvider newInstance(AppConfig appConfig) {
    return new ResetPasswordUriProvider(appConfig);
  }
}
