/*
 * Produces the EventLoggerHooks from an EventGate taken from its provider, via
 * EventModule.Companion.provideEventLoggerHooks. It is the middle link: its output is the input of
 * the EventLogger factory, and its input is the output of the EventGate factory.
 */
package net.solbeno.shortz.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventGate;
import net.solbeno.zeppa.event.core.EventLoggerHooks;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventModule_Companion_ProvideEventLoggerHooksFactory implements Factory<EventLoggerHooks> {
  private final Provider<EventGate> gateProvider;

  public EventModule_Companion_ProvideEventLoggerHooksFactory(Provider<EventGate> gateProvider) {
    this.gateProvider = gateProvider;
  }

  @Override
  public EventLoggerHooks get() {
    // The gate is requested at call time, so whether each call sees a new or a shared gate depends
    // only on how gateProvider is set up.
    return provideEventLoggerHooks(gateProvider.get());
  }

  public static EventModule_Companion_ProvideEventLoggerHooksFactory create(
      Provider<EventGate> gateProvider) {
    return new EventModule_Companion_ProvideEventLoggerHooksFactory(gateProvider);
  }

  public static EventLoggerHooks provideEventLoggerHooks(EventGate gate) {
    return Preconditions.checkNotNullFromProvides(EventModule.Companion.provideEventLoggerHooks(gate));
  }
}
