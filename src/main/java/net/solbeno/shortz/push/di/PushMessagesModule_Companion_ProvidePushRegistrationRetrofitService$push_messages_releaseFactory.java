/*
 * Produces a Flowable of the push registration Retrofit service from a ConfigApi, an OkHttpClient
 * and a Moshi instance. get() pulls one value from each of the three providers and passes them to
 * the module's companion method. This class keeps nothing between calls, so each get() builds a
 * new Flowable; the component wraps it in SingleCheck so the first result is reused. The static
 * method accepts the three values directly for callers that already hold them.
 */
package net.solbeno.shortz.push.di;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;
import net.solbeno.shortz.push.service.registration.PushRegistrationRetrofitService;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushMessagesModule_Companion_ProvidePushRegistrationRetrofitService$push_messages_releaseFactory implements Factory<Flowable<PushRegistrationRetrofitService>> {
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public PushMessagesModule_Companion_ProvidePushRegistrationRetrofitService$push_messages_releaseFactory(
      Provider<ConfigApi> configApiProvider, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    // Only references are stored here; no provider is read until get() runs.
    this.configApiProvider = configApiProvider;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Flowable<PushRegistrationRetrofitService> get() {
    // Arguments are evaluated left to right (config, then client, then Moshi), so an exception
    // from an earlier provider means the later ones and the module are never called.
    return providePushRegistrationRetrofitService$push_messages_release(configApiProvider.get(), clientProvider.get(), moshiProvider.get());
  }

  public static PushMessagesModule_Companion_ProvidePushRegistrationRetrofitService$push_messages_releaseFactory create(
      Provider<ConfigApi> configApiProvider, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    return new PushMessagesModule_Companion_ProvidePushRegistrationRetrofitService$push_messages_releaseFactory(configApiProvider, clientProvider, moshiProvider);
  }

  public static Flowable<PushRegistrationRetrofitService> providePushRegistrationRetrofitService$push_messages_release(
      ConfigApi configApi, OkHttpClient client, Moshi moshi) {
    // If the module returns null, this throws a NullPointerException instead of letting a null
    // Flowable reach the repository.
    return Preconditions.checkNotNullFromProvides(PushMessagesModule.Companion.providePushRegistrationRetrofitService$app_release(configApi, client, moshi));
  }
}
