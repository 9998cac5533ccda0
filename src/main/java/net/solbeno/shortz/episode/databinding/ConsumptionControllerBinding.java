/*
 * Binds the consumption_controller layout to typed references: a ConstraintLayout root holding
 * three sections, each wrapped in its own binding (bottom bar, episode-end top bar, ordinary top
 * bar). inflate creates the view tree and hands it to bind. bind looks up and binds each section
 * by id, or throws a NullPointerException naming the first id it cannot find.
 */
package net.solbeno.shortz.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.shortz.episode.R;

public final class ConsumptionControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConsumptionControllerBottomBinding bottom;

  @NonNull
  public final ConsumptionControllerTopEpisodeendBinding topEpisodeEnd;

  @NonNull
  public final ConsumptionControllerTopOrdinaryBinding topOrdinary;

  private ConsumptionControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConsumptionControllerBottomBinding bottom,
      @NonNull ConsumptionControllerTopEpisodeendBinding topEpisodeEnd,
      @NonNull ConsumptionControllerTopOrdinaryBinding topOrdinary) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.topEpisodeEnd = topEpisodeEnd;
    this.topOrdinary = topOrdinary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and no parent-derived layout params are
   * applied.
   */
  @NonNull
  public static ConsumptionControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumptionControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.consumption_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumptionControllerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id, so
    // the error below names the first absent view in the order bottom, topEpisodeEnd, topOrdinary.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a view missing inside the bottom section
      // throws from that binding before topEpisodeEnd is even checked.
      ConsumptionControllerBottomBinding bottomBinding = ConsumptionControllerBottomBinding.bind(bottom);

      id = R.id.topEpisodeEnd;
      View topEpisodeEnd = ViewBindings.findChildViewById(rootView, id);
      if (topEpisodeEnd == null) {
        break missingId;
      }
      ConsumptionControllerTopEpisodeendBinding topEpisodeEndBinding = ConsumptionControllerTopEpisodeendBinding.bind(topEpisodeEnd);

      id = R.id.topOrdinary;
      View topOrdinary = ViewBindings.findChildViewById(rootView, id);
      if (topOrdinary == null) {
        break missingId;
      }
      ConsumptionControllerTopOrdinaryBinding topOrdinaryBinding = ConsumptionControllerTopOrdinaryBinding.bind(topOrdinary);

      return new ConsumptionControllerBinding((ConstraintLayout) rootView, bottomBinding,
          topEpisodeEndBinding, topOrdinaryBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
