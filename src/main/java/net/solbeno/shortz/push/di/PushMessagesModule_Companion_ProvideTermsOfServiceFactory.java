/*
 * Supplies a TermsOfService by passing a Context to the module's companion provideTermsOfService.
 * get() reads the context and calls the module on every invocation without caching. The component
 * calls the static method directly once for each injected messaging service.
 */
package net.solbeno.shortz.push.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.config.api.TermsOfService;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushMessagesModule_Companion_ProvideTermsOfServiceFactory implements Factory<TermsOfService> {
  private final Provider<Context> contextProvider;

  public PushMessagesModule_Companion_ProvideTermsOfServiceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TermsOfService get() {
    return provideTermsOfService(contextProvider.get());
  }

  public static PushMessagesModule_Companion_ProvideTermsOfServiceFactory create(
      Provider<Context> contextProvider) {
    return new PushMessagesModule_Companion_ProvideTermsOfServiceFactory(contextProvider);
  }

  public static TermsOfService provideTermsOfService(Context context) {
    // If the module returns null, this throws a NullPointerException before the value is injected
    // into the messaging service.
    return Preconditions.checkNotNullFromProvides(PushMessagesModule.Companion.provideTermsOfService(context));
  }
}
