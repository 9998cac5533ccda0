/*
 * Supplies JsonConfigStore objects built from an RxSchedulers, a ConfigFileFlinger, a
 * ConfigValidator and a Moshi instance. The factory keeps one provider for each, resolves all four
 * on every get() call in the order listed, and passes them through newInstance to the constructor
 * in that same order.
 */
package net.solbeno.config.impl.json;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.impl.ConfigFileFlinger;
import net.solbeno.config.impl.ConfigValidator;
import net.solbeno.core.api.RxSchedulers;

@DaggerGenerated
public final class JsonConfigStore_Factory implements Factory<JsonConfigStore> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ConfigFileFlinger> flingerProvider;

  private final Provider<ConfigValidator> validatorProvider;

  /**
   * A Moshi is taken from this provider on each get(), so stores share one Moshi only if the
   * provider itself returns the same object.
   */
  private final Provider<Moshi> moshiProvider;

  public JsonConfigStore_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<ConfigFileFlinger> flingerProvider, Provider<ConfigValidator> validatorProvider,
      Provider<Moshi> moshiProvider) {
    this.schedulersProvider = schedulersProvider;
    this.flingerProvider = flingerProvider;
    this.validatorProvider = validatorProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonConfigStore get() {
    return newInstance(schedulersProvider.get(), flingerProvider.get(), validatorProvider.get(), moshiProvider.get());
  }

  public static JsonConfigStore_Factory create(Provider<RxSchedulers> schedulersProvider,
      Provider<ConfigFileFlinger> flingerProvider, Provider<ConfigValidator> validatorProvider,
      Provider<Moshi> moshiProvider) {
    // Only wraps the providers; the flinger, validator and the rest are first asked for at get().
    return new JsonConfigStore_Factory(schedulersProvider, flingerProvider, validatorProvider, moshiProvider);
  }

  public static JsonConfigStore newInstance(RxSchedulers schedulers, ConfigFileFlinger flinger,
      ConfigValidator validator, Moshi moshi) {
    return new JsonConfigStore(schedulers, flinger, validator, moshi);
  }
}
