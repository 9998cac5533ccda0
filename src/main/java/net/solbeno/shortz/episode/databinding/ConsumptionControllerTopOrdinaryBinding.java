/*
 * Binds the consumption_controller_top_ordinary layout. Its ConstraintLayout root holds playback
 * image buttons (back, forward, next, play, restart), duration and timepoint text views, a
 * guideline, and an UntouchableSeekBar with a LinearLayout container. inflate creates the tree and
 * passes it to bind, which resolves all ten children by id in a fixed order. If every one is
 * found, the private constructor stores them in final fields; otherwise a NullPointerException
 * names the first missing id.
 */
package net.solbeno.shortz.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.shortz.episode.R;
import net.solbeno.ui.core.seekbar.UntouchableSeekBar;

/**
 * Instances come only from bind, so all ten view fields are non-null once a binding exists.
 */
public final class ConsumptionControllerTopOrdinaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageButton forward;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final ImageButton play;

  /**
   * Declared with the UntouchableSeekBar type, so callers use the lookup result without a further
   * cast.
   */
  @NonNull
  public final UntouchableSeekBar progress;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ImageButton restart;

  @NonNull
  public final TextView timepoint;

  private ConsumptionControllerTopOrdinaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton back, @NonNull TextView duration, @NonNull ImageButton forward,
      @NonNull Guideline guideline, @NonNull ImageButton next, @NonNull ImageButton play,
      @NonNull UntouchableSeekBar progress, @NonNull LinearLayout progressContainer,
      @NonNull ImageButton restart, @NonNull TextView timepoint) {
    this.rootView = rootView;
    this.back = back;
    this.duration = duration;
    this.forward = forward;
    this.guideline = guideline;
    this.next = next;
    this.play = play;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.restart = restart;
    this.timepoint = timepoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumptionControllerTopOrdinaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the XML root's layout params are not applied against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumptionControllerTopOrdinaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view itself when asked, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.consumption_controller_top_ordinary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumptionControllerTopOrdinaryBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in field order from back through timepoint; the first null exits the
    // block with id set to that view, so later views are not checked.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageButton forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.play;
      ImageButton play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.progress;
      // The generic lookup result is cast to the declared type on assignment, so a view of another
      // class under this id fails with a ClassCastException rather than the missing-id error.
      UntouchableSeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.restart;
      ImageButton restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.timepoint;
      TextView timepoint = ViewBindings.findChildViewById(rootView, id);
      if (timepoint == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the root cast requires the layout root to be a
      // ConstraintLayout.
      return new ConsumptionControllerTopOrdinaryBinding((ConstraintLayout) rootView, back, duration,
          forward, guideline, next, play, progress, progressContainer, restart, timepoint);
    }
    // The labeled block is left only through break, so reaching here means id holds a missing
    // view, which getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
