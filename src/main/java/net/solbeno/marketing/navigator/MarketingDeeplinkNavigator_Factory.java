/*
 * Supplies MarketingDeeplinkNavigator instances, which need no dependencies, so get() simply
 * constructs a new navigator each time.
 */
package net.solbeno.marketing.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MarketingDeeplinkNavigator_Factory implements Factory<MarketingDeeplinkNavigator> {
  @Override
  public MarketingDeeplinkNavigator get() {
    return newInstance();
  }

  public static MarketingDeeplinkNavigator_Factory create() {
    // Every create() call returns the same factory object, which the nested holder class keeps.
    return InstanceHolder.INSTANCE;
  }

  public static MarketingDeeplinkNavigator newInstance() {
    return new MarketingDeeplinkNavigator();
  }

  private static final class InstanceHolder {
    /**
     * JVM class initialization creates this instance once, the first time create() touches the
     * holder.
     */
    private static final MarketingDeeplinkNavigator_Factory INSTANCE = new MarketingDeeplinkNavigator_Factory();
  }
}
