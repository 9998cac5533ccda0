/*
 * Builds the objects a ShortzFirebaseMessagingService needs from one Context and sets them on that
 * service. A caller gets a Factory from factory(), creates the component with a non-null Context,
 * and then calls inject for each service instance. The private constructor runs initialize first,
 * so the provider fields exist before any injection reads them. Terms of service, id, build info
 * and schedulers are fetched from the module again on every injection. The Flowable of the
 * Retrofit registration service is wrapped in SingleCheck, so its first result is kept and shared
 * by every repository this component creates.
 */
package net.solbeno.shortz.push.di;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;
import net.solbeno.config.api.TermsOfService;
import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.core.api.SolbenoId;
import net.solbeno.shortz.push.repository.PushRegistrationRepository;
import net.solbeno.shortz.push.service.fcm.ShortzFirebaseMessagingService;
import net.solbeno.shortz.push.service.fcm.ShortzFirebaseMessagingService_MembersInjector;
import net.solbeno.shortz.push.service.registration.PushRegistrationRetrofitService;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerPushMessagesServiceComponent extends PushMessagesServiceComponent {
  // Used by the helper methods below, which call the module's static provide methods directly
  // instead of going through providers.
  private final Context context;

  // Wraps the same context so the provider-based factories built in initialize can read it.
  private Provider<Context> contextProvider;

  private Provider<ConfigApi> provideConfigApiProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Moshi> provideMoshiProvider;

  // Assigned only in initialize; the one provider here whose result is cached.
  private Provider<Flowable<PushRegistrationRetrofitService>> providePushRegistrationRetrofitService$push_messages_releaseProvider;

  private DaggerPushMessagesServiceComponent(Context contextParam) {

    this.context = contextParam;
    // Must run inside the constructor, because inject and pushRegistrationRepository dereference
    // the provider fields, which are null until this call.
    initialize(contextParam);

  }

  // Only way to obtain a component, since the constructor is private.
  public static PushMessagesServiceComponent.Factory factory() {
    return new Factory();
  }

  private TermsOfService termsOfService() {
    return PushMessagesModule_Companion_ProvideTermsOfServiceFactory.provideTermsOfService(context);
  }

  private SolbenoId solbenoId() {
    return PushMessagesModule_Companion_ProvideSolbenoIdFactory.provideSolbenoId(context);
  }

  private BuildInfo buildInfo() {
    return PushMessagesModule_Companion_ProvideBuildInfoFactory.provideBuildInfo(context);
  }

  private RxSchedulers rxSchedulers() {
    return PushMessagesModule_Companion_ProvideSchedulersFactory.provideSchedulers(context);
  }

  private PushRegistrationRepository pushRegistrationRepository() {
    // Builds a new repository on each call. The last argument comes from the cached provider, so
    // every repository gets the same Flowable instance.
    return new PushRegistrationRepository(context, solbenoId(), buildInfo(), rxSchedulers(), providePushRegistrationRetrofitService$push_messages_releaseProvider.get());
  }

  private void initialize(final Context contextParam) {
    this.contextProvider = InstanceFactory.create(contextParam);
    this.provideConfigApiProvider = PushMessagesModule_Companion_ProvideConfigApiFactory.create(contextProvider);
    this.provideOkHttpClientProvider = PushMessagesModule_Companion_ProvideOkHttpClientFactory.create(contextProvider);
    this.provideMoshiProvider = PushMessagesModule_Companion_ProvideMoshiFactory.create(contextProvider);
    // The config, client and Moshi providers are unscoped, but SingleCheck reads them only when it
    // first computes its value and reuses that value afterwards.
    this.providePushRegistrationRetrofitService$push_messages_releaseProvider = SingleCheck.provider(PushMessagesModule_Companion_ProvidePushRegistrationRetrofitService$push_messages_releaseFactory.create(provideConfigApiProvider, provideOkHttpClientProvider, provideMoshiProvider));
  }

  @Override
  public void inject(ShortzFirebaseMessagingService service) {
    injectShortzFirebaseMessagingService(service);
  }

  private ShortzFirebaseMessagingService injectShortzFirebaseMessagingService(
      ShortzFirebaseMessagingService instance) {
    // Terms of service are set before the repository is built, and both are obtained fresh for
    // each call to inject.
    ShortzFirebaseMessagingService_MembersInjector.injectTermsOfService(instance, termsOfService());
    ShortzFirebaseMessagingService_MembersInjector.injectPushRegistrationRepository(instance, pushRegistrationRepository());
    return instance;
  }

  private static final class Factory implements PushMessagesServiceComponent.Factory {
    @Override
    public PushMessagesServiceComponent create(Context context) {
      // A null context fails here with a NullPointerException, before any component or provider is
      // created.
      Preconditions.checkNotNull(context);
      return new DaggerPushMessagesServiceComponent(context);
    }
  }
}
