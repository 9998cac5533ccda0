/*
 * Supplies ShortzInAppMessageFallbackUriResolver objects built from a map of string keys to string
 * values. On each call, get asks the single provider for the map and passes it to newInstance,
 * which calls the resolver's constructor.
 */
package net.solbeno.shortz.marketing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
public final class ShortzInAppMessageFallbackUriResolver_Factory implements Factory<ShortzInAppMessageFallbackUriResolver> {
  /**
   * Provider of the map handed to the resolver; this factory passes the map on without reading it.
   */
  private final Provider<Map<String, String>> tagFallbacksProvider;

  public ShortzInAppMessageFallbackUriResolver_Factory(
      Provider<Map<String, String>> tagFallbacksProvider) {
    this.tagFallbacksProvider = tagFallbacksProvider;
  }

  @Override
  public ShortzInAppMessageFallbackUriResolver get() {
    return newInstance(tagFallbacksProvider.get());
  }

  public static ShortzInAppMessageFallbackUriResolver_Factory create(
      Provider<Map<String, String>> tagFallbacksProvider) {
    return new ShortzInAppMessageFallbackUriResolver_Factory(tagFallbacksProvider);
  }

  public static ShortzInAppMessageFallbackUriResolver newInstance(
      Map<String, String> tagFallbacks) {
    return new ShortzInAppMessageFallbackUriResolver(tagFallbacks);
  }
}
