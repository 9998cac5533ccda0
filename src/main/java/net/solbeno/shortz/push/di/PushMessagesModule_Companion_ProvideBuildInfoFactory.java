/*
 * Supplies a BuildInfo by passing a Context to the module's companion provideBuildInfo. get()
 * reads the context provider and calls the module on every invocation and caches nothing. The
 * static provideBuildInfo lets the component call the module directly with a context it already
 * holds.
 */
package net.solbeno.shortz.push.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.BuildInfo;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushMessagesModule_Companion_ProvideBuildInfoFactory implements Factory<BuildInfo> {
  private final Provider<Context> contextProvider;

  public PushMessagesModule_Companion_ProvideBuildInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BuildInfo get() {
    return provideBuildInfo(contextProvider.get());
  }

  public static PushMessagesModule_Companion_ProvideBuildInfoFactory create(
      Provider<Context> contextProvider) {
    return new PushMessagesModule_Companion_ProvideBuildInfoFactory(contextProvider);
  }

  public static BuildInfo provideBuildInfo(Context context) {
    // If the module returns null, this throws a NullPointerException instead of passing null on to
    // callers.
    return Preconditions.checkNotNullFromProvides(PushMessagesModule.Companion.provideBuildInfo(context));
  }
}
