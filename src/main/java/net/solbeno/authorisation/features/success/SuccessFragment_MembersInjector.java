/*
 * Sets the vmFactory, schedulers and eventLogger fields of a SuccessFragment. The Providers are
 * kept from construction, and injectMembers reads one value from each and passes it to the static
 * setter for that field. The setters assign directly, so calling one alone sets just that field
 * and leaves the others as they were.
 */
package net.solbeno.authorisation.features.success;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class SuccessFragment_MembersInjector implements MembersInjector<SuccessFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * Read only inside injectMembers, once per call.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  public SuccessFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<EventLogger> eventLoggerProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<SuccessFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<EventLogger> eventLoggerProvider) {
    return new SuccessFragment_MembersInjector(vmFactoryProvider, schedulersProvider, eventLoggerProvider);
  }

  @Override
  public void injectMembers(SuccessFragment instance) {
    // Three lookups happen in field order, each followed at once by its assignment; if a later
    // Provider throws, the fields already set stay set.
    injectVmFactory(instance, vmFactoryProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  @InjectedFieldSignature("net.solbeno.authorisation.features.success.SuccessFragment.vmFactory")
  public static void injectVmFactory(SuccessFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("net.solbeno.authorisation.features.success.SuccessFragment.schedulers")
  public static void injectSchedulers(SuccessFragment instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  /**
   * The annotation ties this setter to the fully qualified field SuccessFragment.eventLogger.
   */
  @InjectedFieldSignature("net.solbeno.authorisation.features.success.SuccessFragment.eventLogger")
  public static void injectEventLogger(SuccessFragment instance, EventLogger eventLogger) {
    // The field is written with no null check, so it must be visible from this package.
    instance.eventLogger = eventLogger;
  }
}
