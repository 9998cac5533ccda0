/*
 * Supplies HeaderInterceptorImpl to Dagger with no inputs; each get() or newInstance() constructs
 * a new interceptor, and create() returns one shared factory kept in a lazily loaded holder class.
 */
package net.solbeno.network.impl.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HeaderInterceptorImpl_Factory implements Factory<HeaderInterceptorImpl> {
  @Override
  public HeaderInterceptorImpl get() {
    return newInstance();
  }

  public static HeaderInterceptorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HeaderInterceptorImpl newInstance() {
    return new HeaderInterceptorImpl();
  }

  // JVM class initialization creates INSTANCE once, on the first create() call.
  private static final class InstanceHolder {
    private static final HeaderInterceptorImpl_Factory INSTANCE = new HeaderInterceptorImpl_Factory();
  }
}
