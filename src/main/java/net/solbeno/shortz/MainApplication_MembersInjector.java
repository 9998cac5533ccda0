/*
 * Fills the injectable fields of a MainApplication that the framework creates itself.
 * injectMembers takes one value from each of six providers and writes it through a static
 * per-field method, in a fixed order: activity provider, navigator state controller, navigator,
 * event logger, preferences, build info. The static methods assign the fields directly, so those
 * fields cannot be private, and each can also be called alone to set a single field. Each
 * @InjectedFieldSignature records the fully qualified field its method writes.
 */
package net.solbeno.shortz;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import net.solbeno.core.api.AppPreferences;
import net.solbeno.core.api.BuildInfo;
import net.solbeno.nav.api.Navigator;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<TopActivityProvider> activityProvider;

  /**
   * Feeds MainApplication.navigatorStateController, whose name differs from this provider's type,
   * NavigatorStatePersistor.
   */
  private final Provider<NavigatorStatePersistor> navigatorStateControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  public MainApplication_MembersInjector(Provider<TopActivityProvider> activityProvider,
      Provider<NavigatorStatePersistor> navigatorStateControllerProvider,
      Provider<Navigator> navigatorProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<BuildInfo> buildInfoProvider) {
    this.activityProvider = activityProvider;
    this.navigatorStateControllerProvider = navigatorStateControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  /**
   * Each call builds a new injector and no instance is shared. The providers are only stored here,
   * not queried, until injectMembers runs.
   */
  public static MembersInjector<MainApplication> create(
      Provider<TopActivityProvider> activityProvider,
      Provider<NavigatorStatePersistor> navigatorStateControllerProvider,
      Provider<Navigator> navigatorProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<BuildInfo> buildInfoProvider) {
    return new MainApplication_MembersInjector(activityProvider, navigatorStateControllerProvider, navigatorProvider, eventLoggerProvider, appPreferencesProvider, buildInfoProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    injectActivityProvider(instance, activityProvider.get());
    injectNavigatorStateController(instance, navigatorStateControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectBuildInfo(instance, buildInfoProvider.get());
  }

  @InjectedFieldSignature("net.solbeno.shortz.MainApplication.activityProvider")
  public static void injectActivityProvider(MainApplication instance,
      TopActivityProvider activityProvider) {
    // This is a plain assignment with no null check, so a null argument is stored as is.
    instance.activityProvider = activityProvider;
  }

  @InjectedFieldSignature("net.solbeno.shortz.MainApplication.navigatorStateController")
  public static void injectNavigatorStateController(MainApplication instance,
      NavigatorStatePersistor navigatorStateController) {
    instance.navigatorStateController = navigatorStateController;
  }

  @InjectedFieldSignature("net.solbeno.shortz.MainApplication.navigator")
  public static void injectNavigator(MainApplication instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.solbeno.shortz.MainApplication.eventLogger")
  public static void injectEventLogger(MainApplication instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  @InjectedFieldSignature("net.solbeno.shortz.MainApplication.appPreferences")
  public static void injectAppPreferences(MainApplication instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("net.solbeno.shortz.MainApplication.buildInfo")
  public static void injectBuildInfo(MainApplication instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }
}
