/*
 * Dagger component that supplies an AuthorisationInteractor from a caller-given Context. The
 * nested Factory rejects a null Context and builds the component. initialize wraps that Context in
 * an instance provider and a double-checked SubscriptionApi provider. Each
 * getAuthorisationInteractor call then builds a new SimpleAuthorisationInteractor around the one
 * shared SubscriptionApi.
 */
package net.solbeno.login;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.authorisation.interactor.AuthorisationInteractor;
import net.solbeno.authorisation.interactor.SimpleAuthorisationInteractor;
import net.solbeno.subscription.SubscriptionApi;

@DaggerGenerated
public final class DaggerAuthorisationInteractorComponent extends AuthorisationInteractorComponent {
  private Provider<Context> contextProvider;

  private Provider<SubscriptionApi> provideSubscriptionProvider;

  private DaggerAuthorisationInteractorComponent(Context contextParam) {

    // initialize has to finish before any getter runs, because provideSubscriptionProvider stays
    // null until it is assigned there.
    initialize(contextParam);
  }

  public static AuthorisationInteractorComponent.Factory factory() {
    return new Factory();
  }

  private SimpleAuthorisationInteractor simpleAuthorisationInteractor() {
    // A new interactor is made on every call, yet each one receives the same SubscriptionApi,
    // because the provider is memoized.
    return new SimpleAuthorisationInteractor(provideSubscriptionProvider.get());
  }

  private void initialize(final Context contextParam) {
    this.contextProvider = InstanceFactory.create(contextParam);
    // DoubleCheck.provider caches the first result under a lock, so provideSubscription runs once
    // per component even when several threads ask at the same time.
    this.provideSubscriptionProvider = DoubleCheck.provider(AuthorisationInteractorModule_Companion_ProvideSubscriptionFactory.create(contextProvider));
  }

  @Override
  public AuthorisationInteractor getAuthorisationInteractor() {
    return simpleAuthorisationInteractor();
  }

  private static final class Factory implements AuthorisationInteractorComponent.Factory {
    @Override
    public AuthorisationInteractorComponent create(Context context) {
      // A null Context fails right here, instead of later on the first SubscriptionApi lookup.
      Preconditions.checkNotNull(context);
      return new DaggerAuthorisationInteractorComponent(context);
    }
  }
}
