/*
 * Produces the EventGate by fetching EventLoggers from its provider and passing them to
 * EventModule.Companion.provideEventGate. With the hooks and logger factories it forms a chain:
 * EventLoggers feed the gate, the gate feeds the hooks, and the hooks feed the logger.
 */
package net.solbeno.shortz.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventGate;
import net.solbeno.zeppa.event.core.EventLoggers;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventModule_Companion_ProvideEventGateFactory implements Factory<EventGate> {
  private final Provider<EventLoggers> loggersProvider;

  public EventModule_Companion_ProvideEventGateFactory(Provider<EventLoggers> loggersProvider) {
    this.loggersProvider = loggersProvider;
  }

  @Override
  public EventGate get() {
    return provideEventGate(loggersProvider.get());
  }

  public static EventModule_Companion_ProvideEventGateFactory create(
      Provider<EventLoggers> loggersProvider) {
    return new EventModule_Companion_ProvideEventGateFactory(loggersProvider);
  }

  public static EventGate provideEventGate(EventLoggers loggers) {
    // A null result from the module throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(EventModule.Companion.provideEventGate(loggers));
  }
}
