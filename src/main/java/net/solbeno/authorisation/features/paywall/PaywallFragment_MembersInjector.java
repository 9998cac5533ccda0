/*
 * Injects four dependencies into a PaywallFragment that has already been created. injectMembers
 * pulls a config API, a schedulers bundle, an event logger and a view model factory from its
 * providers and stores each one in the matching fragment field through a static setter. The
 * setters can also be called one at a time to assign a single field, and create() wraps the
 * providers without requesting anything from them. This class does not set those four fields
 * before injectMembers runs on a fragment.
 */
package net.solbeno.authorisation.features.paywall;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class PaywallFragment_MembersInjector implements MembersInjector<PaywallFragment> {
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public PaywallFragment_MembersInjector(Provider<ConfigApi> configApiProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.configApiProvider = configApiProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<PaywallFragment> create(Provider<ConfigApi> configApiProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new PaywallFragment_MembersInjector(configApiProvider, schedulersProvider, eventLoggerProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(PaywallFragment instance) {
    // The order is config, schedulers, event logger, view model factory. Each provider is asked
    // once per call, so injecting two fragments asks each provider twice.
    injectConfigApi(instance, configApiProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  @InjectedFieldSignature("net.solbeno.authorisation.features.paywall.PaywallFragment.configApi")
  public static void injectConfigApi(PaywallFragment instance, ConfigApi configApi) {
    instance.configApi = configApi;
  }

  @InjectedFieldSignature("net.solbeno.authorisation.features.paywall.PaywallFragment.schedulers")
  public static void injectSchedulers(PaywallFragment instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  @InjectedFieldSignature("net.solbeno.authorisation.features.paywall.PaywallFragment.eventLogger")
  public static void injectEventLogger(PaywallFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * As with the other setters, the annotation records which PaywallFragment field this method
   * assigns.
   */
  @InjectedFieldSignature("net.solbeno.authorisation.features.paywall.PaywallFragment.vmFactory")
  public static void injectVmFactory(PaywallFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
