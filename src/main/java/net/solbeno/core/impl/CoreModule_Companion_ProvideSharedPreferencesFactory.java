/*
 * Dagger's provider of the core SharedPreferences: get() takes the Context from the held provider
 * and hands it to the static provideSharedPreferences, which calls
 * CoreModule.Companion.provideSharedPreferences and rejects a null result through
 * checkNotNullFromProvides. No instance is kept here, so each get() asks the Context again, and
 * Android returns the same preferences object for the same name.
 */
package net.solbeno.core.impl;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreModule_Companion_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public CoreModule_Companion_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static CoreModule_Companion_ProvideSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new CoreModule_Companion_ProvideSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideSharedPreferences(context));
  }
}
