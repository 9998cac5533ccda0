/*
 * Supplies RxSchedulers by passing a Context to the module's companion provideSchedulers. get()
 * reads the context provider and calls the module on every invocation without caching. The
 * component calls the static provideSchedulers directly each time it builds a repository.
 */
package net.solbeno.shortz.push.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushMessagesModule_Companion_ProvideSchedulersFactory implements Factory<RxSchedulers> {
  private final Provider<Context> contextProvider;

  public PushMessagesModule_Companion_ProvideSchedulersFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxSchedulers get() {
    return provideSchedulers(contextProvider.get());
  }

  public static PushMessagesModule_Companion_ProvideSchedulersFactory create(
      Provider<Context> contextProvider) {
    return new PushMessagesModule_Companion_ProvideSchedulersFactory(contextProvider);
  }

  public static RxSchedulers provideSchedulers(Context context) {
    // If the module returns null, this throws a NullPointerException, so a repository is never
    // built with null schedulers.
    return Preconditions.checkNotNullFromProvides(PushMessagesModule.Companion.provideSchedulers(context));
  }
}
