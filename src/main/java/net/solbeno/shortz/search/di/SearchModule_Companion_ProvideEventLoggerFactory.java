/*
 * Supplies an EventLogger by passing a Context to SearchModule.Companion.provideEventLogger; in
 * this graph it is one of the two inputs to SearchLogger. get() resolves the Context on every call
 * and keeps nothing, so each request makes a new module call.
 */
package net.solbeno.shortz.search.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchModule_Companion_ProvideEventLoggerFactory implements Factory<EventLogger> {
  private final Provider<Context> contextProvider;

  public SearchModule_Companion_ProvideEventLoggerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventLogger get() {
    return provideEventLogger(contextProvider.get());
  }

  public static SearchModule_Companion_ProvideEventLoggerFactory create(
      Provider<Context> contextProvider) {
    return new SearchModule_Companion_ProvideEventLoggerFactory(contextProvider);
  }

  public static EventLogger provideEventLogger(Context context) {
    // Throws NullPointerException if the module yields null, so SearchLogger never gets a null
    // EventLogger.
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideEventLogger(context));
  }
}
