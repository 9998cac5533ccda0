/*
 * Inflates or wraps the story_floating_menu layout and exposes its LinearLayout root and two
 * required TextViews as typed fields. Both inflate overloads lead into bind. bind looks up each
 * child by ID and throws a NullPointerException naming the first ID it cannot find, so a binding
 * object exists only when both views are present.
 */
package net.solbeno.story.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.story.R;

public final class StoryFloatingMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continueButton0;

  @NonNull
  public final TextView continueButton1;

  private StoryFloatingMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView continueButton0, @NonNull TextView continueButton1) {
    this.rootView = rootView;
    this.continueButton0 = continueButton0;
    this.continueButton1 = continueButton1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryFloatingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryFloatingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach set to false, so it only uses parent to build layout params,
    // and the view is added by hand just below. With attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.story_floating_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryFloatingMenuBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block early sends each failed lookup to the shared error path with id
    // still holding the missing ID. For example, if continueButton1 is absent, id equals
    // R.id.continueButton1 when the block exits.
    missingId: {
      id = R.id.continueButton0;
      TextView continueButton0 = ViewBindings.findChildViewById(rootView, id);
      if (continueButton0 == null) {
        break missingId;
      }

      id = R.id.continueButton1;
      TextView continueButton1 = ViewBindings.findChildViewById(rootView, id);
      if (continueButton1 == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root view is not a LinearLayout.
      return new StoryFloatingMenuBinding((LinearLayout) rootView, continueButton0, continueButton1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
