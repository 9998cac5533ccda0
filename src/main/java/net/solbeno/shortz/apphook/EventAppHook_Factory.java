/*
 * Builds EventAppHook instances from fourteen dependencies spanning config, identity, terms of
 * service, event gating and logging, subscriptions, HTTP, user properties, the application Context
 * and a request signer. get() resolves every provider in constructor order and passes the results
 * through newInstance, the only call to the hook's constructor here. Two of the dependencies share
 * the type OkHttpClient, so they are kept apart only by their position in each parameter list.
 */
package net.solbeno.shortz.apphook;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.AppConfig;
import net.solbeno.config.api.TermsOfService;
import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.SolbenoId;
import net.solbeno.event.android.RxEventLoggerState;
import net.solbeno.event.schema.UserProperties;
import net.solbeno.network.impl.interceptor.SignerV3Interceptor;
import net.solbeno.subscription.SubscriptionApi;
import net.solbeno.zeppa.event.core.EventGate;
import net.solbeno.zeppa.event.core.EventLogger;
import net.solbeno.zeppa.event.core.EventLoggers;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class EventAppHook_Factory implements Factory<EventAppHook> {
  private final Provider<AppConfig> configProvider;

  private final Provider<SolbenoId> zidProvider;

  private final Provider<TermsOfService> termsOfServiceProvider;

  private final Provider<EventGate> eventGateProvider;

  private final Provider<EventLoggers> eventLoggersProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<SubscriptionApi> subscriptionApiProvider;

  // First of the two OkHttpClient providers; it feeds the hook's okHttp parameter, the ninth
  // argument.
  private final Provider<OkHttpClient> okHttpProvider;

  private final Provider<RxEventLoggerState> eventLoggerStateProvider;

  private final Provider<UserProperties> userPropertiesProvider;

  // Typed as a plain Context; get() passes its value as the application argument.
  private final Provider<Context> applicationProvider;

  private final Provider<SignerV3Interceptor> signerProvider;

  // Second OkHttpClient provider, feeding the last argument, client. Both providers have the same
  // type, so swapping them in any of the four lists (constructor, get, create, newInstance) still
  // compiles but hands each client to the other slot.
  private final Provider<OkHttpClient> clientProvider;

  public EventAppHook_Factory(Provider<AppConfig> configProvider, Provider<SolbenoId> zidProvider,
      Provider<TermsOfService> termsOfServiceProvider, Provider<EventGate> eventGateProvider,
      Provider<EventLoggers> eventLoggersProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<OkHttpClient> okHttpProvider, Provider<RxEventLoggerState> eventLoggerStateProvider,
      Provider<UserProperties> userPropertiesProvider, Provider<Context> applicationProvider,
      Provider<SignerV3Interceptor> signerProvider, Provider<OkHttpClient> clientProvider) {
    this.configProvider = configProvider;
    this.zidProvider = zidProvider;
    this.termsOfServiceProvider = termsOfServiceProvider;
    this.eventGateProvider = eventGateProvider;
    this.eventLoggersProvider = eventLoggersProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.subscriptionApiProvider = subscriptionApiProvider;
    this.okHttpProvider = okHttpProvider;
    this.eventLoggerStateProvider = eventLoggerStateProvider;
    this.userPropertiesProvider = userPropertiesProvider;
    this.applicationProvider = applicationProvider;
    this.signerProvider = signerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public EventAppHook get() {
    // All fourteen get() calls run left to right before the constructor. An exception from any
    // provider, for example the ninth, skips the remaining five and no hook is made. Whether
    // okHttpProvider and clientProvider return the same client depends on how the graph binds
    // them.
    return newInstance(configProvider.get(), zidProvider.get(), termsOfServiceProvider.get(), eventGateProvider.get(), eventLoggersProvider.get(), eventLoggerProvider.get(), buildInfoProvider.get(), subscriptionApiProvider.get(), okHttpProvider.get(), eventLoggerStateProvider.get(), userPropertiesProvider.get(), applicationProvider.get(), signerProvider.get(), clientProvider.get());
  }

  // Only wraps the providers. Nothing is resolved here, so a failing provider surfaces on the
  // first get(), not at creation.
  public static EventAppHook_Factory create(Provider<AppConfig> configProvider,
      Provider<SolbenoId> zidProvider, Provider<TermsOfService> termsOfServiceProvider,
      Provider<EventGate> eventGateProvider, Provider<EventLoggers> eventLoggersProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<SubscriptionApi> subscriptionApiProvider, Provider<OkHttpClient> okHttpProvider,
      Provider<RxEventLoggerState> eventLoggerStateProvider,
      Provider<UserProperties> userPropertiesProvider, Provider<Context> applicationProvider,
      Provider<SignerV3Interceptor> signerProvider, Provider<OkHttpClient> clientProvider) {
    return new EventAppHook_Factory(configProvider, zidProvider, termsOfServiceProvider, eventGateProvider, eventLoggersProvider, eventLoggerProvider, buildInfoProvider, subscriptionApiProvider, okHttpProvider, eventLoggerStateProvider, userPropertiesProvider, applicationProvider, signerProvider, clientProvider);
  }

  // Static, so callers with ready objects can build the hook without providers. Argument order
  // must mirror the hook's constructor, which matters most for the two OkHttpClient values.
  public static EventAppHook newInstance(AppConfig config, SolbenoId zid,
      TermsOfService termsOfService, EventGate eventGate, EventLoggers eventLoggers,
      EventLogger eventLogger, BuildInfo buildInfo, SubscriptionApi subscriptionApi,
      OkHttpClient okHttp, RxEventLoggerState eventLoggerState, UserProperties userProperties,
      Context application, SignerV3Interceptor signer, OkHttpClient client) {
    return new EventAppHook(config, zid, termsOfService, eventGate, eventLoggers, eventLogger, buildInfo, subscriptionApi, okHttp, eventLoggerState, userProperties, application, signer, client);
  }
}
