/*
 * Binds the ranking_state_liked layout to twelve typed fields: a change link, five star images, a
 * rate-us group with its button, title and description, a share view and a thanks label. inflate
 * attaches the layout to the given parent and binds that parent, so the binding's root is the
 * caller's container. bind looks the views up in declaration order and throws on the first one
 * missing. Because each field has a fixed view type, the layout must use matching classes for
 * these ids, or bind fails with a cast error.
 */
package net.solbeno.shortz.ranking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import net.solbeno.shortz.ranking.R;

public final class RankingStateLikedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView changeResponse;

  @NonNull
  public final ImageView imageStar1;

  @NonNull
  public final ImageView imageStar2;

  @NonNull
  public final ImageView imageStar3;

  @NonNull
  public final ImageView imageStar4;

  @NonNull
  public final ImageView imageStar5;

  /**
   * Typed as ConstraintLayout, so the view with this id must be a ConstraintLayout or one of its
   * subclasses.
   */
  @NonNull
  public final ConstraintLayout rateUs;

  /**
   * Typed as Button, unlike the other clickable-looking entries, which are TextViews. The layout
   * must match this type.
   */
  @NonNull
  public final Button rateUsButton;

  @NonNull
  public final TextView rateUsDescription;

  @NonNull
  public final TextView rateUsTitle;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView thanksLabel;

  /**
   * Private, so bind is the only way to get an instance, which guarantees all twelve view fields
   * are non-null.
   */
  private RankingStateLikedBinding(@NonNull View rootView, @NonNull TextView changeResponse,
      @NonNull ImageView imageStar1, @NonNull ImageView imageStar2, @NonNull ImageView imageStar3,
      @NonNull ImageView imageStar4, @NonNull ImageView imageStar5,
      @NonNull ConstraintLayout rateUs, @NonNull Button rateUsButton,
      @NonNull TextView rateUsDescription, @NonNull TextView rateUsTitle, @NonNull TextView share,
      @NonNull TextView thanksLabel) {
    this.rootView = rootView;
    this.changeResponse = changeResponse;
    this.imageStar1 = imageStar1;
    this.imageStar2 = imageStar2;
    this.imageStar3 = imageStar3;
    this.imageStar4 = imageStar4;
    this.imageStar5 = imageStar5;
    this.rateUs = rateUs;
    this.rateUsButton = rateUsButton;
    this.rateUsDescription = rateUsDescription;
    this.rateUsTitle = rateUsTitle;
    this.share = share;
    this.thanksLabel = thanksLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingStateLikedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The content lands inside parent, which is why bind is given parent rather than the view this
    // call returns.
    inflater.inflate(R.layout.ranking_state_liked, parent);
    return bind(parent);
  }

  @NonNull
  public static RankingStateLikedBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the error path. The return is reached only when all twelve
    // views are found.
    missingId: {
      id = R.id.changeResponse;
      TextView changeResponse = ViewBindings.findChildViewById(rootView, id);
      if (changeResponse == null) {
        break missingId;
      }

      id = R.id.imageStar1;
      // The five star lookups are separate and ordered. A gap in any of them stops the binding
      // before the rate-us views are searched.
      ImageView imageStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imageStar1 == null) {
        break missingId;
      }

      id = R.id.imageStar2;
      ImageView imageStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imageStar2 == null) {
        break missingId;
      }

      id = R.id.imageStar3;
      ImageView imageStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imageStar3 == null) {
        break missingId;
      }

      id = R.id.imageStar4;
      ImageView imageStar4 = ViewBindings.findChildViewById(rootView, id);
      if (imageStar4 == null) {
        break missingId;
      }

      id = R.id.imageStar5;
      ImageView imageStar5 = ViewBindings.findChildViewById(rootView, id);
      if (imageStar5 == null) {
        break missingId;
      }

      id = R.id.rateUs;
      // The result is cast to ConstraintLayout. A plain view or another layout class under this id
      // throws ClassCastException, not the missing-id error.
      ConstraintLayout rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.rateUsButton;
      Button rateUsButton = ViewBindings.findChildViewById(rootView, id);
      if (rateUsButton == null) {
        break missingId;
      }

      id = R.id.rateUsDescription;
      TextView rateUsDescription = ViewBindings.findChildViewById(rootView, id);
      if (rateUsDescription == null) {
        break missingId;
      }

      id = R.id.rateUsTitle;
      TextView rateUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateUsTitle == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.thanksLabel;
      TextView thanksLabel = ViewBindings.findChildViewById(rootView, id);
      if (thanksLabel == null) {
        break missingId;
      }

      // The cast to View is a no-op widening. rootView is stored as it is, so getRoot returns the
      // caller's parent.
      return new RankingStateLikedBinding((View) rootView, changeResponse, imageStar1, imageStar2,
          imageStar3, imageStar4, imageStar5, rateUs, rateUsButton, rateUsDescription, rateUsTitle,
          share, thanksLabel);
    }
    // Example: if imageStar4 is missing, stars one to three are found and discarded, id holds
    // R.id.imageStar4, and the message ends with that resource name. Nothing after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
