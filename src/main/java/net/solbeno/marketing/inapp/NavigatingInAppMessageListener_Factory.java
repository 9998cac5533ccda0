/*
 * Supplies NavigatingInAppMessageListener instances by pulling an Android Context and a deeplink
 * navigator from providers on each get(). Both values are passed to a new listener through
 * newInstance.
 */
package net.solbeno.marketing.inapp;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.marketing.navigator.MarketingDeeplinkNavigator;

@DaggerGenerated
public final class NavigatingInAppMessageListener_Factory implements Factory<NavigatingInAppMessageListener> {
  private final Provider<Context> contextProvider;

  private final Provider<MarketingDeeplinkNavigator> navigatorProvider;

  public NavigatingInAppMessageListener_Factory(Provider<Context> contextProvider,
      Provider<MarketingDeeplinkNavigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public NavigatingInAppMessageListener get() {
    // Each call asks both providers again, in order Context then navigator. The listener therefore
    // gets whatever the providers return at that moment, not values captured at create().
    return newInstance(contextProvider.get(), navigatorProvider.get());
  }

  public static NavigatingInAppMessageListener_Factory create(Provider<Context> contextProvider,
      Provider<MarketingDeeplinkNavigator> navigatorProvider) {
    return new NavigatingInAppMessageListener_Factory(contextProvider, navigatorProvider);
  }

  public static NavigatingInAppMessageListener newInstance(Context context,
      MarketingDeeplinkNavigator navigator) {
    return new NavigatingInAppMessageListener(context, navigator);
  }
}
