/*
 * Gives typed access to the sixteen views of the user profile layout under a FrameLayout root.
 * inflate creates the tree, adds it to a parent only on request, and passes the root to bind. bind
 * resolves each child in field order and returns a binding only if all are present. The first
 * absent id stops the lookups and is reported by resource name in a NullPointerException, so a
 * layout edit that removes or renames any of these ids fails at bind time rather than later.
 */
package net.solbeno.shortz.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.shortz.profile.R;
import net.solbeno.ui.core.widget.PropertyView;

public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button connectAccount;

  /**
   * Guidelines are bound like any other view, so removing either one from the layout makes bind
   * fail even if no code reads the field.
   */
  @NonNull
  public final Guideline guidelineImageLeft;

  @NonNull
  public final Guideline guidelineImageRight;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView logOut;

  @NonNull
  public final Button manageAccount;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This container is found by its own id; the four PropertyView fields below are looked up from
   * the root independently rather than through it.
   */
  @NonNull
  public final LinearLayout properties;

  @NonNull
  public final PropertyView propertyAge;

  @NonNull
  public final PropertyView propertyGender;

  @NonNull
  public final PropertyView propertyInterests;

  @NonNull
  public final PropertyView propertyUsername;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final TextView username;

  /**
   * Private so that instances come only from bind, after every field has been checked non-null.
   */
  private FragmentUserProfileBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView back, @NonNull Button connectAccount,
      @NonNull Guideline guidelineImageLeft, @NonNull Guideline guidelineImageRight,
      @NonNull ConstraintLayout header, @NonNull TextView logOut, @NonNull Button manageAccount,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout properties,
      @NonNull PropertyView propertyAge, @NonNull PropertyView propertyGender,
      @NonNull PropertyView propertyInterests, @NonNull PropertyView propertyUsername,
      @NonNull TextView screenTitle, @NonNull TextView username) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.connectAccount = connectAccount;
    this.guidelineImageLeft = guidelineImageLeft;
    this.guidelineImageRight = guidelineImageRight;
    this.header = header;
    this.logOut = logOut;
    this.manageAccount = manageAccount;
    this.progressBar = progressBar;
    this.properties = properties;
    this.propertyAge = propertyAge;
    this.propertyGender = propertyGender;
    this.propertyInterests = propertyInterests;
    this.propertyUsername = propertyUsername;
    this.screenTitle = screenTitle;
    this.username = username;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is always the FrameLayout root
    // that bind needs. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.avatar;
      // findChildViewById returns null on a miss instead of throwing, which lets each step break
      // out. The id assigned just before each lookup is what the error path reports.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.connectAccount;
      Button connectAccount = ViewBindings.findChildViewById(rootView, id);
      if (connectAccount == null) {
        break missingId;
      }

      id = R.id.guidelineImageLeft;
      Guideline guidelineImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineImageLeft == null) {
        break missingId;
      }

      id = R.id.guidelineImageRight;
      Guideline guidelineImageRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineImageRight == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logOut;
      TextView logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.manageAccount;
      Button manageAccount = ViewBindings.findChildViewById(rootView, id);
      if (manageAccount == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.properties;
      LinearLayout properties = ViewBindings.findChildViewById(rootView, id);
      if (properties == null) {
        break missingId;
      }

      // PropertyView is resolved by id like the platform widgets. The generic result is cast on
      // assignment, so a different view class under this id throws ClassCastException.
      id = R.id.propertyAge;
      PropertyView propertyAge = ViewBindings.findChildViewById(rootView, id);
      if (propertyAge == null) {
        break missingId;
      }

      id = R.id.propertyGender;
      PropertyView propertyGender = ViewBindings.findChildViewById(rootView, id);
      if (propertyGender == null) {
        break missingId;
      }

      id = R.id.propertyInterests;
      PropertyView propertyInterests = ViewBindings.findChildViewById(rootView, id);
      if (propertyInterests == null) {
        break missingId;
      }

      id = R.id.propertyUsername;
      PropertyView propertyUsername = ViewBindings.findChildViewById(rootView, id);
      if (propertyUsername == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all sixteen children were found.
      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout, even after every child
      // lookup succeeded.
      return new FragmentUserProfileBinding((FrameLayout) rootView, avatar, back, connectAccount,
          guidelineImageLeft, guidelineImageRight, header, logOut, manageAccount, progressBar,
          properties, propertyAge, propertyGender, propertyInterests, propertyUsername, screenTitle,
          username);
    }
    // Example: if a layout edit drops progressBar, the lookups for avatar through manageAccount
    // succeed and id is left at R.id.progressBar. The message names progressBar even if later
    // views such as screenTitle are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
