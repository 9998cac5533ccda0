/*
 * Produces the EventLogger by fetching EventLoggerHooks from its provider and passing them to
 * EventModule.Companion.provideEventLogger. It is the last link of the event chain in this
 * package, taking the hooks that the hooks factory builds from an EventGate.
 */
package net.solbeno.shortz.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;
import net.solbeno.zeppa.event.core.EventLoggerHooks;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventModule_Companion_ProvideEventLoggerFactory implements Factory<EventLogger> {
  private final Provider<EventLoggerHooks> hooksProvider;

  public EventModule_Companion_ProvideEventLoggerFactory(Provider<EventLoggerHooks> hooksProvider) {
    this.hooksProvider = hooksProvider;
  }

  @Override
  public EventLogger get() {
    // hooksProvider.get() runs before the module call on every invocation, and nothing is stored
    // between calls.
    return provideEventLogger(hooksProvider.get());
  }

  public static EventModule_Companion_ProvideEventLoggerFactory create(
      Provider<EventLoggerHooks> hooksProvider) {
    return new EventModule_Companion_ProvideEventLoggerFactory(hooksProvider);
  }

  public static EventLogger provideEventLogger(EventLoggerHooks hooks) {
    return Preconditions.checkNotNullFromProvides(EventModule.Companion.provideEventLogger(hooks));
  }
}
