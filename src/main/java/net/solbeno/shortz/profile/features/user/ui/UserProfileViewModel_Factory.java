/*
 * Dagger factory that builds a UserProfileViewModel from four feature interactors (account
 * details, connect profile, manage account, avatar) plus RxSchedulers. The constructor or static
 * create only stores the five providers. Then get resolves all five and passes them in constructor
 * order to newInstance, which calls the view model's constructor. No instance is held between
 * calls, so each get returns a separate view model with freshly resolved dependencies.
 */
package net.solbeno.shortz.profile.features.user.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.profile.features.user.avatar.AvatarInteractor;
import net.solbeno.shortz.profile.features.user.connect.ConnectProfileInteractor;
import net.solbeno.shortz.profile.features.user.details.UserAccountDetailsInteractor;
import net.solbeno.shortz.profile.features.user.manage.ManageAccountInteractor;

@DaggerGenerated
public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  private final Provider<UserAccountDetailsInteractor> accountDetailsInteractorProvider;

  /**
   * Supplies the ConnectProfileInteractor, which newInstance passes as the view model's second
   * constructor argument.
   */
  private final Provider<ConnectProfileInteractor> loginInteractorProvider;

  private final Provider<ManageAccountInteractor> manageAccountInteractorProvider;

  private final Provider<AvatarInteractor> avatarInteractorProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public UserProfileViewModel_Factory(
      Provider<UserAccountDetailsInteractor> accountDetailsInteractorProvider,
      Provider<ConnectProfileInteractor> loginInteractorProvider,
      Provider<ManageAccountInteractor> manageAccountInteractorProvider,
      Provider<AvatarInteractor> avatarInteractorProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.accountDetailsInteractorProvider = accountDetailsInteractorProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.manageAccountInteractorProvider = manageAccountInteractorProvider;
    this.avatarInteractorProvider = avatarInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // The five providers are asked in a fixed order: account details, connect profile, manage
    // account, avatar, then schedulers. If one throws, the later ones are never resolved and no
    // view model is built.
    return newInstance(accountDetailsInteractorProvider.get(), loginInteractorProvider.get(), manageAccountInteractorProvider.get(), avatarInteractorProvider.get(), schedulersProvider.get());
  }

  public static UserProfileViewModel_Factory create(
      Provider<UserAccountDetailsInteractor> accountDetailsInteractorProvider,
      Provider<ConnectProfileInteractor> loginInteractorProvider,
      Provider<ManageAccountInteractor> manageAccountInteractorProvider,
      Provider<AvatarInteractor> avatarInteractorProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new UserProfileViewModel_Factory(accountDetailsInteractorProvider, loginInteractorProvider, manageAccountInteractorProvider, avatarInteractorProvider, schedulersProvider);
  }

  /**
   * Lets a caller that already has all five objects skip the providers. Every parameter type
   * differs, so a swapped argument fails to compile.
   */
  public static UserProfileViewModel newInstance(
      UserAccountDetailsInteractor accountDetailsInteractor,
      ConnectProfileInteractor loginInteractor, ManageAccountInteractor manageAccountInteractor,
      AvatarInteractor avatarInteractor, RxSchedulers schedulers) {
    return new UserProfileViewModel(accountDetailsInteractor, loginInteractor, manageAccountInteractor, avatarInteractor, schedulers);
  }
}
