/*
 * Fills one grid from the recent-TV or recent-radio database, depending on the selected tab. It
 * rebuilds the grid on start, on tab change, on pull-to-refresh and after each delete.
 * showSelectedTab reads the chosen table and builds the adapter with its callbacks, and showList
 * swaps the adapter in and shows the empty message when there are no rows.
 */
package recent;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.database.model.recentModel.RoomRecentRadioModelItem;
import com.dordezo.prasarbharati.ui.players.RadioPlayerActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import app.adapter.RecentRadioAdapter;
import app.adapter.StbGridAdapter;
import app.livetv.RecentLiveTvItem;
import bindings.FragmentFavouritesBinding;
import database.RecentLiveTvDatabase;
import db.RecentRadioDatabase;

import java.util.List;

/**
 * The "recent" page: the channels and stations the players stored as recently played, on the Live
 * TV and Radio tabs of the favourites layout. A tap plays the item, a long press deletes it after
 * asking.
 */
public class RecentFragment extends Fragment {
    public FragmentFavouritesBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFavouritesBinding.inflate(inflater, container, false);
        boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Three columns in portrait and eight otherwise; the count is fixed when the view is made.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), portrait ? 3 : 8));
        // A pull reloads the current tab, and showList turns the spinner off afterwards.
        binding.swipeRefreshLayout.setOnRefreshListener(this::showSelectedTab);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a selection reloads; tapping the current tab again does nothing.
                showSelectedTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The players add recents while this page is away, so the list is read on every start.
        showSelectedTab();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views after they are destroyed.
        binding = null;
    }

    public void showSelectedTab() {
        // Throws IllegalStateException if the fragment is no longer attached.
        Context context = requireActivity();
        // Position 0 is Live TV; any other position is Radio.
        if (binding.tabLayout.getSelectedTabPosition() == 0) {
            List<RecentLiveTvItem> channels = RecentLiveTvDatabase.getInstance(context).getAppDatabase().getRecentTvDao().getAll();
            // The adapter's callback deletes the channel by name at once, with no dialog, then
            // reloads.
            showList(channels.isEmpty(), "No Recent Live TV Found...", new StbGridAdapter(channels, context, (position, item) -> {
                RecentLiveTvDatabase.getInstance(context).getAppDatabase().getRecentTvDao().delete(item.getName());
                showSelectedTab();
            }));
        } else {
            List<RoomRecentRadioModelItem> stations = RecentRadioDatabase.getInstance(context).getDatabase().getRecentRadioDao().getAll();
            // Two callbacks: the first starts the player, the second asks before deleting.
            showList(stations.isEmpty(), "No Recent Radio Found...", new RecentRadioAdapter(stations, context, (position, item, items) -> {
                // The player takes the whole list as JSON and the index of the tapped station.
                Intent intent = new Intent(context, RadioPlayerActivity.class);
                intent.putExtra("radio_data", new Gson().toJson(items));
                intent.putExtra("position", position);
                startActivity(intent);
            }, (position, item) -> new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                    .setMessage("Will you confirm to Delete " + item.getName())
                    .setPositiveButton("Yes", (dialog, which) -> {
                        // Deletes by station name, then reloads so the row disappears.
                        RecentRadioDatabase.getInstance(context).getDatabase().getRecentRadioDao().delete(item.getName());
                        showSelectedTab();
                    })
                    .setNegativeButton("No", null)
                    .show()));
        }
    }

    /**
     * The adapter is set even for an empty list, so rows from the previous tab don't stay on
     * screen.
     */
    private void showList(boolean empty, String message, RecyclerView.Adapter<?> adapter) {
        binding.animationView.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.search.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.search.setText(message);
        binding.recyclerview.setAdapter(adapter);
        // Every reload ends here, so the refresh spinner is always stopped.
        binding.swipeRefreshLayout.setRefreshing(false);
    }
}
