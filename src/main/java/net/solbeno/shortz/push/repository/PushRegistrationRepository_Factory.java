/*
 * Builds PushRegistrationRepository objects for Dagger from five providers. The constructor and
 * create only store the providers. Each get() call asks every provider for a value and passes the
 * results through newInstance to the repository constructor. The registration service arrives as a
 * Flowable and is passed on without being subscribed, so no service object is created here.
 */
package net.solbeno.shortz.push.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Provider;

import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.core.api.SolbenoId;
import net.solbeno.shortz.push.service.registration.PushRegistrationRetrofitService;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushRegistrationRepository_Factory implements Factory<PushRegistrationRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<SolbenoId> solbenoIdProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  // Holds a provider of a stream of the service, not of the service itself; the stream reaches the
  // repository untouched.
  private final Provider<Flowable<PushRegistrationRetrofitService>> serviceProvider;

  public PushRegistrationRepository_Factory(Provider<Context> contextProvider,
      Provider<SolbenoId> solbenoIdProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<Flowable<PushRegistrationRetrofitService>> serviceProvider) {
    this.contextProvider = contextProvider;
    this.solbenoIdProvider = solbenoIdProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.schedulersProvider = schedulersProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PushRegistrationRepository get() {
    // Java evaluates arguments left to right, so the context provider is asked first and the
    // service provider last. The repository constructor runs on every call, so repeated calls to
    // this factory yield distinct repository objects.
    return newInstance(contextProvider.get(), solbenoIdProvider.get(), buildInfoProvider.get(), schedulersProvider.get(), serviceProvider.get());
  }

  public static PushRegistrationRepository_Factory create(Provider<Context> contextProvider,
      Provider<SolbenoId> solbenoIdProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<Flowable<PushRegistrationRetrofitService>> serviceProvider) {
    // No provider is invoked here; values are fetched only when get() runs.
    return new PushRegistrationRepository_Factory(contextProvider, solbenoIdProvider, buildInfoProvider, schedulersProvider, serviceProvider);
  }

  public static PushRegistrationRepository newInstance(Context context, SolbenoId solbenoId,
      BuildInfo buildInfo, RxSchedulers schedulers,
      Flowable<PushRegistrationRetrofitService> service) {
    // Lets callers that already hold the values skip the providers. get() also routes through
    // here, so a change to the repository constructor must be matched in this signature.
    return new PushRegistrationRepository(context, solbenoId, buildInfo, schedulers, service);
  }
}
