/*
 * Builds the view binding for R.layout.fragment_finalize_details, which has twelve required
 * children. inflate always inflates detached, attaches through addView only on request and ends in
 * bind. bind resolves the twelve IDs in a fixed order and aborts with a NullPointerException
 * naming the first absent one. Only after all lookups succeed does it cast the root to
 * CoordinatorLayout and call the private constructor, so every field of an instance is non-null.
 */
package net.solbeno.shortz.authentication.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.solbeno.shortz.authentication.impl.R;

/**
 * View binding for the finalize-details screen: holds the root CoordinatorLayout and every required
 * child view, so callers never look views up by ID themselves.
 */
public final class FragmentFinalizeDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout avatarContainer;

  /**
   * Here email is a plain TextView, not an editable field, so the view under R.id.email must be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView email;

  @NonNull
  public final MaterialButton finish;

  /**
   * marketingAgreement and tosAgreement are both CheckBox, so swapping their IDs in the layout
   * would still bind without error.
   */
  @NonNull
  public final CheckBox marketingAgreement;

  @NonNull
  public final TextInputEditText password;

  /**
   * The container and its edit text are separate lookups, so a layout lacking only
   * passwordContainer still fails even though password was found.
   */
  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final CheckBox tosAgreement;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final TextInputLayout usernameContainer;

  /**
   * Parameter order follows the alphabetical field order used in bind. Where types repeat, as with
   * the two CheckBox or the two TextInputEditText parameters, a misordered call would still
   * compile.
   */
  private FragmentFinalizeDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView avatar, @NonNull FrameLayout avatarContainer, @NonNull TextView email,
      @NonNull MaterialButton finish, @NonNull CheckBox marketingAgreement,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordContainer,
      @NonNull FrameLayout progressOverlay, @NonNull CheckBox tosAgreement,
      @NonNull Toolbar toolbarView, @NonNull TextInputEditText username,
      @NonNull TextInputLayout usernameContainer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.email = email;
    this.finish = finish;
    this.marketingAgreement = marketingAgreement;
    this.password = password;
    this.passwordContainer = passwordContainer;
    this.progressOverlay = progressOverlay;
    this.tosAgreement = tosAgreement;
    this.toolbarView = toolbarView;
    this.username = username;
    this.usernameContainer = usernameContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinalizeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and false, returning a root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinalizeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only, and attachment is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_finalize_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinalizeDetailsBinding bind(@NonNull View rootView) {
    // The first missing child ends the block; its ID is reported in the exception below.
    int id;
    // Alphabetical lookup order decides which ID is reported: with both avatar and username
    // absent, the message names avatar.
    missingId: {
      id = R.id.avatar;
      // The assignment checks the found view's class, so a view under R.id.avatar that is not an
      // ImageView throws ClassCastException instead of breaking out.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarContainer;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.finish;
      MaterialButton finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.marketingAgreement;
      CheckBox marketingAgreement = ViewBindings.findChildViewById(rootView, id);
      if (marketingAgreement == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordContainer;
      TextInputLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.tosAgreement;
      CheckBox tosAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tosAgreement == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.usernameContainer;
      TextInputLayout usernameContainer = ViewBindings.findChildViewById(rootView, id);
      if (usernameContainer == null) {
        break missingId;
      }

      // Reached only with all twelve children non-null. The root cast is the last check, so a root
      // of another type fails with ClassCastException.
      return new FragmentFinalizeDetailsBinding((CoordinatorLayout) rootView, avatar,
          avatarContainer, email, finish, marketingAgreement, password, passwordContainer,
          progressOverlay, tosAgreement, toolbarView, username, usernameContainer);
    }
    // id holds the failed lookup's ID, and getResourceName renders it as package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
