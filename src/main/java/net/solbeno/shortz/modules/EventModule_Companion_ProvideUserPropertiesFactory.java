/*
 * Supplies UserProperties from EventModule.Companion.provideUserProperties, which takes no
 * arguments. The factory has no state, so create() always returns the one instance held by
 * InstanceHolder.
 */
package net.solbeno.shortz.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solbeno.event.schema.UserProperties;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventModule_Companion_ProvideUserPropertiesFactory implements Factory<UserProperties> {
  @Override
  public UserProperties get() {
    return provideUserProperties();
  }

  public static EventModule_Companion_ProvideUserPropertiesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserProperties provideUserProperties() {
    return Preconditions.checkNotNullFromProvides(EventModule.Companion.provideUserProperties());
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched, which happens only through create(); the JVM
     * initialises the class once.
     */
    private static final EventModule_Companion_ProvideUserPropertiesFactory INSTANCE = new EventModule_Companion_ProvideUserPropertiesFactory();
  }
}
