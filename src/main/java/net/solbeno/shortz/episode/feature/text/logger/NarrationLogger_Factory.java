/*
 * Builds NarrationLogger objects by pulling an EventLogger from an injected provider; get()
 * delegates to the static newInstance(), and create() wraps a provider in a new factory.
 */
package net.solbeno.shortz.episode.feature.text.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class NarrationLogger_Factory implements Factory<NarrationLogger> {
  private final Provider<EventLogger> loggerProvider;

  public NarrationLogger_Factory(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NarrationLogger get() {
    // The provider is queried on every call, so each get() constructs a separate NarrationLogger.
    return newInstance(loggerProvider.get());
  }

  public static NarrationLogger_Factory create(Provider<EventLogger> loggerProvider) {
    return new NarrationLogger_Factory(loggerProvider);
  }

  public static NarrationLogger newInstance(EventLogger logger) {
    return new NarrationLogger(logger);
  }
}
