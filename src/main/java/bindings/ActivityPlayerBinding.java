/*
 * Holds typed references to the views of the activity_player layout, so callers reach each widget
 * through a final field instead of looking it up again. A caller gets an instance from inflate,
 * which builds the layout and hands its root to bind, or calls bind directly on a root that
 * already exists. bind resolves each id in a fixed order and calls the constructor only after
 * that. Every field is required except textArtist, and a missing required view stops binding with
 * an exception naming that view's id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.utils.visualizer.BarVisualizer;
import com.google.android.gms.ads.AdView;
import com.makeramen.roundedimageview.RoundedImageView;

import views.ViewFinder;

/**
 * The constructor sets every field once and nothing changes them afterwards, so a binding stays
 * tied to the view tree it was built from.
 */
public final class ActivityPlayerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdView admobBannerContainer;

  @NonNull
  public final BarVisualizer blast;

  @NonNull
  public final ImageButton favoriteAddRemove;

  @NonNull
  public final LinearLayout fbBannerContainer;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imagePlayMode;

  @NonNull
  public final ImageView imagePlayNext;

  @NonNull
  public final ImageView imagePlayPause;

  @NonNull
  public final ImageView imagePlayPrevious;

  @NonNull
  public final LinearLayout nativeBannerAdContainer;

  @NonNull
  public final Flow playContainer;

  @NonNull
  public final SeekBar seekbarPlay;

  /**
   * Nullable because bind does not require this view, so code that reads it must handle null.
   */
  @Nullable
  public final TextView textArtist;

  @NonNull
  public final TextView textCurrentDuration;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textName;

  /**
   * Stores the given references without checking them. The NonNull annotations are hints for tools
   * and are not enforced at run time, so bind is what guarantees non-null fields for the instances
   * it creates.
   */
  public ActivityPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView admobBannerContainer, @NonNull BarVisualizer blast,
      @NonNull ImageButton favoriteAddRemove, @NonNull LinearLayout fbBannerContainer,
      @NonNull RoundedImageView image, @NonNull ImageView imageBack,
      @NonNull ImageView imagePlayMode, @NonNull ImageView imagePlayNext,
      @NonNull ImageView imagePlayPause, @NonNull ImageView imagePlayPrevious,
      @NonNull LinearLayout nativeBannerAdContainer, @NonNull Flow playContainer,
      @NonNull SeekBar seekbarPlay, @Nullable TextView textArtist,
      @NonNull TextView textCurrentDuration, @NonNull TextView textDuration,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.admobBannerContainer = admobBannerContainer;
    this.blast = blast;
    this.favoriteAddRemove = favoriteAddRemove;
    this.fbBannerContainer = fbBannerContainer;
    this.image = image;
    this.imageBack = imageBack;
    this.imagePlayMode = imagePlayMode;
    this.imagePlayNext = imagePlayNext;
    this.imagePlayPause = imagePlayPause;
    this.imagePlayPrevious = imagePlayPrevious;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.playContainer = playContainer;
    this.seekbarPlay = seekbarPlay;
    this.textArtist = textArtist;
    this.textCurrentDuration = textCurrentDuration;
    this.textDuration = textDuration;
    this.textName = textName;
  }

  /**
   * Returns the ConstraintLayout that bind received as its root, the same object that was passed
   * to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attachment, so the root gets no
    // layout params from a parent and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the parent only supplies the root's
    // layout params during inflation.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before testing the result. A break out of this labeled block
    // therefore leaves id holding the first required view that was not found, and all later
    // lookups are skipped.
    missingId: {
      id = R.id.admob_banner_container;
      // The lookup order decides which id is reported when several views are absent. For example,
      // if both blast and textName are missing, the block breaks at blast and the message names
      // blast.
      AdView admobBannerContainer = ViewFinder.findChildViewById(rootView, id);
      if (admobBannerContainer == null) {
        break missingId;
      }

      id = R.id.blast;
      BarVisualizer blast = ViewFinder.findChildViewById(rootView, id);
      if (blast == null) {
        break missingId;
      }

      id = R.id.favoriteAddRemove;
      ImageButton favoriteAddRemove = ViewFinder.findChildViewById(rootView, id);
      if (favoriteAddRemove == null) {
        break missingId;
      }

      id = R.id.fb_banner_container;
      LinearLayout fbBannerContainer = ViewFinder.findChildViewById(rootView, id);
      if (fbBannerContainer == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewFinder.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewFinder.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imagePlayMode;
      ImageView imagePlayMode = ViewFinder.findChildViewById(rootView, id);
      if (imagePlayMode == null) {
        break missingId;
      }

      id = R.id.imagePlayNext;
      ImageView imagePlayNext = ViewFinder.findChildViewById(rootView, id);
      if (imagePlayNext == null) {
        break missingId;
      }

      id = R.id.imagePlayPause;
      ImageView imagePlayPause = ViewFinder.findChildViewById(rootView, id);
      if (imagePlayPause == null) {
        break missingId;
      }

      id = R.id.imagePlayPrevious;
      ImageView imagePlayPrevious = ViewFinder.findChildViewById(rootView, id);
      if (imagePlayPrevious == null) {
        break missingId;
      }

      id = R.id.native_banner_ad_container;
      LinearLayout nativeBannerAdContainer = ViewFinder.findChildViewById(rootView, id);
      if (nativeBannerAdContainer == null) {
        break missingId;
      }

      id = R.id.playContainer;
      Flow playContainer = ViewFinder.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = R.id.seekbarPlay;
      SeekBar seekbarPlay = ViewFinder.findChildViewById(rootView, id);
      if (seekbarPlay == null) {
        break missingId;
      }

      // textArtist is optional in this layout, so it is not checked
      TextView textArtist = ViewFinder.findChildViewById(rootView, R.id.textArtist);

      id = R.id.textCurrentDuration;
      TextView textCurrentDuration = ViewFinder.findChildViewById(rootView, id);
      if (textCurrentDuration == null) {
        break missingId;
      }

      id = R.id.textDuration;
      TextView textDuration = ViewFinder.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewFinder.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of another type fails here with a
      // ClassCastException even if every child was found.
      return new ActivityPlayerBinding((ConstraintLayout) rootView, admobBannerContainer, blast,
          favoriteAddRemove, fbBannerContainer, image, imageBack, imagePlayMode, imagePlayNext,
          imagePlayPause, imagePlayPrevious, nativeBannerAdContainer, playContainer, seekbarPlay,
          textArtist, textCurrentDuration, textDuration, textName);
    }
    // Reached only through a break. getResourceName turns the saved id into its full resource name
    // of the form package:type/entry, so the message names the missing view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
