/*
 * Builds ArgumentsInterceptor objects for Dagger with no dependencies: get() delegates to
 * newInstance(), which constructs a new interceptor on every call, so nothing here is cached.
 */
package net.solbeno.navigator.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ArgumentsInterceptor_Factory implements Factory<ArgumentsInterceptor> {
  @Override
  public ArgumentsInterceptor get() {
    return newInstance();
  }

  public static ArgumentsInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArgumentsInterceptor newInstance() {
    return new ArgumentsInterceptor();
  }

  // Lazy holder: the shared factory is created the first time create() runs.
  private static final class InstanceHolder {
    private static final ArgumentsInterceptor_Factory INSTANCE = new ArgumentsInterceptor_Factory();
  }
}
