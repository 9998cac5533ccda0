/*
 * Binds the debug_data_view_holder layout to typed references for its root ConstraintLayout and
 * the keyName and valueName text views. Both inflate overloads end in bind, which looks up each
 * required view by id and throws if one is absent, so a returned binding never has a null field.
 */
package net.solbeno.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.settings.R;

public final class DebugDataViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView keyName;

  @NonNull
  public final TextView valueName;

  private DebugDataViewHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView keyName,
      @NonNull TextView valueName) {
    this.rootView = rootView;
    this.keyName = keyName;
    this.valueName = valueName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugDataViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugDataViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater derive layout params from
    // parent without adding the view. Attaching happens just below, and a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.debug_data_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugDataViewHolderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the error path. For example, if keyName is found but valueName is
    // not, id still holds R.id.valueName and the message names that view.
    missingId: {
      id = R.id.keyName;
      TextView keyName = ViewBindings.findChildViewById(rootView, id);
      if (keyName == null) {
        break missingId;
      }

      id = R.id.valueName;
      TextView valueName = ViewBindings.findChildViewById(rootView, id);
      if (valueName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root view is not a ConstraintLayout.
      return new DebugDataViewHolderBinding((ConstraintLayout) rootView, keyName, valueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
