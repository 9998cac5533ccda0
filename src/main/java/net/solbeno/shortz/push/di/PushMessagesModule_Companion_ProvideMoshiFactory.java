/*
 * Supplies a Moshi instance by passing a Context to the module's companion provideMoshi. get()
 * reads the context and calls the module on every invocation with no caching. The component reads
 * it only through the cached registration service provider.
 */
package net.solbeno.shortz.push.di;

import android.content.Context;

import com.squareup.moshi.Moshi;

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
public final class PushMessagesModule_Companion_ProvideMoshiFactory implements Factory<Moshi> {
  private final Provider<Context> contextProvider;

  public PushMessagesModule_Companion_ProvideMoshiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Moshi get() {
    return provideMoshi(contextProvider.get());
  }

  public static PushMessagesModule_Companion_ProvideMoshiFactory create(
      Provider<Context> contextProvider) {
    return new PushMessagesModule_Companion_ProvideMoshiFactory(contextProvider);
  }

  public static Moshi provideMoshi(Context context) {
    // If the module returns null, this throws a NullPointerException, so the Retrofit service
    // factory never receives a null Moshi.
    return Preconditions.checkNotNullFromProvides(PushMessagesModule.Companion.provideMoshi(context));
  }
}
