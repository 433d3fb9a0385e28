/*
 * Inflates a two-page pager whose page 0 is the favourites list and page 1 the recents list, and
 * links it to a tab strip titled by position; the binding lives only between onCreateView and
 * onDestroyView.
 */
package favouritetab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dordezo.prasarbharati.R;
import com.google.android.material.tabs.TabLayoutMediator;

import app.favorites.FavoritesFragment;
import bindings.FragmentFavRecBinding;
import recent.RecentFragment;

/**
 * The phone "favourite" tab: favourites and recents as two tabs over a pager.
 */
public class FavouriteTabFragment extends Fragment {
    public FragmentFavRecBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFavRecBinding.inflate(inflater, container, false);
        // Passing the fragment ties the pages to its child fragment manager and lifecycle.
        binding.viewpager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? new FavoritesFragment() : new RecentFragment();
            }

            @Override
            public int getItemCount() {
                // Must stay at two to match the two titles the mediator picks below.
                return 2;
            }
        });
        new TabLayoutMediator(binding.tabLayout, binding.viewpager, (tab, position) ->
                tab.setText(position == 0 ? R.string.favrec_favourites : R.string.favrec_recents)).attach();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment, which can outlive its view, keeps no views alive.
        binding = null;
    }
}
