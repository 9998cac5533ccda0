/*
 * Creates a GoogleLoginInteractor on each get call from two dependencies, an Android Context and
 * an ActivityProvider, both resolved from their providers at that moment. create wraps the two
 * providers in a factory, and newInstance builds the interactor from values that are already
 * resolved.
 */
package net.solbeno.shortz.authentication.features.login.interactor;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.ActivityProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleLoginInteractor_Factory implements Factory<GoogleLoginInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<ActivityProvider> activityProvider;

  public GoogleLoginInteractor_Factory(Provider<Context> contextProvider,
      Provider<ActivityProvider> activityProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
  }

  // The Context is resolved before the ActivityProvider, matching the parameter order that
  // newInstance passes on to the constructor.
  @Override
  public GoogleLoginInteractor get() {
    return newInstance(contextProvider.get(), activityProvider.get());
  }

  public static GoogleLoginInteractor_Factory create(Provider<Context> contextProvider,
      Provider<ActivityProvider> activityProvider) {
    return new GoogleLoginInteractor_Factory(contextProvider, activityProvider);
  }

  public static GoogleLoginInteractor newInstance(Context context,
      ActivityProvider activityProvider) {
    return new GoogleLoginInteractor(context, activityProvider);
  }
}
