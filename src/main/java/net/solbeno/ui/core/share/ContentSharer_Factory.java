/*
 * Builds ContentSharer objects for Dagger: each get() call pulls a Context and an EventLogger from
 * the two stored providers and passes them to the constructor, so how each provider is scoped
 * decides whether those dependencies are shared between instances.
 */
package net.solbeno.ui.core.share;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class ContentSharer_Factory implements Factory<ContentSharer> {
  private final Provider<Context> contextProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public ContentSharer_Factory(Provider<Context> contextProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.contextProvider = contextProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ContentSharer get() {
    return newInstance(contextProvider.get(), eventLoggerProvider.get());
  }

  public static ContentSharer_Factory create(Provider<Context> contextProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new ContentSharer_Factory(contextProvider, eventLoggerProvider);
  }

  /**
   * Static path that skips the providers and takes already-resolved dependencies in the
   * constructor's own argument order.
   */
  public static ContentSharer newInstance(Context context, EventLogger eventLogger) {
    return new ContentSharer(context, eventLogger);
  }
}
