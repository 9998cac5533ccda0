/*
 * Creates a ContextClassLoader from a Context, fetched from its provider on every get(). create
 * wraps a provider, while newInstance builds directly from a Context already at hand.
 */
package net.solbeno.navigator;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContextClassLoader_Factory implements Factory<ContextClassLoader> {
  private final Provider<Context> contextProvider;

  public ContextClassLoader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextClassLoader get() {
    // Each call builds a new object. DaggerNavComponent wraps this factory in SingleCheck to keep
    // just one.
    return newInstance(contextProvider.get());
  }

  public static ContextClassLoader_Factory create(Provider<Context> contextProvider) {
    return new ContextClassLoader_Factory(contextProvider);
  }

  public static ContextClassLoader newInstance(Context context) {
    return new ContextClassLoader(context);
  }
}
