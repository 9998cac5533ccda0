/*
 * Supplies ConsumptionControllerActionsLogger objects, each built around an EventLogger taken from
 * one stored provider. Construction is deferred: the factory constructor and create only keep the
 * provider, and get resolves it and passes the value to newInstance.
 */
package net.solbeno.shortz.episode.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class ConsumptionControllerActionsLogger_Factory implements Factory<ConsumptionControllerActionsLogger> {
  private final Provider<EventLogger> loggerProvider;

  public ConsumptionControllerActionsLogger_Factory(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ConsumptionControllerActionsLogger get() {
    // Each call asks the provider again and returns a new logger.
    return newInstance(loggerProvider.get());
  }

  public static ConsumptionControllerActionsLogger_Factory create(
      Provider<EventLogger> loggerProvider) {
    return new ConsumptionControllerActionsLogger_Factory(loggerProvider);
  }

  public static ConsumptionControllerActionsLogger newInstance(EventLogger logger) {
    return new ConsumptionControllerActionsLogger(logger);
  }
}
