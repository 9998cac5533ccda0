/*
 * Supplies InAppMessageOverlayManager instances by resolving a logger, Rx schedulers and an HTML
 * message view factory from providers on each get(). It then builds a new manager from them
 * through newInstance. create() and the constructor only keep the providers, so nothing is
 * resolved until get() runs.
 */
package net.solbeno.marketing.inapp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.marketing.core.MarketingLogger;
import net.solbeno.marketing.inapp.view.InAppMessageHtmlViewFactory;

@DaggerGenerated
public final class InAppMessageOverlayManager_Factory implements Factory<InAppMessageOverlayManager> {
  private final Provider<MarketingLogger> loggerProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<InAppMessageHtmlViewFactory> messageViewFactoryProvider;

  public InAppMessageOverlayManager_Factory(Provider<MarketingLogger> loggerProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<InAppMessageHtmlViewFactory> messageViewFactoryProvider) {
    this.loggerProvider = loggerProvider;
    this.schedulersProvider = schedulersProvider;
    this.messageViewFactoryProvider = messageViewFactoryProvider;
  }

  @Override
  public InAppMessageOverlayManager get() {
    // Resolution follows the argument list: logger, then schedulers, then the view factory. An
    // exception from one provider stops the later ones, and no manager is built.
    return newInstance(loggerProvider.get(), schedulersProvider.get(), messageViewFactoryProvider.get());
  }

  public static InAppMessageOverlayManager_Factory create(Provider<MarketingLogger> loggerProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<InAppMessageHtmlViewFactory> messageViewFactoryProvider) {
    return new InAppMessageOverlayManager_Factory(loggerProvider, schedulersProvider, messageViewFactoryProvider);
  }

  /**
   * Builds the manager directly for callers that already hold all three dependencies; no provider
   * is consulted.
   */
  public static InAppMessageOverlayManager newInstance(MarketingLogger logger,
      RxSchedulers schedulers, InAppMessageHtmlViewFactory messageViewFactory) {
    return new InAppMessageOverlayManager(logger, schedulers, messageViewFactory);
  }
}
