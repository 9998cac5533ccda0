/*
 * Builds CustomTabsLauncher objects for Dagger by reading a Context from the stored provider on
 * each get() call and passing it to the constructor.
 */
package net.solbeno.ui.core.uri;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CustomTabsLauncher_Factory implements Factory<CustomTabsLauncher> {
  private final Provider<Context> contextProvider;

  public CustomTabsLauncher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomTabsLauncher get() {
    // Nothing is cached here, so each call returns a new CustomTabsLauncher.
    return newInstance(contextProvider.get());
  }

  public static CustomTabsLauncher_Factory create(Provider<Context> contextProvider) {
    return new CustomTabsLauncher_Factory(contextProvider);
  }

  public static CustomTabsLauncher newInstance(Context context) {
    return new CustomTabsLauncher(context);
  }
}
