/*
 * Shows the recent-history rows from the content database in a vertical list with pull-to-refresh.
 * onViewCreated binds the list and refresh views, sets up the list and loads it, and a refresh
 * runs the load again. Each load takes the database's list as recentItems and builds a new adapter
 * over it, using the activity captured in onCreate.
 */
package app.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.database.ContentDatabase;
import app.inbox.RecentInboxAdapter;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.networkstream.database.Model.RecentItem;

import java.util.ArrayList;
import java.util.List;

public class RecentFragment extends Fragment {

  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  public List<RecentItem> recentItems = new ArrayList<>();
  public String firstArg;
  public String secondArg;
  public ContentDatabase contentDatabase;

  public RecyclerView recyclerView;
  public View view;

  public RecentInboxAdapter recentInboxAdapter;
  public Activity activity;
  public SwipeRefreshLayout swipeRefresh;

  public RecentFragment() {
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
    view = inflater.inflate(R.layout.fragment_recent, container, false);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // bindViews has to run first, because setupRecycler, loadRecentItems and the refresh listener
    // all use the views it stores.
    bindViews();
    setupRecycler();
    loadRecentItems();

    swipeRefresh.setColorSchemeColors(Color.BLUE, Color.MAGENTA, Color.BLUE);
    swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // loadRecentItems reassigns recentItems to the database result rather than appending, so
        // the reloaded list comes only from the database.
        recentItems.clear();
        loadRecentItems();
      }
    });

  }

  /**
   * Gets the database instance on every load, swaps in a new adapter and stops the refresh
   * spinner, which also ends the indicator started by a pull.
   */
  public final void loadRecentItems() {
    contentDatabase = ContentDatabase.getInstance(getActivity());

    recentItems = contentDatabase.getRecentItems();

    recentInboxAdapter = new RecentInboxAdapter(recentItems, activity);

    recyclerView.setAdapter(recentInboxAdapter);
    swipeRefresh.setRefreshing(false);

  }

  public final void bindViews() {
    recyclerView = view.findViewById(R.id.recycler_view);
    swipeRefresh = view.findViewById(R.id.swiperefresh);
  }

  /**
   * Attaches the adapter field as it stands, which is unassigned on a fresh fragment;
   * loadRecentItems replaces it right after in onViewCreated.
   */
  public final void setupRecycler() {

    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
    recyclerView.setLayoutManager(layoutManager);

    recyclerView.setItemAnimator(new DefaultItemAnimator());

    // apply adapter here
    recyclerView.setAdapter(recentInboxAdapter);
    swipeRefresh.setRefreshing(false);
  }

}
