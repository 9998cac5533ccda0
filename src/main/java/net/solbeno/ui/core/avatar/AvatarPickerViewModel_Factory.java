/*
 * Builds AvatarPickerViewModel instances from a context, Rx schedulers and a permissions helper.
 * get resolves all three providers on every call and passes them to newInstance, so each get
 * constructs a new view model. create wraps the providers for use in a component graph, and
 * newInstance lets callers supply the values themselves.
 */
package net.solbeno.ui.core.avatar;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.ui.core.permissions.RxPermissions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvatarPickerViewModel_Factory implements Factory<AvatarPickerViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<RxPermissions> permissionsProvider;

  public AvatarPickerViewModel_Factory(Provider<Context> contextProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<RxPermissions> permissionsProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public AvatarPickerViewModel get() {
    // Providers are queried in constructor-argument order: context, then schedulers, then
    // permissions.
    return newInstance(contextProvider.get(), schedulersProvider.get(), permissionsProvider.get());
  }

  public static AvatarPickerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<RxPermissions> permissionsProvider) {
    return new AvatarPickerViewModel_Factory(contextProvider, schedulersProvider, permissionsProvider);
  }

  // A plain constructor call with no null checks of its own.
  public static AvatarPickerViewModel newInstance(Context context, RxSchedulers schedulers,
      RxPermissions permissions) {
    return new AvatarPickerViewModel(context, schedulers, permissions);
  }
}
