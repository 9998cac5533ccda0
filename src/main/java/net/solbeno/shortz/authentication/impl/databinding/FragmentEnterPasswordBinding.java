/*
 * Builds the view binding for R.layout.fragment_enter_password in two steps: inflate produces the
 * root, which the inflater never attaches itself, and bind resolves the six children into final
 * fields. A missing child stops bind with a NullPointerException naming its ID. The root is cast
 * to CoordinatorLayout only after every child is found, and the private constructor keeps bind the
 * only way to get an instance.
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
import com.google.android.material.textfield.TextInputEditText;

import net.solbeno.shortz.authentication.impl.R;

/**
 * View binding for the enter-password screen: holds the root CoordinatorLayout and every required
 * child view, so callers never look views up by ID themselves.
 */
public final class FragmentEnterPasswordBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, typed as CoordinatorLayout, which narrows the View
   * return type of ViewBinding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton forgotPassword;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final MaterialButton restart;

  @NonNull
  public final Toolbar toolbarView;

  private FragmentEnterPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton forgotPassword, @NonNull MaterialButton next,
      @NonNull TextInputEditText password, @NonNull FrameLayout progressOverlay,
      @NonNull MaterialButton restart, @NonNull Toolbar toolbarView) {
    this.rootView = rootView;
    this.forgotPassword = forgotPassword;
    this.next = next;
    this.password = password;
    this.progressOverlay = progressOverlay;
    this.restart = restart;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here, and addView below does the attaching.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_enter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPasswordBinding bind(@NonNull View rootView) {
    // The first missing child ends the block; its ID is reported in the exception below.
    int id;
    // Lookup order is alphabetical by ID, so when several children are absent, the first in that
    // order is reported, for example forgotPassword ahead of toolbarView.
    missingId: {
      id = R.id.forgotPassword;
      MaterialButton forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.password;
      // Declared as TextInputEditText, so a view of another class under R.id.password throws
      // ClassCastException here instead of breaking out.
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.restart;
      MaterialButton restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      return new FragmentEnterPasswordBinding((CoordinatorLayout) rootView, forgotPassword, next,
          password, progressOverlay, restart, toolbarView);
    }
    // id still holds the ID of the failed lookup, since each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
