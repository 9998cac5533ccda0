/*
 * Dagger factory that creates a PushTokenDebugLoggerAppHook from BuildInfo, resolving the
 * BuildInfo provider only inside get and building a new hook on each call.
 */
package net.solbeno.shortz.push.apphook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.BuildInfo;

@DaggerGenerated
public final class PushTokenDebugLoggerAppHook_Factory implements Factory<PushTokenDebugLoggerAppHook> {
  private final Provider<BuildInfo> buildInfoProvider;

  public PushTokenDebugLoggerAppHook_Factory(Provider<BuildInfo> buildInfoProvider) {
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public PushTokenDebugLoggerAppHook get() {
    return newInstance(buildInfoProvider.get());
  }

  public static PushTokenDebugLoggerAppHook_Factory create(Provider<BuildInfo> buildInfoProvider) {
    return new PushTokenDebugLoggerAppHook_Factory(buildInfoProvider);
  }

  /**
   * Used by get and by callers that already hold a BuildInfo; it does nothing but call the hook's
   * constructor.
   */
  public static PushTokenDebugLoggerAppHook newInstance(BuildInfo buildInfo) {
    return new PushTokenDebugLoggerAppHook(buildInfo);
  }
}
