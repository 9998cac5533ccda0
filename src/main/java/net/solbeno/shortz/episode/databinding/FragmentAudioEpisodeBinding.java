/*
 * Holds thirteen child views of the fragment_audio_episode layout under a ConstraintLayout root.
 * Among them are a Toolbar with two TextViews, a ScrollView, an ImageView and an
 * AspectRatioConstraintLayout, a RankingView, and a RecyclerView with its title. Each inflate path
 * ends in bind, which resolves all thirteen children by id in a fixed order and stops at the first
 * one missing.
 */
package net.solbeno.shortz.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.shortz.episode.R;
import net.solbeno.shortz.ranking.ui.RankingView;
import net.solbeno.ui.core.widget.AspectRatioConstraintLayout;

/**
 * Every field is final and set only by the private constructor. bind calls that constructor only
 * once all thirteen lookups succeed, so a holder never contains a null view.
 */
public final class FragmentAudioEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final View decoration;

  /**
   * Unlike the root, this ConstraintLayout is a separate child that bind finds by id.
   */
  @NonNull
  public final ConstraintLayout episodeContainer;

  @NonNull
  public final LinearLayout episodeEndContainer;

  @NonNull
  public final RankingView ranking;

  @NonNull
  public final RecyclerView similarStoriesRecyclerView;

  @NonNull
  public final TextView similarStoriesTitle;

  @NonNull
  public final ImageView storyImage;

  @NonNull
  public final AspectRatioConstraintLayout storyImageContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameter order matches the field order and the call in bind. Several arguments share a type,
   * such as TextView, so swapping two of them there would compile but bind the wrong views.
   */
  private FragmentAudioEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ScrollView contentScrollView,
      @NonNull View decoration, @NonNull ConstraintLayout episodeContainer,
      @NonNull LinearLayout episodeEndContainer, @NonNull RankingView ranking,
      @NonNull RecyclerView similarStoriesRecyclerView, @NonNull TextView similarStoriesTitle,
      @NonNull ImageView storyImage, @NonNull AspectRatioConstraintLayout storyImageContainer,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarSubtitle,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.container = container;
    this.contentScrollView = contentScrollView;
    this.decoration = decoration;
    this.episodeContainer = episodeContainer;
    this.episodeEndContainer = episodeEndContainer;
    this.ranking = ranking;
    this.similarStoriesRecyclerView = similarStoriesRecyclerView;
    this.similarStoriesTitle = similarStoriesTitle;
    this.storyImage = storyImage;
    this.storyImageContainer = storyImageContainer;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes LayoutParams. Attaching happens solely through the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_audio_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioEpisodeBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Lookups run in alphabetical id order. When several children are missing, only the first in
      // this order is reported, so fixing it may reveal the next.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.decoration;
      // Typed as a plain View, so any view class under this id is accepted.
      View decoration = ViewBindings.findChildViewById(rootView, id);
      if (decoration == null) {
        break missingId;
      }

      id = R.id.episodeContainer;
      ConstraintLayout episodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (episodeContainer == null) {
        break missingId;
      }

      id = R.id.episodeEndContainer;
      LinearLayout episodeEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (episodeEndContainer == null) {
        break missingId;
      }

      id = R.id.ranking;
      // The assignment casts the lookup to RankingView, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      RankingView ranking = ViewBindings.findChildViewById(rootView, id);
      if (ranking == null) {
        break missingId;
      }

      id = R.id.similarStoriesRecyclerView;
      RecyclerView similarStoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (similarStoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.similarStoriesTitle;
      TextView similarStoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (similarStoriesTitle == null) {
        break missingId;
      }

      id = R.id.storyImage;
      ImageView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      id = R.id.storyImageContainer;
      // Looked up right after storyImage, and both are required. A layout that keeps the image but
      // drops this container fails here with id storyImageContainer.
      AspectRatioConstraintLayout storyImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyImageContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarSubtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new FragmentAudioEpisodeBinding((ConstraintLayout) rootView, container,
          contentScrollView, decoration, episodeContainer, episodeEndContainer, ranking,
          similarStoriesRecyclerView, similarStoriesTitle, storyImage, storyImageContainer, toolbar,
          toolbarSubtitle, toolbarTitle);
    }
    // Example: if every child up to storyImage is found and storyImageContainer is missing, id
    // equals R.id.storyImageContainer here. The message then carries its full resource name in
    // package:id/storyImageContainer form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
