/*
 * Builds DeeplinkOpener objects for Dagger; get() resolves the Context provider at call time, not
 * when the factory is created, and hands the result to the constructor.
 */
package net.solbeno.ui.core.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DeeplinkOpener_Factory implements Factory<DeeplinkOpener> {
  private final Provider<Context> contextProvider;

  public DeeplinkOpener_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeeplinkOpener get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Stores the provider without calling it, so creating the factory never resolves a Context.
   */
  public static DeeplinkOpener_Factory create(Provider<Context> contextProvider) {
    return new DeeplinkOpener_Factory(contextProvider);
  }

  public static DeeplinkOpener newInstance(Context context) {
    return new DeeplinkOpener(context);
  }
}
