/*
 * Builds ExperimentLogger instances from one EventLogger, which is either taken from a provider in
 * get() or passed directly to newInstance.
 */
package net.solbeno.shortz.taxonomy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class ExperimentLogger_Factory implements Factory<ExperimentLogger> {
  private final Provider<EventLogger> loggerProvider;

  public ExperimentLogger_Factory(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ExperimentLogger get() {
    // The provider is consulted on every call, so each ExperimentLogger gets whatever EventLogger
    // the provider hands out at that moment.
    return newInstance(loggerProvider.get());
  }

  public static ExperimentLogger_Factory create(Provider<EventLogger> loggerProvider) {
    return new ExperimentLogger_Factory(loggerProvider);
  }

  public static ExperimentLogger newInstance(EventLogger logger) {
    return new ExperimentLogger(logger);
  }
}
