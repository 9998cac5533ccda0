/*
 * Dagger's provider of ContentResolver: get() takes the Context from the held provider and passes
 * it to the static provideContentResolver, which calls
 * CoreModule.Companion.provideContentResolver. That result goes through checkNotNullFromProvides,
 * so a null from the @Provides method fails at once instead of being handed on; create only wraps
 * the Context provider.
 */
package net.solbeno.core.impl;

import android.content.Context;
import android.content.ContentResolver;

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
public final class CoreModule_Companion_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final Provider<Context> contextProvider;

  public CoreModule_Companion_ProvideContentResolverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(contextProvider.get());
  }

  public static CoreModule_Companion_ProvideContentResolverFactory create(
      Provider<Context> contextProvider) {
    return new CoreModule_Companion_ProvideContentResolverFactory(contextProvider);
  }

  public static ContentResolver provideContentResolver(Context context) {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideContentResolver(context));
  }
}
