/*
 * Supplies InAppMessageButtonPropertiesJsonParser instances, each built from the Moshi instance
 * that the provider returns when get() is called.
 */
package net.solbeno.marketing.inapp.button;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InAppMessageButtonPropertiesJsonParser_Factory implements Factory<InAppMessageButtonPropertiesJsonParser> {
  private final Provider<Moshi> moshiProvider;

  public InAppMessageButtonPropertiesJsonParser_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public InAppMessageButtonPropertiesJsonParser get() {
    // A new parser is constructed on every call, and this factory keeps no reference to earlier
    // parsers.
    return newInstance(moshiProvider.get());
  }

  public static InAppMessageButtonPropertiesJsonParser_Factory create(
      Provider<Moshi> moshiProvider) {
    return new InAppMessageButtonPropertiesJsonParser_Factory(moshiProvider);
  }

  public static InAppMessageButtonPropertiesJsonParser newInstance(Moshi moshi) {
    return new InAppMessageButtonPropertiesJsonParser(moshi);
  }
}
