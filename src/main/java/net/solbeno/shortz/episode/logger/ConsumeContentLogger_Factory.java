/*
 * Builds ConsumeContentLogger objects around an EventLogger drawn from the stored provider. The
 * constructor only keeps the provider; it is first resolved inside get, which then delegates
 * construction to newInstance.
 */
package net.solbeno.shortz.episode.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class ConsumeContentLogger_Factory implements Factory<ConsumeContentLogger> {
  private final Provider<EventLogger> eventLoggerProvider;

  public ConsumeContentLogger_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ConsumeContentLogger get() {
    // A null provider would surface here as a NullPointerException, not when the factory is
    // constructed.
    return newInstance(eventLoggerProvider.get());
  }

  public static ConsumeContentLogger_Factory create(Provider<EventLogger> eventLoggerProvider) {
    return new ConsumeContentLogger_Factory(eventLoggerProvider);
  }

  public static ConsumeContentLogger newInstance(EventLogger eventLogger) {
    return new ConsumeContentLogger(eventLogger);
  }
}
