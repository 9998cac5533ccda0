/*
 * Resolves the value of LookupModule.Companion.lookupAppInfo from a Context taken from its
 * provider and exposes it as a plain Object. Because the declared type is Object, callers of get()
 * must cast the result before using it.
 */
package net.solbeno.shortz.modules;

import android.content.Context;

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
public final class LookupModule_Companion_LookupAppInfoFactory implements Factory<Object> {
  private final Provider<Context> contextProvider;

  public LookupModule_Companion_LookupAppInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // The Context is fetched from the provider on every call, and no result is kept between calls.
    return lookupAppInfo(contextProvider.get());
  }

  public static LookupModule_Companion_LookupAppInfoFactory create(
      Provider<Context> contextProvider) {
    return new LookupModule_Companion_LookupAppInfoFactory(contextProvider);
  }

  public static Object lookupAppInfo(Context context) {
    return Preconditions.checkNotNullFromProvides(LookupModule.Companion.lookupAppInfo(context));
  }
}
