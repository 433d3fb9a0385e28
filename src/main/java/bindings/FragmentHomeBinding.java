/*
 * Binds the fragment_home layout, whose root is a LinearLayout, to nine required child views,
 * among them a CarouselView, a FrameLayout, an ImageView, a RecyclerView, a NestedScrollView, a
 * ShimmerFrameLayout and a SwipeRefreshLayout. inflate creates the view tree and passes its root
 * to bind. bind resolves the ids one by one in declaration order and constructs the binding only
 * if none is missing. A missing view makes bind throw a NullPointerException whose message carries
 * that view's resource name, so a mismatch between this class and the layout shows up the first
 * time bind runs.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dordezo.prasarbharati.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.synnapps.carouselview.CarouselView;

import views.ViewFinder;

/**
 * Fields are public and final and set only by the constructor. When bind builds the binding, each
 * one refers to a view inside the tree rooted at rootView.
 */
public final class FragmentHomeBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final LinearLayout fbBannerContainer;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final NestedScrollView scrool;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Accepts the references as given; bind, not this constructor, checks for null.
   */
  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull CarouselView carouselView,
      @NonNull LinearLayout fbBannerContainer, @NonNull FrameLayout frAds,
      @NonNull LinearLayout mainLayout, @NonNull ImageView posterImage,
      @NonNull RecyclerView recyclerview, @NonNull NestedScrollView scrool,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.carouselView = carouselView;
    this.fbBannerContainer = fbBannerContainer;
    this.frAds = frAds;
    this.mainLayout = mainLayout;
    this.posterImage = posterImage;
    this.recyclerview = recyclerview;
    this.scrool = scrool;
    this.shimmerView = shimmerView;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, then added with addView when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // On each failed lookup, break skips the rest of the block, including the return, and leaves
    // id pointing at that view.
    missingId: {
      id = R.id.carouselView;
      CarouselView carouselView = ViewFinder.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.fb_banner_container;
      LinearLayout fbBannerContainer = ViewFinder.findChildViewById(rootView, id);
      if (fbBannerContainer == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewFinder.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewFinder.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.poster_image;
      ImageView posterImage = ViewFinder.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewFinder.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.scrool;
      NestedScrollView scrool = ViewFinder.findChildViewById(rootView, id);
      if (scrool == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewFinder.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewFinder.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the type of rootView.
      return new FragmentHomeBinding((LinearLayout) rootView, carouselView, fbBannerContainer,
          frAds, mainLayout, posterImage, recyclerview, scrool, shimmerView, swipeContainer);
    }
    // Builds the message from the resource name of id. For example, it names shimmerView's id when
    // the shimmer layout is the first view found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
