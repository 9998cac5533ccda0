/*
 * Builds DemographicsLogger instances for Dagger. get() takes an EventLogger from the stored
 * provider and passes it to newInstance, the only place that calls the logger constructor. create
 * wraps a provider in a new factory.
 */
package net.solbeno.shortz.profile.features.demograph.logging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DemographicsLogger_Factory implements Factory<DemographicsLogger> {
  private final Provider<EventLogger> eventLoggerProvider;

  public DemographicsLogger_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public DemographicsLogger get() {
    // Each call constructs a fresh logger. The EventLogger it receives is whatever the provider
    // hands out at that moment.
    return newInstance(eventLoggerProvider.get());
  }

  public static DemographicsLogger_Factory create(Provider<EventLogger> eventLoggerProvider) {
    return new DemographicsLogger_Factory(eventLoggerProvider);
  }

  public static DemographicsLogger newInstance(EventLogger eventLogger) {
    return new DemographicsLogger(eventLogger);
  }
}
