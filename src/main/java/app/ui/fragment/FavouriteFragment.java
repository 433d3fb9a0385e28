/*
 * Shows the favourite entries stored in the content database in a vertical list with
 * pull-to-refresh. onViewCreated binds the list and refresh views, sets up the list, then fills
 * it. Every load appends the database rows whose isFavourite flag is set to favouriteItems and
 * installs a new adapter over that list, so callers clear the list before each load. The activity
 * captured in onCreate feeds the layout manager and the adapters.
 */
package app.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.database.ContentDatabase;
import app.inbox.FavouriteInboxAdapter;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.networkstream.database.Model.FavouriteItem;
import com.dordezo.prasarbharati.networkstream.database.Model.RecentItem;

import java.util.ArrayList;
import java.util.List;

public class FavouriteFragment extends Fragment {


  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  public List<RecentItem> recentItems = new ArrayList<>();

  public String firstArg;

  public String secondArg;
  public ContentDatabase contentDatabase;
  public RecyclerView recyclerView;
  public View view;
  public FavouriteInboxAdapter favouriteInboxAdapter;
  public Activity activity;
  public List<FavouriteItem> favouriteItems = new ArrayList<>();
  public SwipeRefreshLayout swipeRefresh;

  public FavouriteFragment() {

    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      firstArg = getArguments().getString(ARG_PARAM1);
      secondArg = getArguments().getString(ARG_PARAM2);
    }
    if (getActivity() != null) {
      activity = getActivity();

    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_favourite, container, false);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // bindViews must run first, because setupRecycler, loadFavourites and the refresh listener all
    // use the views it stores.
    bindViews();
    setupRecycler();
    // The fragment can outlive its view, and loadFavourites appends, so a new view starts empty.
    favouriteItems.clear();
    loadFavourites();
    swipeRefresh.setColorSchemeColors(Color.BLUE, Color.MAGENTA, Color.BLUE);
    swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // The list is cleared before reloading because loadFavourites appends rather than
        // replaces; without this, a refresh would duplicate every favourite.
        favouriteItems.clear();
        loadFavourites();
      }
    });
  }




  /**
   * Fetches the database instance on each load and keeps only rows flagged as favourite, so three
   * rows with one flagged leave one item. It then replaces the adapter and stops the refresh
   * spinner.
   */
  public final void loadFavourites() {
    contentDatabase = ContentDatabase.getInstance(getActivity());


    List<FavouriteItem> dataFromRoomDatabase = contentDatabase.getFavourites();

    Log.d("sfdre", "DataFromRoomDatabase: " + dataFromRoomDatabase.size());

    for (FavouriteItem favouriteItem : dataFromRoomDatabase) {
      boolean fav = favouriteItem.isFavourite();
      Log.d("sfdre", "DataFromRoomDatabase: " + fav);
      if (fav) {
        favouriteItems.add(favouriteItem);
      }

    }
    favouriteInboxAdapter = new FavouriteInboxAdapter(favouriteItems, activity);
    recyclerView.setAdapter(favouriteInboxAdapter);
    swipeRefresh.setRefreshing(false);
  }

  public final void bindViews() {
    recyclerView = view.findViewById(R.id.recycler_view);
    swipeRefresh = view.findViewById(R.id.swiperefresh);

  }

  /**
   * Sets whatever adapter the field already holds, which is still unassigned on a fresh fragment;
   * loadFavourites installs a new adapter right after in onViewCreated.
   */
  public final void setupRecycler() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
    recyclerView.setLayoutManager(layoutManager);

    recyclerView.setItemAnimator(new DefaultItemAnimator());

    // apply adapter here
    recyclerView.setAdapter(favouriteInboxAdapter);
    swipeRefresh.setRefreshing(false);
  }

}
