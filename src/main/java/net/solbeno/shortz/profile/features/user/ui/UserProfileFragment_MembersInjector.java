/*
 * Dagger members injector that fills four fields of an existing UserProfileFragment (image loader,
 * navigator, view-model factory and toaster) instead of constructing it. injectMembers resolves
 * each provider and hands the value to a matching static method, which writes it straight into the
 * fragment's field, so those fields must be visible from this package. A caller that already holds
 * a value can also use the static inject methods to set one field by hand.
 */
package net.solbeno.shortz.profile.features.user.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.arch.core.ViewModelFactory;
import net.solbeno.media.api.ImageLoader;
import net.solbeno.nav.api.Navigator;
import net.solbeno.ui.core.dialog.Toaster;

@DaggerGenerated
public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelFactory> vmFactoryProvider;

  private final Provider<Toaster> toasterProvider;

  public UserProfileFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<Navigator> navigatorProvider, Provider<ViewModelFactory> vmFactoryProvider,
      Provider<Toaster> toasterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.navigatorProvider = navigatorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.toasterProvider = toasterProvider;
  }

  public static MembersInjector<UserProfileFragment> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<Navigator> navigatorProvider,
      Provider<ViewModelFactory> vmFactoryProvider, Provider<Toaster> toasterProvider) {
    return new UserProfileFragment_MembersInjector(imageLoaderProvider, navigatorProvider, vmFactoryProvider, toasterProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectToaster(instance, toasterProvider.get());
  }

  /**
   * The annotation names the fully qualified fragment field that this method writes.
   */
  @InjectedFieldSignature("net.solbeno.shortz.profile.features.user.ui.UserProfileFragment.imageLoader")
  public static void injectImageLoader(UserProfileFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("net.solbeno.shortz.profile.features.user.ui.UserProfileFragment.navigator")
  public static void injectNavigator(UserProfileFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.solbeno.shortz.profile.features.user.ui.UserProfileFragment.vmFactory")
  public static void injectVmFactory(UserProfileFragment instance, ViewModelFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("net.solbeno.shortz.profile.features.user.ui.UserProfileFragment.toaster")
  public static void injectToaster(UserProfileFragment instance, Toaster toaster) {
    // This is a plain assignment, so calling it again replaces the earlier toaster.
    instance.toaster = toaster;
  }
}
