/*
 * Hands out InterestsPickerStateMapper instances. The mapper takes no dependencies, so the factory
 * holds no provider fields.
 */
package net.solbeno.shortz.profile.features.interest.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterestsPickerStateMapper_Factory implements Factory<InterestsPickerStateMapper> {
  @Override
  public InterestsPickerStateMapper get() {
    // Sharing the factory does not share mappers: every get() constructs a new one.
    return newInstance();
  }

  public static InterestsPickerStateMapper_Factory create() {
    // Returns one shared factory instead of a new one. INSTANCE is created when the JVM
    // initializes InstanceHolder, which happens on the first call here.
    return InstanceHolder.INSTANCE;
  }

  public static InterestsPickerStateMapper newInstance() {
    return new InterestsPickerStateMapper();
  }

  private static final class InstanceHolder {
    private static final InterestsPickerStateMapper_Factory INSTANCE = new InterestsPickerStateMapper_Factory();
  }
}
