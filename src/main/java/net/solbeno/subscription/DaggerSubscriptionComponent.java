/*
 * Wires the subscription feature's object graph from a single Context and exposes it as a
 * SubscriptionApi. A caller gets the nested Factory through factory() and passes a non-null
 * Context to create. The constructor then runs initialize, which builds every provider in
 * dependency order. getSubscriptionApi returns the SubscriptionInteractor, whose provider is
 * cached, so each call gets the same instance. Providers wrapped in DoubleCheck or SingleCheck
 * create their object once per component; the rest create a new object each time a dependent asks.
 */
package net.solbeno.subscription;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;
import net.solbeno.core.api.ActivityProvider;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.network.api.interceptor.HeaderInterceptor;
import net.solbeno.subscription.billing.RxBilling;
import net.solbeno.subscription.repository.DefaultPendingPurchaseRepository;
import net.solbeno.subscription.repository.DefaultPendingPurchaseRepository_Factory;
import net.solbeno.subscription.repository.DefaultSubscriptionVerifier;
import net.solbeno.subscription.repository.DefaultSubscriptionVerifier_Factory;
import net.solbeno.subscription.repository.SubscriptionService;
import net.solbeno.subscription.repository.persistence.PendingPurchasesDatabase;
import net.solbeno.zeppa.event.core.EventLogger;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSubscriptionComponent extends SubscriptionComponent {
  // Returns the Context given to create; every module factory below builds its object from it.
  private Provider<Context> contextProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<HeaderInterceptor> provideHeaderInterceptorProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<ConfigApi> provideConfigApiProvider;

  private Provider<Flowable<SubscriptionService>> provideSubscriptionServiceProvider;

  private Provider<DefaultSubscriptionVerifier> defaultSubscriptionVerifierProvider;

  private Provider<PendingPurchasesDatabase> providePendingPurchasesDatabaseProvider;

  private Provider<RxSchedulers> provideSchedulersProvider;

  private Provider<DefaultPendingPurchaseRepository> defaultPendingPurchaseRepositoryProvider;

  private Provider<ActivityProvider> provideActivityProvider;

  private Provider<RxBilling> provideRxBillingProvider;

  private Provider<EventLogger> provideEventLoggerProvider;

  private Provider<SubscriptionInteractor> subscriptionInteractorProvider;

  private DaggerSubscriptionComponent(Context contextParam) {

    initialize(contextParam);

  }

  public static SubscriptionComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Context contextParam) {
    // Fields are assigned in dependency order. Each provider is created before it is passed to a
    // later create, because a field still null at that point would be captured as null and fail on
    // first use.
    this.contextProvider = InstanceFactory.create(contextParam);
    this.provideOkHttpClientProvider = SubscriptionModule_Companion_ProvideOkHttpClientFactory.create(contextProvider);
    this.provideHeaderInterceptorProvider = SubscriptionModule_Companion_ProvideHeaderInterceptorFactory.create(contextProvider);
    this.provideMoshiProvider = SubscriptionModule_Companion_ProvideMoshiFactory.create(contextProvider);
    this.provideConfigApiProvider = SubscriptionModule_Companion_ProvideConfigApiFactory.create(contextProvider);
    // The service stream is built from the client, interceptor, Moshi and config providers and
    // cached with DoubleCheck, so it is created at most once even with concurrent callers.
    this.provideSubscriptionServiceProvider = DoubleCheck.provider(SubscriptionModule_Companion_ProvideSubscriptionServiceFactory.create(provideOkHttpClientProvider, provideHeaderInterceptorProvider, provideMoshiProvider, provideConfigApiProvider));
    // SingleCheck also keeps one verifier but without locking, so concurrent first calls may each
    // create one.
    this.defaultSubscriptionVerifierProvider = SingleCheck.provider(DefaultSubscriptionVerifier_Factory.create(provideSubscriptionServiceProvider));
    this.providePendingPurchasesDatabaseProvider = DoubleCheck.provider(SubscriptionModule_Companion_ProvidePendingPurchasesDatabaseFactory.create(contextProvider));
    // Schedulers are not cached, so the repository and RxBilling each get whatever instance this
    // provider returns when they are built.
    this.provideSchedulersProvider = SubscriptionModule_Companion_ProvideSchedulersFactory.create(contextProvider);
    this.defaultPendingPurchaseRepositoryProvider = DoubleCheck.provider(DefaultPendingPurchaseRepository_Factory.create(providePendingPurchasesDatabaseProvider, provideSchedulersProvider));
    this.provideActivityProvider = SubscriptionModule_Companion_ProvideActivityProviderFactory.create(contextProvider);
    this.provideRxBillingProvider = DoubleCheck.provider(SubscriptionModule_Companion_ProvideRxBillingFactory.create(provideActivityProvider, provideSchedulersProvider));
    this.provideEventLoggerProvider = SingleCheck.provider(SubscriptionModule_Companion_ProvideEventLoggerFactory.create(contextProvider));
    // The raw Provider casts let the concrete verifier and repository providers stand where
    // SubscriptionInteractor_Factory expects their interfaces. The config provider here is the
    // uncached one, so the interactor gets its ConfigApi from its own provideConfigApi call rather
    // than sharing a cached object.
    this.subscriptionInteractorProvider = DoubleCheck.provider(SubscriptionInteractor_Factory.create((Provider) defaultSubscriptionVerifierProvider, (Provider) defaultPendingPurchaseRepositoryProvider, provideRxBillingProvider, provideEventLoggerProvider, provideConfigApiProvider));
  }

  @Override
  public SubscriptionApi getSubscriptionApi() {
    return subscriptionInteractorProvider.get();
  }

  private static final class Factory implements SubscriptionComponent.Factory {
    @Override
    public SubscriptionComponent create(Context context) {
      // A null context fails here with a NullPointerException before any provider is built.
      Preconditions.checkNotNull(context);
      return new DaggerSubscriptionComponent(context);
    }
  }
}
