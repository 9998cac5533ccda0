/*
 * Supplies TriggerWithPlaceholdersVariantBuilder instances by reading a set of
 * PlaceholdersGenerator objects from one provider and passing it to the builder's constructor.
 * Each get() builds a new builder.
 */
package net.solbeno.marketing.trigger.builder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import net.solbeno.marketing.placeholders.PlaceholdersGenerator;

@DaggerGenerated
public final class TriggerWithPlaceholdersVariantBuilder_Factory implements Factory<TriggerWithPlaceholdersVariantBuilder> {
  private final Provider<Set<PlaceholdersGenerator>> placeholdersGeneratorsProvider;

  public TriggerWithPlaceholdersVariantBuilder_Factory(
      Provider<Set<PlaceholdersGenerator>> placeholdersGeneratorsProvider) {
    this.placeholdersGeneratorsProvider = placeholdersGeneratorsProvider;
  }

  @Override
  public TriggerWithPlaceholdersVariantBuilder get() {
    // The set is fetched on every call rather than kept in a field, so each builder receives
    // whatever the provider returns at that moment. An empty set is passed through as is.
    return newInstance(placeholdersGeneratorsProvider.get());
  }

  public static TriggerWithPlaceholdersVariantBuilder_Factory create(
      Provider<Set<PlaceholdersGenerator>> placeholdersGeneratorsProvider) {
    return new TriggerWithPlaceholdersVariantBuilder_Factory(placeholdersGeneratorsProvider);
  }

  public static TriggerWithPlaceholdersVariantBuilder newInstance(
      Set<PlaceholdersGenerator> placeholdersGenerators) {
    return new TriggerWithPlaceholdersVariantBuilder(placeholdersGenerators);
  }
}
