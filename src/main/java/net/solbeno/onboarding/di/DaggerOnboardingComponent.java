/*
 * Creates the onboarding component: factory() returns a Factory whose create() rejects a null
 * Context through Preconditions.checkNotNull and only then builds the component.
 */
package net.solbeno.onboarding.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerOnboardingComponent extends OnboardingComponent {
  private DaggerOnboardingComponent(Context contextParam) {

  }

  /**
   * A new Factory object is returned on every call, and it holds no state of its own.
   */
  public static OnboardingComponent.Factory factory() {
    return new DaggerOnboardingComponent.Factory();
  }

  private static final class Factory implements OnboardingComponent.Factory {
    @Override
    public OnboardingComponent create(Context context) {
      Preconditions.checkNotNull(context);
      return new DaggerOnboardingComponent(context);
    }
  }
}
