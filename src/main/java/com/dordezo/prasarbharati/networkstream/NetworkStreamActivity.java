/*
 * Shows a three-page screen where a TabLayout and a ViewPager2 stay in step. onCreate binds the
 * views, adds the three tab labels and attaches a pager adapter that builds the network, recent
 * and favourite fragments by position. It then installs the toolbar with an up arrow that acts as
 * back. Choosing a tab moves the pager, and swiping a page selects the matching tab.
 */
package com.dordezo.prasarbharati.networkstream;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.dordezo.prasarbharati.R;
import com.google.android.material.tabs.TabLayout;

import app.ui.fragment.FavouriteFragment;
import app.ui.fragment.NetworkFragment;
import app.ui.fragment.RecentFragment;
import app.util.DateFormatter;

public class NetworkStreamActivity extends AppCompatActivity {

	public ViewPager2 viewPager;
	public TabLayout tabLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_stream);

		// bindViews must run first, because setupTabs and setupViewPager both use tabLayout and
		// viewPager, which stay null until found.
		bindViews();
		setupTabs();
		setupViewPager();

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}

		toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));

		// Debug log
		Log.d("fdgrsfgsg", "onBindViewHolder5: " + DateFormatter.getCurrentDate());
	}

	/**
	 * Binds all UI elements
	 */
	public final void bindViews() {
		tabLayout = findViewById(R.id.tabLayout);
		viewPager = findViewById(R.id.pager);
	}

	/**
	 * Handles toolbar back button click
	 *
	 * @param view Clicked view
	 */
	private void onNavigationClick(View view) {
		onBackPressed(); // Closes activity and navigates back
	}

	/**
	 * Setup ViewPager2 and TabLayout together
	 */
	public final void setupViewPager() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		StreamPagerAdapter pagerAdapter = new StreamPagerAdapter(fragmentManager, getLifecycle());

		viewPager.setAdapter(pagerAdapter);

		// Sync TabLayout with ViewPager2
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {

				// Tab and page positions match only because setupTabs adds the tabs in the same
				// order that createFragment maps positions 0, 1 and 2.
				viewPager.setCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}
		});

		viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageSelected(int position) {
				// Keeps the highlighted tab in line with a swiped page; the resulting
				// onTabSelected asks the pager for the page it already shows.
				tabLayout.selectTab(tabLayout.getTabAt(position));
			}
		});
	}

	/**
	 * Adds dynamic tabs to the TabLayout
	 */
	public final void setupTabs() {
		tabLayout.addTab(tabLayout.newTab().setText("NETWORK"));
		tabLayout.addTab(tabLayout.newTab().setText("Recent"));
		tabLayout.addTab(tabLayout.newTab().setText("Favourites"));
	}

	/**
	 * ViewPager2 Adapter for showing fragments
	 */
	public static class StreamPagerAdapter extends FragmentStateAdapter {
		public StreamPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
			super(fragmentManager, lifecycle);
		}

		@Override
		public Fragment createFragment(int position) {
			// Return corresponding fragments based on tab position
			if (position == 0) {
				return new NetworkFragment();
			} else if (position == 1) {
				return new RecentFragment();
			} else if (position == 2) {
				return new FavouriteFragment();
			}
			// Any position other than 0, 1 or 2 falls through to null; getItemCount returning 3
			// keeps the pager from asking for one.
			return null;
		}

		@Override
		public int getItemCount() {
			// Must match both the three tabs added in setupTabs and the three cases in
			// createFragment.
			return 3; // Total number of tabs/pages
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
