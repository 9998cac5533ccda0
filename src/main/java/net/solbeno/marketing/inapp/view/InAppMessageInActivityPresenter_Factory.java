/*
 * Supplies InAppMessageInActivityPresenter instances, each constructed around the ActivityProvider
 * that its single provider returns when get() is called.
 */
package net.solbeno.marketing.inapp.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.ActivityProvider;

@DaggerGenerated
public final class InAppMessageInActivityPresenter_Factory implements Factory<InAppMessageInActivityPresenter> {
  /**
   * The field is a Provider of an ActivityProvider. get() unwraps only one level, so the presenter
   * receives the ActivityProvider object itself, not an activity.
   */
  private final Provider<ActivityProvider> activityProvider;

  public InAppMessageInActivityPresenter_Factory(Provider<ActivityProvider> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public InAppMessageInActivityPresenter get() {
    return newInstance(activityProvider.get());
  }

  public static InAppMessageInActivityPresenter_Factory create(
      Provider<ActivityProvider> activityProvider) {
    return new InAppMessageInActivityPresenter_Factory(activityProvider);
  }

  public static InAppMessageInActivityPresenter newInstance(ActivityProvider activityProvider) {
    return new InAppMessageInActivityPresenter(activityProvider);
  }
}
