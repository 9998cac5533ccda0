/*
 * Supplies SharedAuthorisationRepository instances, which need no dependencies, through one
 * shared, stateless factory object.
 */
package net.solbeno.authorisation.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedAuthorisationRepository_Factory implements Factory<SharedAuthorisationRepository> {
  @Override
  public SharedAuthorisationRepository get() {
    return newInstance();
  }

  public static SharedAuthorisationRepository_Factory create() {
    // The JVM initialises the holder class on first access, so the one factory object is created
    // lazily without locking; get() still builds a new repository on every call.
    return InstanceHolder.INSTANCE;
  }

  public static SharedAuthorisationRepository newInstance() {
    return new SharedAuthorisationRepository();
  }

  private static final class InstanceHolder {
    private static final SharedAuthorisationRepository_Factory INSTANCE = new SharedAuthorisationRepository_Factory();
  }
}
