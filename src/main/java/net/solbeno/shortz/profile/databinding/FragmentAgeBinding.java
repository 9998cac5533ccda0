/*
 * Binds the age screen layout: a CoordinatorLayout root holding a ComposeView, an included
 * age-chip layout, a title and a toolbar. inflate creates and optionally attaches the tree. bind
 * then looks up each child in turn and throws a NullPointerException naming the first missing one.
 */
package net.solbeno.shortz.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.shortz.profile.R;

public final class FragmentAgeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView buttons;

  /**
   * Wraps the included layout with id chips through ViewProfileAgeBinding, the same binding
   * DialogDemographicsBinding uses for its age section.
   */
  @NonNull
  public final ViewProfileAgeBinding chips;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbarView;

  private FragmentAgeBinding(@NonNull CoordinatorLayout rootView, @NonNull ComposeView buttons,
      @NonNull ViewProfileAgeBinding chips, @NonNull TextView title,
      @NonNull Toolbar toolbarView) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.chips = chips;
    this.title = title;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind receives the inflated root. Attaching then
    // happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.buttons;
      ComposeView buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.chips;
      View chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }
      // Binding the include here validates its inner views before title and toolbarView are
      // checked, so an error inside the chips layout surfaces first.
      ViewProfileAgeBinding binding_chips = ViewProfileAgeBinding.bind(chips);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a CoordinatorLayout.
      return new FragmentAgeBinding((CoordinatorLayout) rootView, buttons, binding_chips, title,
          toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a layout lacking both title and toolbarView, only title is reported, since the first
    // failed lookup ends the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
