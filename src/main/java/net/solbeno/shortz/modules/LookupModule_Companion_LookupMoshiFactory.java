/*
 * Exposes the result of LookupModule.Companion.lookupMoshi, which needs no inputs, as an untyped
 * Object that callers must cast. With no injected state, create() returns one shared factory
 * instance.
 */
package net.solbeno.shortz.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LookupModule_Companion_LookupMoshiFactory implements Factory<Object> {
  @Override
  public Object get() {
    return lookupMoshi();
  }

  public static LookupModule_Companion_LookupMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Object lookupMoshi() {
    // Rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(LookupModule.Companion.lookupMoshi());
  }

  private static final class InstanceHolder {
    private static final LookupModule_Companion_LookupMoshiFactory INSTANCE = new LookupModule_Companion_LookupMoshiFactory();
  }
}
