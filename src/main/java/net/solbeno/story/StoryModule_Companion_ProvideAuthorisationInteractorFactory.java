/*
 * Supplies an AuthorisationInteractor for injection by calling
 * StoryModule.Companion.provideAuthorisationInteractor with a Context. get reads the context
 * provider on each call and passes the value to the static provideAuthorisationInteractor, so
 * nothing is cached here and each get calls the module again.
 */
package net.solbeno.story;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.authorisation.interactor.AuthorisationInteractor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoryModule_Companion_ProvideAuthorisationInteractorFactory implements Factory<AuthorisationInteractor> {
  private final Provider<Context> contextProvider;

  public StoryModule_Companion_ProvideAuthorisationInteractorFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthorisationInteractor get() {
    return provideAuthorisationInteractor(contextProvider.get());
  }

  public static StoryModule_Companion_ProvideAuthorisationInteractorFactory create(
      Provider<Context> contextProvider) {
    return new StoryModule_Companion_ProvideAuthorisationInteractorFactory(contextProvider);
  }

  public static AuthorisationInteractor provideAuthorisationInteractor(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, because
    // injected values may not be null unless they are marked nullable.
    return Preconditions.checkNotNullFromProvides(StoryModule.Companion.provideAuthorisationInteractor(context));
  }
}
