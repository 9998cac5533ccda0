/*
 * Builds the NavComponent from a Context and an ActivityProvider, both resolved through providers
 * when get() runs, via NavigationModule.Companion.provideNavComponent. That NavComponent is the
 * single input of both the NavStateRestorer and Navigator factories in this package, so how its
 * provider is scoped decides whether those two share one component.
 */
package net.solbeno.shortz.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.ActivityProvider;
import net.solbeno.navigator.NavComponent;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationModule_Companion_ProvideNavComponentFactory implements Factory<NavComponent> {
  private final Provider<Context> contextProvider;

  // Holds a Provider of ActivityProvider: get() on it returns the ActivityProvider itself, not an
  // activity.
  private final Provider<ActivityProvider> activityProvider;

  public NavigationModule_Companion_ProvideNavComponentFactory(Provider<Context> contextProvider,
      Provider<ActivityProvider> activityProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public NavComponent get() {
    return provideNavComponent(contextProvider.get(), activityProvider.get());
  }

  public static NavigationModule_Companion_ProvideNavComponentFactory create(
      Provider<Context> contextProvider, Provider<ActivityProvider> activityProvider) {
    return new NavigationModule_Companion_ProvideNavComponentFactory(contextProvider, activityProvider);
  }

  public static NavComponent provideNavComponent(Context context, ActivityProvider activityProvider) {
    return Preconditions.checkNotNullFromProvides(NavigationModule.Companion.provideNavComponent(context, activityProvider));
  }
}
