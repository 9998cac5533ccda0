/*
 * Supplies the EventLoggers value that starts the event chain, from
 * EventModule.Companion.provideEventLoggers with no inputs. Because nothing is injected, create()
 * hands out one holder-owned instance rather than a new factory.
 */
package net.solbeno.shortz.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solbeno.zeppa.event.core.EventLoggers;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventModule_Companion_ProvideEventLoggersFactory implements Factory<EventLoggers> {
  @Override
  public EventLoggers get() {
    return provideEventLoggers();
  }

  public static EventModule_Companion_ProvideEventLoggersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventLoggers provideEventLoggers() {
    // A null from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(EventModule.Companion.provideEventLoggers());
  }

  private static final class InstanceHolder {
    private static final EventModule_Companion_ProvideEventLoggersFactory INSTANCE = new EventModule_Companion_ProvideEventLoggersFactory();
  }
}
