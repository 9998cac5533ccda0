/*
 * Binds the season header row, a ConstraintLayout holding a single TextView, to typed fields.
 * inflate builds the row from its layout and passes the root to bind, which returns the binding
 * when the header text is present and throws otherwise.
 */
package net.solbeno.story.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.story.R;

public final class SeasonViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView seasonHeader;

  private SeasonViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView seasonHeader) {
    this.rootView = rootView;
    this.seasonHeader = seasonHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params; the addView below attaches the row, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.season_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.seasonHeader;
      TextView seasonHeader = ViewBindings.findChildViewById(rootView, id);
      if (seasonHeader == null) {
        break missingId;
      }

      // Requires the row root to be a ConstraintLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new SeasonViewHolderBinding((ConstraintLayout) rootView, seasonHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
