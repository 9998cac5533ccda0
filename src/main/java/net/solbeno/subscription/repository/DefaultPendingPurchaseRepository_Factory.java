/*
 * Builds a DefaultPendingPurchaseRepository through its constructor from a
 * PendingPurchasesDatabase and RxSchedulers. The get() method resolves both providers at once, and
 * newInstance performs the actual construction, so either path yields the same object from the
 * same inputs.
 */
package net.solbeno.subscription.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.subscription.repository.persistence.PendingPurchasesDatabase;

@DaggerGenerated
public final class DefaultPendingPurchaseRepository_Factory implements Factory<DefaultPendingPurchaseRepository> {
  private final Provider<PendingPurchasesDatabase> databaseProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public DefaultPendingPurchaseRepository_Factory(Provider<PendingPurchasesDatabase> databaseProvider,
      Provider<RxSchedulers> schedulersProvider) {
    // The providers are only stored here, and no database or schedulers are created until get() is
    // called.
    this.databaseProvider = databaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DefaultPendingPurchaseRepository get() {
    // Both dependencies are resolved eagerly and in order, database first, each time. Every call
    // constructs a separate repository.
    return newInstance(databaseProvider.get(), schedulersProvider.get());
  }

  public static DefaultPendingPurchaseRepository_Factory create(
      Provider<PendingPurchasesDatabase> databaseProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new DefaultPendingPurchaseRepository_Factory(databaseProvider, schedulersProvider);
  }

  /**
   * Accepts already resolved values, so a caller can construct the repository with its own
   * database and schedulers.
   */
  public static DefaultPendingPurchaseRepository newInstance(PendingPurchasesDatabase database,
      RxSchedulers schedulers) {
    return new DefaultPendingPurchaseRepository(database, schedulers);
  }
}
