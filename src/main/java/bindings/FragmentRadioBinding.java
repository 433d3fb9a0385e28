/*
 * Binds the fragment_radio layout, whose root is a RelativeLayout, to fourteen required child
 * views. They include two ImageButtons, two Spinners, a SearchView, a RecyclerView, a
 * SwipeRefreshLayout, a ProgressBar, a MaterialButton, a ShimmerFrameLayout, and several layout,
 * text and image views. inflate builds the tree and hands its root to bind, which looks up each id
 * in the order of the constructor's parameters. If every lookup succeeds, bind returns the
 * binding. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dordezo.prasarbharati.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import views.ViewFinder;

/**
 * Immutable after construction, and the binding keeps no state beyond these references.
 */
public final class FragmentRadioBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSpeak;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final SearchView editText2;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageButton playTrigger;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final MaterialButton retry;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final RelativeLayout subPlayer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView thumb;

  /**
   * Stores references without validation, so callers using this constructor directly must pass
   * non-null views themselves.
   */
  public FragmentRadioBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnSpeak,
      @NonNull Spinner categorySpinner, @NonNull SearchView editText2, @NonNull LinearLayout l1,
      @NonNull Spinner languageSpinner, @NonNull TextView name, @NonNull ImageButton playTrigger,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rec,
      @NonNull MaterialButton retry, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull RelativeLayout subPlayer, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.btnSpeak = btnSpeak;
    this.categorySpinner = categorySpinner;
    this.editText2 = editText2;
    this.l1 = l1;
    this.languageSpinner = languageSpinner;
    this.name = name;
    this.playTrigger = playTrigger;
    this.progressBar = progressBar;
    this.rec = rec;
    this.retry = retry;
    this.shimmerView = shimmerView;
    this.subPlayer = subPlayer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.thumb = thumb;
  }

  /**
   * The same object that was passed to bind, typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment fixed at false lets the parent shape the layout params, while the
    // addView call below does the attaching. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it identifies the first view not
    // found, and no later lookups run.
    missingId: {
      id = R.id.btnSpeak;
      ImageButton btnSpeak = ViewFinder.findChildViewById(rootView, id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.categorySpinner;
      Spinner categorySpinner = ViewFinder.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      // Because lookups follow a fixed order, if editText2 and thumb are both missing, only
      // editText2 is reported.
      id = R.id.editText2;
      SearchView editText2 = ViewFinder.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewFinder.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.languageSpinner;
      Spinner languageSpinner = ViewFinder.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewFinder.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.playTrigger;
      ImageButton playTrigger = ViewFinder.findChildViewById(rootView, id);
      if (playTrigger == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = ViewFinder.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.retry;
      MaterialButton retry = ViewFinder.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewFinder.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.sub_player;
      RelativeLayout subPlayer = ViewFinder.findChildViewById(rootView, id);
      if (subPlayer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewFinder.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewFinder.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed. The cast makes binding fail with a
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentRadioBinding((RelativeLayout) rootView, btnSpeak, categorySpinner, editText2,
          l1, languageSpinner, name, playTrigger, progressBar, rec, retry, shimmerView, subPlayer,
          swipeRefreshLayout, thumb);
    }
    // getResourceName yields the full name in package:type/entry form, so the exception shows
    // which id in fragment_radio is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
