/*
 * Builds the MarketingAutomation object from six injected inputs, among them two sets, by passing
 * them to MarketingConfigModule.Companion.provideMarketingAutomation. Each input is held as a
 * Provider and resolved only when get() runs. The MediaApi and fallback resolver inputs match the
 * outputs of the media and resolver factories in this package, so resolving this object may also
 * resolve those. The result is checked for null before it is returned.
 */
package net.solbeno.shortz.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import net.solbeno.marketing.MarketingAutomation;
import net.solbeno.marketing.core.MarketingLogger;
import net.solbeno.marketing.inapp.InAppMessageDisplayValidator;
import net.solbeno.marketing.inapp.InAppMessageFallbackUriResolver;
import net.solbeno.marketing.placeholders.PlaceholdersGenerator;
import net.solbeno.media.api.MediaApi;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketingConfigModule_Companion_ProvideMarketingAutomationFactory implements Factory<MarketingAutomation> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaApi> mediaApiProvider;

  private final Provider<MarketingLogger> marketingLoggerProvider;

  // The two Set providers supply collections whose size is not fixed here; an empty set goes to
  // the module like any other.
  private final Provider<Set<PlaceholdersGenerator>> placeholdersGeneratorsProvider;

  private final Provider<Set<InAppMessageDisplayValidator>> inAppMessageDisplayValidatorsProvider;

  private final Provider<InAppMessageFallbackUriResolver> inAppMessageFallbackUriResolverProvider;

  // The constructor and create() take the providers in the same order as
  // provideMarketingAutomation takes its values; swapping the two Set providers would not compile,
  // because their element types differ.
  public MarketingConfigModule_Companion_ProvideMarketingAutomationFactory(
      Provider<Context> contextProvider, Provider<MediaApi> mediaApiProvider,
      Provider<MarketingLogger> marketingLoggerProvider,
      Provider<Set<PlaceholdersGenerator>> placeholdersGeneratorsProvider,
      Provider<Set<InAppMessageDisplayValidator>> inAppMessageDisplayValidatorsProvider,
      Provider<InAppMessageFallbackUriResolver> inAppMessageFallbackUriResolverProvider) {
    this.contextProvider = contextProvider;
    this.mediaApiProvider = mediaApiProvider;
    this.marketingLoggerProvider = marketingLoggerProvider;
    this.placeholdersGeneratorsProvider = placeholdersGeneratorsProvider;
    this.inAppMessageDisplayValidatorsProvider = inAppMessageDisplayValidatorsProvider;
    this.inAppMessageFallbackUriResolverProvider = inAppMessageFallbackUriResolverProvider;
  }

  @Override
  public MarketingAutomation get() {
    // All six providers are called in argument order, left to right, each time get() runs; if one
    // throws, the later ones are not called and no MarketingAutomation is built.
    return provideMarketingAutomation(contextProvider.get(), mediaApiProvider.get(), marketingLoggerProvider.get(), placeholdersGeneratorsProvider.get(), inAppMessageDisplayValidatorsProvider.get(), inAppMessageFallbackUriResolverProvider.get());
  }

  public static MarketingConfigModule_Companion_ProvideMarketingAutomationFactory create(
      Provider<Context> contextProvider, Provider<MediaApi> mediaApiProvider,
      Provider<MarketingLogger> marketingLoggerProvider,
      Provider<Set<PlaceholdersGenerator>> placeholdersGeneratorsProvider,
      Provider<Set<InAppMessageDisplayValidator>> inAppMessageDisplayValidatorsProvider,
      Provider<InAppMessageFallbackUriResolver> inAppMessageFallbackUriResolverProvider) {
    return new MarketingConfigModule_Companion_ProvideMarketingAutomationFactory(contextProvider, mediaApiProvider, marketingLoggerProvider, placeholdersGeneratorsProvider, inAppMessageDisplayValidatorsProvider, inAppMessageFallbackUriResolverProvider);
  }

  public static MarketingAutomation provideMarketingAutomation(Context context, MediaApi mediaApi,
      MarketingLogger marketingLogger, Set<PlaceholdersGenerator> placeholdersGenerators,
      Set<InAppMessageDisplayValidator> inAppMessageDisplayValidators,
      InAppMessageFallbackUriResolver inAppMessageFallbackUriResolver) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // neither get() nor this method returns null.
    return Preconditions.checkNotNullFromProvides(MarketingConfigModule.Companion.provideMarketingAutomation(context, mediaApi, marketingLogger, placeholdersGenerators, inAppMessageDisplayValidators, inAppMessageFallbackUriResolver));
  }
}
