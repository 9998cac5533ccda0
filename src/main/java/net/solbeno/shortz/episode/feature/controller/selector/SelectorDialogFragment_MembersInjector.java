/*
 * Fills the schedulers and vmFactory fields of a SelectorDialogFragment that already exists.
 * injectMembers pulls one value from each stored provider and hands it to a static setter that
 * assigns the field directly. The fields must therefore not be private to the fragment. The type
 * parameter T only carries the fragment's generic type through and plays no part in what gets
 * injected.
 */
package net.solbeno.shortz.episode.feature.controller.selector;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
public final class SelectorDialogFragment_MembersInjector<T> implements MembersInjector<SelectorDialogFragment<T>> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public SelectorDialogFragment_MembersInjector(Provider<RxSchedulers> schedulersProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * The static generic method lets the caller fix T where the binding is declared. The same two
   * providers back every fragment passed to the returned injector.
   */
  public static <T> MembersInjector<SelectorDialogFragment<T>> create(
      Provider<RxSchedulers> schedulersProvider, Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new SelectorDialogFragment_MembersInjector<T>(schedulersProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(SelectorDialogFragment<T> instance) {
    // Values are fetched again on every call, so injecting the same fragment twice overwrites both
    // fields with fresh provider results.
    injectSchedulers(instance, schedulersProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * The setter is static so a component can assign the field without holding an injector. The
   * annotation names the exact field it writes.
   */
  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.controller.selector.SelectorDialogFragment.schedulers")
  public static <T> void injectSchedulers(SelectorDialogFragment<T> instance,
      RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.controller.selector.SelectorDialogFragment.vmFactory")
  public static <T> void injectVmFactory(SelectorDialogFragment<T> instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
