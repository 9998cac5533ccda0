/*
 * Provides EventLogger for injection by passing a Context, taken from a Provider, to
 * OnboardingModule.eventLogger. The factory instance and the static eventLogger helper share one
 * null check on the module's result, so callers holding only the module and a Context get
 * identical behaviour without a factory object.
 */
package net.solbeno.onboarding.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class OnboardingModule_EventLoggerFactory implements Factory<EventLogger> {
  private final OnboardingModule module;

  private final Provider<Context> contextProvider;

  public OnboardingModule_EventLoggerFactory(OnboardingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventLogger get() {
    // Every get() asks the provider for a Context and calls the module again, because nothing is
    // cached in this class.
    return eventLogger(module, contextProvider.get());
  }

  public static OnboardingModule_EventLoggerFactory create(OnboardingModule module,
      Provider<Context> contextProvider) {
    return new OnboardingModule_EventLoggerFactory(module, contextProvider);
  }

  public static EventLogger eventLogger(OnboardingModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null logger never escapes.
    return Preconditions.checkNotNullFromProvides(instance.eventLogger(context));
  }
}
