/*
 * Fills the two injectable fields of a ShortzFirebaseMessagingService instance that Dagger does
 * not construct itself. injectMembers takes one value from each provider and writes it through the
 * static helpers, terms of service first, then the push registration repository. The helpers are
 * public and static, so a caller holding a ready value can set a single field without the
 * providers.
 */
package net.solbeno.shortz.push.service.fcm;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.config.api.TermsOfService;
import net.solbeno.shortz.push.repository.PushRegistrationRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShortzFirebaseMessagingService_MembersInjector implements MembersInjector<ShortzFirebaseMessagingService> {
  private final Provider<TermsOfService> termsOfServiceProvider;

  private final Provider<PushRegistrationRepository> pushRegistrationRepositoryProvider;

  public ShortzFirebaseMessagingService_MembersInjector(
      Provider<TermsOfService> termsOfServiceProvider,
      Provider<PushRegistrationRepository> pushRegistrationRepositoryProvider) {
    this.termsOfServiceProvider = termsOfServiceProvider;
    this.pushRegistrationRepositoryProvider = pushRegistrationRepositoryProvider;
  }

  public static MembersInjector<ShortzFirebaseMessagingService> create(
      Provider<TermsOfService> termsOfServiceProvider,
      Provider<PushRegistrationRepository> pushRegistrationRepositoryProvider) {
    return new ShortzFirebaseMessagingService_MembersInjector(termsOfServiceProvider, pushRegistrationRepositoryProvider);
  }

  @Override
  public void injectMembers(ShortzFirebaseMessagingService instance) {
    // Each injection calls get() on both providers again. Whether the two services share instances
    // is decided by the providers, not here.
    injectTermsOfService(instance, termsOfServiceProvider.get());
    injectPushRegistrationRepository(instance, pushRegistrationRepositoryProvider.get());
  }

  // The annotation records which field this helper writes. The assignment is direct, so that field
  // must stay visible to this package.
  @InjectedFieldSignature("net.solbeno.shortz.push.service.fcm.ShortzFirebaseMessagingService.termsOfService")
  public static void injectTermsOfService(ShortzFirebaseMessagingService instance,
      TermsOfService termsOfService) {
    instance.termsOfService = termsOfService;
  }

  @InjectedFieldSignature("net.solbeno.shortz.push.service.fcm.ShortzFirebaseMessagingService.pushRegistrationRepository")
  public static void injectPushRegistrationRepository(ShortzFirebaseMessagingService instance,
      PushRegistrationRepository pushRegistrationRepository) {
    // Plain assignment with no null check, so a null from the provider is stored as it is.
    instance.pushRegistrationRepository = pushRegistrationRepository;
  }
}
