/*
 * Fills the injected fields of an EpisodeFragment after the fragment already exists. The
 * constructor stores four providers, and injectMembers pulls one value from each and writes it
 * through the static inject methods. Values are fetched at injection time, not when this injector
 * is built, so whether a fragment gets a shared or a fresh object depends on how each provider is
 * bound. The static inject methods can also be called on their own to set a single field.
 */
package net.solbeno.shortz.episode.feature.episode.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.nav.api.Navigator;
import net.solbeno.shortz.episode.feature.imagepreview.ImagePreviewDialogLauncher;
import net.solbeno.ui.core.dialog.Toaster;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EpisodeFragment_MembersInjector implements MembersInjector<EpisodeFragment> {
  // Each provider stays unresolved until injectMembers runs, and the four providers map one-to-one
  // onto the four fragment fields set below.
  private final Provider<Toaster> toasterProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<ImagePreviewDialogLauncher> imagePreviewDialogLauncherProvider;

  private final Provider<Navigator> navigatorProvider;

  public EpisodeFragment_MembersInjector(Provider<Toaster> toasterProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ImagePreviewDialogLauncher> imagePreviewDialogLauncherProvider,
      Provider<Navigator> navigatorProvider) {
    this.toasterProvider = toasterProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.imagePreviewDialogLauncherProvider = imagePreviewDialogLauncherProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<EpisodeFragment> create(Provider<Toaster> toasterProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ImagePreviewDialogLauncher> imagePreviewDialogLauncherProvider,
      Provider<Navigator> navigatorProvider) {
    return new EpisodeFragment_MembersInjector(toasterProvider, vmFactoryProvider, imagePreviewDialogLauncherProvider, navigatorProvider);
  }

  // Sets toaster, vmFactory, imagePreviewDialogLauncher and navigator in that order; if a provider
  // throws, the fields after it keep whatever value they already had.
  @Override
  public void injectMembers(EpisodeFragment instance) {
    injectToaster(instance, toasterProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectImagePreviewDialogLauncher(instance, imagePreviewDialogLauncherProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  // Assigns the field directly rather than through a setter, so EpisodeFragment.toaster must stay
  // visible to this package; the annotation names the exact field this method writes.
  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.episode.ui.EpisodeFragment.toaster")
  public static void injectToaster(EpisodeFragment instance, Toaster toaster) {
    instance.toaster = toaster;
  }

  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.episode.ui.EpisodeFragment.vmFactory")
  public static void injectVmFactory(EpisodeFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.episode.ui.EpisodeFragment.imagePreviewDialogLauncher")
  public static void injectImagePreviewDialogLauncher(EpisodeFragment instance,
      ImagePreviewDialogLauncher imagePreviewDialogLauncher) {
    instance.imagePreviewDialogLauncher = imagePreviewDialogLauncher;
  }

  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.episode.ui.EpisodeFragment.navigator")
  public static void injectNavigator(EpisodeFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
