/*
 * Produces TextControllerActionsMapper instances without any inputs; callers obtain the single
 * factory through create(), and every get() call yields a new mapper rather than a cached one.
 */
package net.solbeno.shortz.episode.feature.text.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class TextControllerActionsMapper_Factory implements Factory<TextControllerActionsMapper> {
  @Override
  public TextControllerActionsMapper get() {
    return newInstance();
  }

  public static TextControllerActionsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TextControllerActionsMapper newInstance() {
    return new TextControllerActionsMapper();
  }

  /**
   * Loading this nested class lazily gives one factory per class loader, built on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final TextControllerActionsMapper_Factory INSTANCE = new TextControllerActionsMapper_Factory();
  }
}
