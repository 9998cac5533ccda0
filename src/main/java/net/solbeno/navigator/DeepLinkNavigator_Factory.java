/*
 * Builds DeepLinkNavigator objects from seven dependencies. create only stores the providers. Each
 * get() resolves every provider, in the order the navigator's constructor takes them, and passes
 * the values to newInstance. Whether a dependency is shared or new each time depends on how its
 * provider was wrapped. DaggerNavComponent, for instance, wraps this factory in DoubleCheck, so it
 * calls get() here only once.
 */
package net.solbeno.navigator;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.nav.api.NavRoute;
import net.solbeno.navigator.interceptor.NavigationInterceptor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeepLinkNavigator_Factory implements Factory<DeepLinkNavigator> {
  private final Provider<Context> contextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  // The NavRoute destinations the navigator can reach. DaggerNavComponent supplies a set built
  // from eighteen route providers.
  private final Provider<Set<NavRoute>> graphProvider;

  // DaggerNavComponent passes its ContextClassLoader provider here, through a raw cast.
  private final Provider<NavClassLoader> classLoaderProvider;

  // Maps the Android class a destination is built on to the provider of the launcher for it.
  // Because the values are still providers, resolving the map does not itself create any launcher.
  private final Provider<Map<Class<?>, Provider<NavLauncher>>> launchersProvider;

  // Receives a Throwable and returns Unit. In DaggerNavComponent this is the onError callback
  // given to the component's factory.
  private final Provider<Function1<? super Throwable, Unit>> errorLoggerProvider;

  private final Provider<NavigationInterceptor> interceptorProvider;

  public DeepLinkNavigator_Factory(Provider<Context> contextProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Set<NavRoute>> graphProvider,
      Provider<NavClassLoader> classLoaderProvider,
      Provider<Map<Class<?>, Provider<NavLauncher>>> launchersProvider,
      Provider<Function1<? super Throwable, Unit>> errorLoggerProvider,
      Provider<NavigationInterceptor> interceptorProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.graphProvider = graphProvider;
    this.classLoaderProvider = classLoaderProvider;
    this.launchersProvider = launchersProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public DeepLinkNavigator get() {
    // Each argument is fetched from its provider at this call. The order must match
    // DeepLinkNavigator's constructor.
    return newInstance(contextProvider.get(), schedulersProvider.get(), graphProvider.get(), classLoaderProvider.get(), launchersProvider.get(), errorLoggerProvider.get(), interceptorProvider.get());
  }

  public static DeepLinkNavigator_Factory create(Provider<Context> contextProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Set<NavRoute>> graphProvider,
      Provider<NavClassLoader> classLoaderProvider,
      Provider<Map<Class<?>, Provider<NavLauncher>>> launchersProvider,
      Provider<Function1<? super Throwable, Unit>> errorLoggerProvider,
      Provider<NavigationInterceptor> interceptorProvider) {
    return new DeepLinkNavigator_Factory(contextProvider, schedulersProvider, graphProvider, classLoaderProvider, launchersProvider, errorLoggerProvider, interceptorProvider);
  }

  public static DeepLinkNavigator newInstance(Context context, RxSchedulers schedulers,
      Set<NavRoute> graph, NavClassLoader classLoader,
      Map<Class<?>, Provider<NavLauncher>> launchers, Function1<? super Throwable, Unit> errorLogger,
      NavigationInterceptor interceptor) {
    return new DeepLinkNavigator(context, schedulers, graph, classLoader, launchers, errorLogger, interceptor);
  }
}
