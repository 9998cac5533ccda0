/*
 * Supplies the InAppMessageFallbackUriResolver from MarketingConfigModule.Companion, which takes
 * no arguments. Its output is one of the six inputs of the MarketingAutomation factory in this
 * package, and because this factory has no fields, create() returns a single holder-owned
 * instance.
 */
package net.solbeno.shortz.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solbeno.marketing.inapp.InAppMessageFallbackUriResolver;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketingConfigModule_Companion_ProvideInAppMessageFallbackUriResolverFactory implements Factory<InAppMessageFallbackUriResolver> {
  @Override
  public InAppMessageFallbackUriResolver get() {
    // Nothing here caches the resolver, so each get() call runs the module method again.
    return provideInAppMessageFallbackUriResolver();
  }

  public static MarketingConfigModule_Companion_ProvideInAppMessageFallbackUriResolverFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static InAppMessageFallbackUriResolver provideInAppMessageFallbackUriResolver() {
    return Preconditions.checkNotNullFromProvides(MarketingConfigModule.Companion.provideInAppMessageFallbackUriResolver());
  }

  private static final class InstanceHolder {
    private static final MarketingConfigModule_Companion_ProvideInAppMessageFallbackUriResolverFactory INSTANCE = new MarketingConfigModule_Companion_ProvideInAppMessageFallbackUriResolverFactory();
  }
}
