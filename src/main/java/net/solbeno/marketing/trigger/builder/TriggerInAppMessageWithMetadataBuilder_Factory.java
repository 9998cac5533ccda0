/*
 * Builds TriggerInAppMessageWithMetadataBuilder objects through Dagger's Factory interface. Each
 * get() pulls a Moshi, a Context and an in-app message fallback URI resolver from three stored
 * providers. It passes them through newInstance to the builder's constructor, so every call
 * returns a new builder.
 */
package net.solbeno.marketing.trigger.builder;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.marketing.inapp.InAppMessageFallbackUriResolver;

@DaggerGenerated
public final class TriggerInAppMessageWithMetadataBuilder_Factory implements Factory<TriggerInAppMessageWithMetadataBuilder> {
  /**
   * The providers are only stored here. Nothing is fetched from them until get(), so building the
   * factory with create() resolves no dependencies.
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InAppMessageFallbackUriResolver> fallbackUriResolverProvider;

  public TriggerInAppMessageWithMetadataBuilder_Factory(Provider<Moshi> moshiProvider,
      Provider<Context> contextProvider,
      Provider<InAppMessageFallbackUriResolver> fallbackUriResolverProvider) {
    this.moshiProvider = moshiProvider;
    this.contextProvider = contextProvider;
    this.fallbackUriResolverProvider = fallbackUriResolverProvider;
  }

  @Override
  public TriggerInAppMessageWithMetadataBuilder get() {
    // Java evaluates arguments left to right, so the providers are asked in the order Moshi,
    // Context, resolver. Whatever each one hands back reaches the constructor with no check in
    // this class.
    return newInstance(moshiProvider.get(), contextProvider.get(), fallbackUriResolverProvider.get());
  }

  public static TriggerInAppMessageWithMetadataBuilder_Factory create(
      Provider<Moshi> moshiProvider, Provider<Context> contextProvider,
      Provider<InAppMessageFallbackUriResolver> fallbackUriResolverProvider) {
    return new TriggerInAppMessageWithMetadataBuilder_Factory(moshiProvider, contextProvider, fallbackUriResolverProvider);
  }

  public static TriggerInAppMessageWithMetadataBuilder newInstance(Moshi moshi, Context context,
      InAppMessageFallbackUriResolver fallbackUriResolver) {
    return new TriggerInAppMessageWithMetadataBuilder(moshi, context, fallbackUriResolver);
  }
}
