/*
 * Supplies RxSchedulers from a Context via BrowseModule.Companion.provideRxSchedulers. The
 * component requests schedulers on two paths: directly for the fragment's schedulers member, and
 * through this factory for the view model.
 */
package net.solbeno.shortz.browse.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
public final class BrowseModule_Companion_ProvideRxSchedulersFactory implements Factory<RxSchedulers> {
  private final Provider<Context> contextProvider;

  public BrowseModule_Companion_ProvideRxSchedulersFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxSchedulers get() {
    // This binding is unscoped, so those two paths each call the module method and are not forced
    // to share one instance.
    return provideRxSchedulers(contextProvider.get());
  }

  public static BrowseModule_Companion_ProvideRxSchedulersFactory create(
      Provider<Context> contextProvider) {
    return new BrowseModule_Companion_ProvideRxSchedulersFactory(contextProvider);
  }

  public static RxSchedulers provideRxSchedulers(Context context) {
    return Preconditions.checkNotNullFromProvides(BrowseModule.Companion.provideRxSchedulers(context));
  }
}
