/*
 * Builds ModuleViewItemMapper instances for dependency injection. get() pulls a
 * StoryViewItemMapper from the held provider and passes it to newInstance, which calls the
 * constructor. create wraps a provider in a new factory, and newInstance lets callers build a
 * mapper straight from an existing StoryViewItemMapper.
 */
package net.solbeno.shortz.ui.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class ModuleViewItemMapper_Factory implements Factory<ModuleViewItemMapper> {
  private final Provider<StoryViewItemMapper> storyViewItemMapperProvider;

  public ModuleViewItemMapper_Factory(Provider<StoryViewItemMapper> storyViewItemMapperProvider) {
    this.storyViewItemMapperProvider = storyViewItemMapperProvider;
  }

  @Override
  public ModuleViewItemMapper get() {
    // Each call asks the provider again and constructs a new ModuleViewItemMapper, so nothing is
    // cached at this level.
    return newInstance(storyViewItemMapperProvider.get());
  }

  public static ModuleViewItemMapper_Factory create(
      Provider<StoryViewItemMapper> storyViewItemMapperProvider) {
    return new ModuleViewItemMapper_Factory(storyViewItemMapperProvider);
  }

  public static ModuleViewItemMapper newInstance(StoryViewItemMapper storyViewItemMapper) {
    return new ModuleViewItemMapper(storyViewItemMapper);
  }
}
