/*
 * Binds the sign-in layout: inflate builds the view tree and hands it to bind, which looks up five
 * required children by ID under the root and builds one immutable holder from them. Every lookup
 * must succeed, or bind throws before any holder exists, so a holder's public fields are never
 * null. The root must be a CoordinatorLayout, since bind casts to it.
 */
package net.solbeno.shortz.authentication.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.solbeno.shortz.authentication.impl.R;

/**
 * View binding for the sign-in screen: holds the root CoordinatorLayout and every required
 * child view, so callers never look views up by ID themselves.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton continueWithEmail;

  @NonNull
  public final MaterialButton continueWithFacebook;

  @NonNull
  public final MaterialButton continueWithGoogle;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final Toolbar toolbarView;

  private FragmentLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton continueWithEmail, @NonNull MaterialButton continueWithFacebook,
      @NonNull MaterialButton continueWithGoogle, @NonNull FrameLayout progressOverlay,
      @NonNull Toolbar toolbarView) {
    this.rootView = rootView;
    this.continueWithEmail = continueWithEmail;
    this.continueWithFacebook = continueWithFacebook;
    this.continueWithGoogle = continueWithGoogle;
    this.progressOverlay = progressOverlay;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is always off
    // here. The returned root is therefore the inflated layout itself, and it is added to the
    // parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The first missing child ends the block; its ID is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in this order: email, Facebook, Google, progress overlay, toolbar. If only the
      // Google button is missing, the first two lookups pass and the exception names the Google
      // ID.
      id = R.id.continueWithEmail;
      MaterialButton continueWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (continueWithEmail == null) {
        break missingId;
      }

      id = R.id.continueWithFacebook;
      MaterialButton continueWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (continueWithFacebook == null) {
        break missingId;
      }

      id = R.id.continueWithGoogle;
      MaterialButton continueWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (continueWithGoogle == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      return new FragmentLoginBinding((CoordinatorLayout) rootView, continueWithEmail,
          continueWithFacebook, continueWithGoogle, progressOverlay, toolbarView);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view ID
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
