/*
 * Builds UserDetailsResponseMapper objects, which take no dependencies, so the factory holds no
 * fields and create() always hands back one shared factory.
 */
package net.solbeno.shortz.authentication.repository.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserDetailsResponseMapper_Factory implements Factory<UserDetailsResponseMapper> {
  @Override
  public UserDetailsResponseMapper get() {
    // Only the factory is shared. Each call still builds a new mapper.
    return newInstance();
  }

  public static UserDetailsResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserDetailsResponseMapper newInstance() {
    return new UserDetailsResponseMapper();
  }

  /**
   * The nested holder class builds the shared factory on first use of create(). JVM class
   * initialization runs it once, even across threads.
   */
  private static final class InstanceHolder {
    private static final UserDetailsResponseMapper_Factory INSTANCE = new UserDetailsResponseMapper_Factory();
  }
}
