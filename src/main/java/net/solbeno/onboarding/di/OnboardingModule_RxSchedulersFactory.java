/*
 * Provides RxSchedulers for injection by passing a Context, taken from a Provider, to
 * OnboardingModule.rxSchedulers. The factory instance and the static rxSchedulers helper share one
 * null check on the module's result, so callers holding only the module and a Context get
 * identical behaviour without a factory object.
 */
package net.solbeno.onboarding.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
public final class OnboardingModule_RxSchedulersFactory implements Factory<RxSchedulers> {
  private final OnboardingModule module;

  private final Provider<Context> contextProvider;

  public OnboardingModule_RxSchedulersFactory(OnboardingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxSchedulers get() {
    // Every get() asks the provider for a Context and calls the module again, because nothing is
    // cached in this class.
    return rxSchedulers(module, contextProvider.get());
  }

  public static OnboardingModule_RxSchedulersFactory create(OnboardingModule module,
      Provider<Context> contextProvider) {
    return new OnboardingModule_RxSchedulersFactory(module, contextProvider);
  }

  public static RxSchedulers rxSchedulers(OnboardingModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null value never escapes.
    return Preconditions.checkNotNullFromProvides(instance.rxSchedulers(context));
  }
}
