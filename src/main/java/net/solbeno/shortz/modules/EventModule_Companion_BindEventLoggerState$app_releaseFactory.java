/*
 * Supplies the RxEventLoggerState from EventModule.Companion, which takes no inputs, so one shared
 * factory instance serves every caller.
 */
package net.solbeno.shortz.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solbeno.event.android.RxEventLoggerState;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventModule_Companion_BindEventLoggerState$app_releaseFactory implements Factory<RxEventLoggerState> {
  @Override
  public RxEventLoggerState get() {
    return bindEventLoggerState$app_release();
  }

  public static EventModule_Companion_BindEventLoggerState$app_releaseFactory create() {
    // Returns the holder's single instance instead of allocating one; the holder class is
    // initialised only on first use, and the JVM runs that initialisation once.
    return InstanceHolder.INSTANCE;
  }

  public static RxEventLoggerState bindEventLoggerState$app_release() {
    return Preconditions.checkNotNullFromProvides(EventModule.Companion.bindEventLoggerState$app_release());
  }

  private static final class InstanceHolder {
    private static final EventModule_Companion_BindEventLoggerState$app_releaseFactory INSTANCE = new EventModule_Companion_BindEventLoggerState$app_releaseFactory();
  }
}
