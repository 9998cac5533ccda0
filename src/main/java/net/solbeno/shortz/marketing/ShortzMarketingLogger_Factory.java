/*
 * Supplies ShortzMarketingLogger objects, each built around the event logger that the single
 * provider returns at the moment get is called. The constructor and create only store that
 * provider, and newInstance builds a logger directly from an event logger already at hand.
 */
package net.solbeno.shortz.marketing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class ShortzMarketingLogger_Factory implements Factory<ShortzMarketingLogger> {
  private final Provider<EventLogger> eventLoggerProvider;

  public ShortzMarketingLogger_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ShortzMarketingLogger get() {
    return newInstance(eventLoggerProvider.get());
  }

  public static ShortzMarketingLogger_Factory create(Provider<EventLogger> eventLoggerProvider) {
    return new ShortzMarketingLogger_Factory(eventLoggerProvider);
  }

  public static ShortzMarketingLogger newInstance(EventLogger eventLogger) {
    return new ShortzMarketingLogger(eventLogger);
  }
}
