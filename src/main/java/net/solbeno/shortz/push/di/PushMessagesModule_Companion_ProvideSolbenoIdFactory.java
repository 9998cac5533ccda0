package net.solbeno.shortz.push.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.SolbenoId;

/**
 * Unscoped factory: each get() asks the module for a SolbenoId using the supplied context.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushMessagesModule_Companion_ProvideSolbenoIdFactory implements Factory<SolbenoId> {
  private final Provider<Context> contextProvider;

  public PushMessagesModule_Companion_ProvideSolbenoIdFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SolbenoId get() {
    return provideSolbenoId(contextProvider.get());
  }

  public static PushMessagesModule_Companion_ProvideSolbenoIdFactory create(
      Provider<Context> contextProvider) {
    return new PushMessagesModule_Companion_ProvideSolbenoIdFactory(contextProvider);
  }

  // Throws a NullPointerException if the module returns null, so repositories never receive a null
  // SolbenoId.
  public static SolbenoId provideSolbenoId(Context context) {
    return Preconditions.checkNotNullFromProvides(PushMessagesModule.Companion.provideSolbenoId(context));
  }
}
