/*
 * Sets the five dependencies of an existing BrowseStoriesFragment, as Dagger's MembersInjector
 * contract asks. The instance keeps five providers given at construction. injectMembers takes one
 * value from each provider and passes it to a matching static setter, which writes the fragment's
 * field directly. The setters are public, so code that already holds a value can fill a single
 * field without a provider. Injection must run before the fragment reads these fields, because
 * nothing here sets them at any other time.
 */
package net.solbeno.shortz.browse.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.media.api.ImageLoader;
import net.solbeno.nav.api.Navigator;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class BrowseStoriesFragment_MembersInjector implements MembersInjector<BrowseStoriesFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them again. Whether
   * that gives a shared object or a new one is decided by the providers passed in.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public BrowseStoriesFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<BrowseStoriesFragment> create(
      Provider<Navigator> navigatorProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    // Builds a new injector on every call; it takes the same five providers, in the same order, as
    // the constructor.
    return new BrowseStoriesFragment_MembersInjector(navigatorProvider, schedulersProvider, eventLoggerProvider, imageLoaderProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(BrowseStoriesFragment instance) {
    // Fields are filled in this fixed order. If one provider's get throws, the fields after it
    // stay unset on the instance.
    injectNavigator(instance, navigatorProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  @InjectedFieldSignature("net.solbeno.shortz.browse.ui.BrowseStoriesFragment.navigator")
  public static void injectNavigator(BrowseStoriesFragment instance, Navigator navigator) {
    // This is a plain field write, so the fragment's field must be reachable from this package. A
    // null argument is stored as it is, without any check.
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.solbeno.shortz.browse.ui.BrowseStoriesFragment.schedulers")
  public static void injectSchedulers(BrowseStoriesFragment instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  @InjectedFieldSignature("net.solbeno.shortz.browse.ui.BrowseStoriesFragment.eventLogger")
  public static void injectEventLogger(BrowseStoriesFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  @InjectedFieldSignature("net.solbeno.shortz.browse.ui.BrowseStoriesFragment.imageLoader")
  public static void injectImageLoader(BrowseStoriesFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("net.solbeno.shortz.browse.ui.BrowseStoriesFragment.vmFactory")
  public static void injectVmFactory(BrowseStoriesFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
