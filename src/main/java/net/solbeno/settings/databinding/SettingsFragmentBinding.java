/*
 * Binds the settings_fragment layout to typed references for its root ConstraintLayout and
 * seventeen child views: the avatar, the floating menu, the links scroll view, eleven PropertyView
 * options, a section title, the personalized-ads switch and the toolbar. Either inflate overload
 * inflates the layout and passes its root to bind. bind resolves every child by id in a fixed
 * order and either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first id it could not find. Callers then read the public final
 * fields directly.
 */
package net.solbeno.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.settings.R;
import net.solbeno.ui.core.widget.MainFloatingMenuLayout;
import net.solbeno.ui.core.widget.PropertyView;

public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MainFloatingMenuLayout floatingMenu;

  @NonNull
  public final ScrollView links;

  @NonNull
  public final PropertyView optionAboutApp;

  @NonNull
  public final PropertyView optionAboutShortz;

  @NonNull
  public final PropertyView optionAppVersion;

  @NonNull
  public final PropertyView optionContactSupport;

  @NonNull
  public final PropertyView optionDev;

  @NonNull
  public final PropertyView optionFaq;

  @NonNull
  public final PropertyView optionPersonalizedAds;

  @NonNull
  public final PropertyView optionPrivacyAndData;

  @NonNull
  public final PropertyView optionPrivacyPolicy;

  @NonNull
  public final PropertyView optionProfile;

  @NonNull
  public final PropertyView optionTos;

  @NonNull
  public final TextView privacyAndDataSectionTitle;

  @NonNull
  public final SwitchCompat switchPersonalizedAds;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the same order as the fields and as bind passes them. Eleven of them share
   * the type PropertyView, so swapping two arguments would still compile while wiring the wrong
   * views.
   */
  private SettingsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull MainFloatingMenuLayout floatingMenu, @NonNull ScrollView links,
      @NonNull PropertyView optionAboutApp, @NonNull PropertyView optionAboutShortz,
      @NonNull PropertyView optionAppVersion, @NonNull PropertyView optionContactSupport,
      @NonNull PropertyView optionDev, @NonNull PropertyView optionFaq,
      @NonNull PropertyView optionPersonalizedAds, @NonNull PropertyView optionPrivacyAndData,
      @NonNull PropertyView optionPrivacyPolicy, @NonNull PropertyView optionProfile,
      @NonNull PropertyView optionTos, @NonNull TextView privacyAndDataSectionTitle,
      @NonNull SwitchCompat switchPersonalizedAds, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.floatingMenu = floatingMenu;
    this.links = links;
    this.optionAboutApp = optionAboutApp;
    this.optionAboutShortz = optionAboutShortz;
    this.optionAppVersion = optionAppVersion;
    this.optionContactSupport = optionContactSupport;
    this.optionDev = optionDev;
    this.optionFaq = optionFaq;
    this.optionPersonalizedAds = optionPersonalizedAds;
    this.optionPrivacyAndData = optionPrivacyAndData;
    this.optionPrivacyPolicy = optionPrivacyPolicy;
    this.optionProfile = optionProfile;
    this.optionTos = optionTos;
    this.privacyAndDataSectionTitle = privacyAndDataSectionTitle;
    this.switchPersonalizedAds = switchPersonalizedAds;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to derive root layout params from, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params, and attaching is always false here.
    // The addView below runs only when attachToParent is true, and it throws NullPointerException
    // if parent is null.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups go in field order and the first miss breaks out of this block, so later views are
    // never searched for once one is missing.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type at each assignment. A view of the wrong class under a matching id therefore raises
      // ClassCastException instead of the missing-view error.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.floatingMenu;
      // The layout must declare net.solbeno.ui.core.widget.MainFloatingMenuLayout, or a subclass,
      // for this id, or the assignment's cast fails.
      MainFloatingMenuLayout floatingMenu = ViewBindings.findChildViewById(rootView, id);
      if (floatingMenu == null) {
        break missingId;
      }

      id = R.id.links;
      ScrollView links = ViewBindings.findChildViewById(rootView, id);
      if (links == null) {
        break missingId;
      }

      id = R.id.optionAboutApp;
      // This and the ten option lookups after it expect PropertyView under each id, so changing
      // one option's widget class in the layout means changing its field type here too.
      PropertyView optionAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (optionAboutApp == null) {
        break missingId;
      }

      id = R.id.optionAboutShortz;
      PropertyView optionAboutShortz = ViewBindings.findChildViewById(rootView, id);
      if (optionAboutShortz == null) {
        break missingId;
      }

      id = R.id.optionAppVersion;
      PropertyView optionAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (optionAppVersion == null) {
        break missingId;
      }

      id = R.id.optionContactSupport;
      PropertyView optionContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (optionContactSupport == null) {
        break missingId;
      }

      id = R.id.optionDev;
      PropertyView optionDev = ViewBindings.findChildViewById(rootView, id);
      if (optionDev == null) {
        break missingId;
      }

      id = R.id.optionFaq;
      PropertyView optionFaq = ViewBindings.findChildViewById(rootView, id);
      if (optionFaq == null) {
        break missingId;
      }

      id = R.id.optionPersonalizedAds;
      PropertyView optionPersonalizedAds = ViewBindings.findChildViewById(rootView, id);
      if (optionPersonalizedAds == null) {
        break missingId;
      }

      id = R.id.optionPrivacyAndData;
      PropertyView optionPrivacyAndData = ViewBindings.findChildViewById(rootView, id);
      if (optionPrivacyAndData == null) {
        break missingId;
      }

      id = R.id.optionPrivacyPolicy;
      PropertyView optionPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (optionPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.optionProfile;
      PropertyView optionProfile = ViewBindings.findChildViewById(rootView, id);
      if (optionProfile == null) {
        break missingId;
      }

      id = R.id.optionTos;
      PropertyView optionTos = ViewBindings.findChildViewById(rootView, id);
      if (optionTos == null) {
        break missingId;
      }

      id = R.id.privacyAndDataSectionTitle;
      TextView privacyAndDataSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyAndDataSectionTitle == null) {
        break missingId;
      }

      id = R.id.switchPersonalizedAds;
      // Only a SwitchCompat or a subclass passes the cast at this assignment. A framework Switch
      // under this id would fail.
      SwitchCompat switchPersonalizedAds = ViewBindings.findChildViewById(rootView, id);
      if (switchPersonalizedAds == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is checked last. For example, if all sixteen earlier views exist but this one
      // does not, id is R.id.toolbar when the block breaks, and the message names the toolbar id.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new SettingsFragmentBinding((ConstraintLayout) rootView, avatar, floatingMenu, links,
          optionAboutApp, optionAboutShortz, optionAppVersion, optionContactSupport, optionDev,
          optionFaq, optionPersonalizedAds, optionPrivacyAndData, optionPrivacyPolicy,
          optionProfile, optionTos, privacyAndDataSectionTitle, switchPersonalizedAds, toolbar);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable
    // package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
