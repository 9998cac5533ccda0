/*
 * Supplies an EventLogger built by SubscriptionModule.Companion.provideEventLogger from the
 * provided Context. Each get calls the module method again. The subscription component wraps this
 * factory in SingleCheck, so its interactor sees one logger.
 */
package net.solbeno.subscription;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionModule_Companion_ProvideEventLoggerFactory implements Factory<EventLogger> {
  private final Provider<Context> contextProvider;

  public SubscriptionModule_Companion_ProvideEventLoggerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventLogger get() {
    return provideEventLogger(contextProvider.get());
  }

  public static SubscriptionModule_Companion_ProvideEventLoggerFactory create(
      Provider<Context> contextProvider) {
    return new SubscriptionModule_Companion_ProvideEventLoggerFactory(contextProvider);
  }

  public static EventLogger provideEventLogger(Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null instead
    // of passing the null on.
    return Preconditions.checkNotNullFromProvides(SubscriptionModule.Companion.provideEventLogger(context));
  }
}
