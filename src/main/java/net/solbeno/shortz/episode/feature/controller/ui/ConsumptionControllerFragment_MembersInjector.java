/*
 * Assigns the schedulers and vmFactory fields of an existing ConsumptionControllerFragment from
 * two stored providers. injectMembers resolves each provider and delegates to a static setter that
 * writes the field directly, so the fragment must expose both fields to this package. Field
 * injection fits here because the fragment's own constructor is not used to receive these
 * dependencies.
 */
package net.solbeno.shortz.episode.feature.controller.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
public final class ConsumptionControllerFragment_MembersInjector implements MembersInjector<ConsumptionControllerFragment> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public ConsumptionControllerFragment_MembersInjector(Provider<RxSchedulers> schedulersProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Wraps the two providers without resolving them. Resolution waits until injectMembers is
   * called.
   */
  public static MembersInjector<ConsumptionControllerFragment> create(
      Provider<RxSchedulers> schedulersProvider, Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new ConsumptionControllerFragment_MembersInjector(schedulersProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ConsumptionControllerFragment instance) {
    // The schedulers provider is consulted first. If it throws, vmFactory is never requested and
    // the fragment keeps its previous vmFactory value.
    injectSchedulers(instance, schedulersProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.controller.ui.ConsumptionControllerFragment.schedulers")
  public static void injectSchedulers(ConsumptionControllerFragment instance,
      RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  /**
   * Static and annotated with the target field, so the field can be set alone without the
   * schedulers provider being touched.
   */
  @InjectedFieldSignature("net.solbeno.shortz.episode.feature.controller.ui.ConsumptionControllerFragment.vmFactory")
  public static void injectVmFactory(ConsumptionControllerFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
