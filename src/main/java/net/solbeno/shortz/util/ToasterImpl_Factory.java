/*
 * Builds ToasterImpl from a Context for injection; get reads the context provider on every call
 * and passes the value to newInstance, so each call returns a new ToasterImpl.
 */
package net.solbeno.shortz.util;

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
public final class ToasterImpl_Factory implements Factory<ToasterImpl> {
  private final Provider<Context> contextProvider;

  public ToasterImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ToasterImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ToasterImpl_Factory create(Provider<Context> contextProvider) {
    return new ToasterImpl_Factory(contextProvider);
  }

  // Usable without a factory instance when the caller already has the Context.
  public static ToasterImpl newInstance(Context context) {
    return new ToasterImpl(context);
  }
}
