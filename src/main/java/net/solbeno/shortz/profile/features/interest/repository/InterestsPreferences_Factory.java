/*
 * Creates InterestsPreferences instances from a Context provider. get() fetches the Context on
 * each call and passes it to newInstance, which calls the constructor. create wraps the provider
 * in a new factory.
 */
package net.solbeno.shortz.profile.features.interest.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterestsPreferences_Factory implements Factory<InterestsPreferences> {
  private final Provider<Context> contextProvider;

  public InterestsPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InterestsPreferences get() {
    // Which Context arrives is decided by the component's Context binding, not by this factory. A
    // new preferences object is built on every call.
    return newInstance(contextProvider.get());
  }

  public static InterestsPreferences_Factory create(Provider<Context> contextProvider) {
    return new InterestsPreferences_Factory(contextProvider);
  }

  public static InterestsPreferences newInstance(Context context) {
    return new InterestsPreferences(context);
  }
}
