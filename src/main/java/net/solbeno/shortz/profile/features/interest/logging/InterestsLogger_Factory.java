/*
 * Produces InterestsLogger instances for Dagger. get() takes an EventLogger from the stored
 * provider and passes it to newInstance, which calls the constructor, so every get() yields a new
 * logger. create wraps a provider in a new factory.
 */
package net.solbeno.shortz.profile.features.interest.logging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterestsLogger_Factory implements Factory<InterestsLogger> {
  // This is the same EventLogger dependency that DemographicsLogger_Factory uses.
  private final Provider<EventLogger> loggerProvider;

  public InterestsLogger_Factory(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InterestsLogger get() {
    return newInstance(loggerProvider.get());
  }

  public static InterestsLogger_Factory create(Provider<EventLogger> loggerProvider) {
    return new InterestsLogger_Factory(loggerProvider);
  }

  public static InterestsLogger newInstance(EventLogger logger) {
    return new InterestsLogger(logger);
  }
}
