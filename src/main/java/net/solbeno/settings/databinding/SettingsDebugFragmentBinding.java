/*
 * Binds the settings_debug_fragment layout to typed references for its root ConstraintLayout, the
 * appVersion text, a RecyclerView and a toolbar. Either inflate overload inflates the layout and
 * passes the root to bind. bind resolves the three views in a fixed order and either returns a
 * binding with every field set or throws naming the first id it could not find.
 */
package net.solbeno.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.settings.R;

public final class SettingsDebugFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private SettingsDebugFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersion, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDebugFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDebugFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Adding to
    // parent is done separately when attachToParent is true, and that step throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.settings_debug_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDebugFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each miss jumps past the return to the error path. For example, with appVersion present but
    // recyclerView absent, id is R.id.recyclerView, toolbar is never looked up, and the message
    // names recyclerView.
    missingId: {
      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById is generic, so the assignment casts the found view. A view with this id
      // that is not a RecyclerView raises ClassCastException here rather than a missing-view
      // error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout, or a
      // ClassCastException follows.
      return new SettingsDebugFragmentBinding((ConstraintLayout) rootView, appVersion, recyclerView,
          toolbar);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
