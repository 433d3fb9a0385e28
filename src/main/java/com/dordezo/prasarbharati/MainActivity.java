/*
 * Runs the app's main screen. It registers a connectivity receiver and binds the views, then picks
 * a layout by device type. TVs get a tab bar over a non-swipeable ViewPager2 of five fixed
 * fragments. Other devices get a bottom bar and a side drawer that swap fragments into one
 * container. During onCreate it also copies Firebase Remote Config values into shared preferences,
 * may show an update dialog, creates the notification channel, and starts the Play in-app review
 * and in-app update checks. Back presses open an exit dialog whose buttons are handled by onClick.
 */
package com.dordezo.prasarbharati;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.dordezo.prasarbharati.networkstream.NetworkStreamActivity;
import com.dordezo.prasarbharati.ui.activity.SettingsActivity;
import com.dordezo.prasarbharati.ui.activity.frag_livetv_grid_activity;
import com.dordezo.prasarbharati.ui.activity.notifications_activity;
import com.dordezo.prasarbharati.utils.CommonUtils;
import com.dordezo.prasarbharati.utils.SharedPreferenceFields;
import com.dordezo.prasarbharati.utils.SharedPreferenceProvider;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import connectivity.ConnectivityReceiver;
import app.favorites.FavoritesFragment;
import favouritetab.FavouriteTabFragment;
import app.livetv.HomeFragment;
import app.livetv.LiveTvGridFragment;
import news.NewsFragment;
import news.NewsSubmitFragment;
import app.radio.RadioFragment;
import recent.RecentFragment;
import app.util.ActivityUtils;
import util.GreedyGameAds;
import app.util.RemoteConfigManager;
import app.util.TvDeviceDetector;
import viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as listener for the drawer, the exit dialog and, briefly, the bottom bar.
 * onNavigationItemSelected serves both navigation interfaces because they share that method
 * signature.
 */
public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        NewsSubmitFragment.OnNewsTabRegainedListener, DialogInterface.OnClickListener, NavigationBarView.OnItemSelectedListener {
    /**
     * Cached copy of the already_submitted preference, read again before each news selection so a
     * submission made since onCreate is seen.
     */
    public boolean newsSubmitted ;
    public MainViewModel viewModel;
    public ImageView drawerMenuButton;
    public DrawerLayout drawerLayout;
    public ImageView notificationsButton;
    public TextView countView;
    public ImageView settingsButton;
    public ViewPager2 viewPager;
    public NavigationView navigationView;
    public AppUpdateManager appUpdateManager;
    public ReviewManager reviewManager;
    /**
     * Filled from the remote config key cancel in onCreate; it becomes forceUpdate only when
     * update_version is above 11.
     */
    public boolean cancelUpdates = false;
    public FirebaseRemoteConfig remoteConfig;
    public RemoteConfigManager remoteConfigWrapper;
    public BottomNavigationView bottomNavigation;
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentListAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ImageButton playButton;
    public MaterialTextView searchView;
    /**
     * Parsed from the update_version and latest_version remote strings; both are compared with the
     * fixed value 11 in onCreate.
     */
    public int updateVersion, latestVersion;
    public static final boolean DEBUG = false;

    public ConnectivityReceiver connectivityReceiver;

    public IntentFilter connectivityFilter;

    public String packageName;
    /**
     * Last fragment built by onBottomNavItemSelected, kept between calls.
     */
    public Fragment currentFragment;
    public boolean forceUpdate=false;

    public LinearLayout fbBannerContainer;
    public AdView admobBanner;
    /**
     * Starts at 0. onCreate reads it only in the non-TV branch to choose which bottom item to
     * check, and only the 0 case also shows a fragment.
     */
    public int selectedTab = 0;




    /**
     * Asks the package manager which activity would open a plain web link. When several browsers
     * are installed and none is set as default, the match is the system chooser, whose package is
     * also android, so openUrlInBrowser falls back to its own chooser in that case too.
     */
    public static String getDefaultBrowserPackage(Context context) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));

        ResolveInfo resolved =
                context.getPackageManager().resolveActivity(
                        intent, PackageManager.MATCH_DEFAULT_ONLY);
        // No app for web links reads as the system resolver's "android", so a chooser is offered.
        return resolved == null ? "android" : resolved.activityInfo.packageName;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Drawer items. The fragment cases also tick the matching bottom bar item, so both
        // navigations show the same section as selected.
        switch (menuItem.getItemId())
        {
            case R.id.nav_home:
                showFragment(new HomeFragment());
                // This open-or-close toggle is followed by the closing calls after the switch, so
                // the drawer ends up closed whichever branch ran.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
                bottomNavigation.getMenu().findItem(R.id.home).setChecked(true);
            break;

            // Activity items start a new screen and leave the fragment container as it is.
            case R.id.notifications:
                startActivity(new Intent(this, notifications_activity.class));
                break;
            case R.id.settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.contact:
                showFeedbackDialog();
                break;
            case R.id.network:
                startActivity(new Intent(this, NetworkStreamActivity.class));
                break;

            case R.id.privacy:
                openPrivacyPolicy();
                break;

            case R.id.nav_rate:
                openPlayStore();
                break;
            case R.id.nav_share:
                shareApp();
                break;

            case R.id.navigation_favourites:
                showFragment(new FavouriteTabFragment());
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
                bottomNavigation.getMenu().findItem(R.id.favourite).setChecked(true);
                break;

                // R.id.tv is an id in both the drawer and the bottom bar, so the same id ticks the
                // bottom item below.
                case R.id.tv:
                showFragment(new LiveTvGridFragment());
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
                bottomNavigation.getMenu().findItem(R.id.tv).setChecked(true);
                break;

            case R.id.news:
                // Reading the flag again here sends the user to NewsFragment once a submission has
                // finished. The submit form gets this activity, which implements its
                // OnNewsTabRegainedListener.
                newsSubmitted = SharedPreferenceProvider.INSTANCE.read(SharedPreferenceFields.already_submitted,false);
                if(newsSubmitted) {
                    showFragment(new NewsFragment());
                } else {
                    showFragment(new NewsSubmitFragment(this));
                }
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
                bottomNavigation.getMenu().findItem(R.id.news).setChecked(true);
                break;

            case R.id.radio:
                showFragment(new RadioFragment());
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
                bottomNavigation.getMenu().findItem(R.id.radio).setChecked(true);
                break;


        }

        // closeDrawers closes any open drawer, not only the start one; menuItem is checked in the
        // drawer menu.
        drawerLayout.closeDrawer(GravityCompat.START);
        menuItem.setChecked(true);
        drawerLayout.closeDrawers();
        return true;
    }

    /**
     * Callback from NewsSubmitFragment. It swaps in NewsFragment and stores already_submitted as
     * true, so later news selections in both the drawer and the bottom bar skip the submit form.
     */
    @Override
    public void onNewsTabRegained() {
        Log.d("HelloDev", "newsTabRegain: Called");
        showFragment(new NewsFragment());
        SharedPreferenceProvider.INSTANCE.write(SharedPreferenceFields.already_submitted, true);
        bottomNavigation.getMenu().findItem(R.id.news).setChecked(true);
    }

    /**
     * Replaces whatever is in fragment_container with frag and records the change on the back
     * stack. The arguments carry one string whose value equals its key. Because onBackPressed
     * shows the exit dialog instead of calling super, the back key does not pop these entries.
     */
    public final void showFragment(Fragment frag){
        Bundle bundle=new Bundle();
        bundle.putString("global_app_value", "global_app_value");
        FragmentTransaction ft = getSupportFragmentManager() . beginTransaction ();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(R.id.fragment_container, frag);
        ft.addToBackStack(null);
        // Arguments are set before commit, while the fragment is still unattached.
        frag.setArguments(bundle);
        ft.commit();
    }

    /**
     * Final bottom bar listener, installed by setupBottomNav. It maps each bottom item to a new
     * fragment instance and hands it to showFragment. Unlike the drawer handler it never touches
     * the drawer. Returning true lets the bar mark the tapped item as selected.
     */
    private boolean onBottomNavItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId())
        {
            case R.id.home:
                currentFragment = new HomeFragment();
                break;

            case R.id.tv:
                currentFragment = new LiveTvGridFragment();
                break;
            case R.id.favourite:
                currentFragment = new FavouriteTabFragment();
                break;

            // Same already_submitted check as the drawer's news item.
            case R.id.news:
                newsSubmitted = SharedPreferenceProvider.INSTANCE.read(SharedPreferenceFields.already_submitted,false);
                if(newsSubmitted) {
                    currentFragment = new NewsFragment();
                } else {
                    currentFragment = new NewsSubmitFragment(this);
                }
                break;

            case R.id.radio:
                currentFragment = new RadioFragment();
                break;

        }
        showFragment(currentFragment);
        return true;
    }
    /**
     * Replaces the listener onCreate set earlier, which was this activity with its drawer-id
     * handler. From here on, bottom taps go to onBottomNavItemSelected; onCreate calls this near
     * its end.
     */
    public final void setupBottomNav() {
        bottomNavigation.setOnItemSelectedListener(this::onBottomNavItemSelected);
    }

    public void openUrl(String videoUrl){
        CommonUtils.openLinkIfValid(videoUrl ,this);
    }


    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * This handles only the exit dialog; the feedback dialog uses sendFeedbackEmail. Neutral is "Rate
     * Now", negative is "Stay", positive is "Exit".
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(DialogInterface.BUTTON_NEUTRAL == which) {
            startReviewFlow();
        } else if(DialogInterface.BUTTON_NEGATIVE == which) {
            // cancel dismisses the dialog and keeps the user on the current screen.
            dialog.cancel();
        } else if(DialogInterface.BUTTON_POSITIVE == which) {
            exitApp();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The receiver is registered first and the layout is inflated. The
        // preferences provider is initialised before any read, and views are bound before any
        // listener or visibility change uses them.
        super.onCreate(savedInstanceState);


        connectivityReceiver = new ConnectivityReceiver(this);

        connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Receives connectivity broadcasts for the activity's lifetime; onDestroy unregisters it.
        registerReceiver(connectivityReceiver, connectivityFilter);

        setContentView(R.layout.activity_main_new_new);

        SharedPreferenceProvider provider = SharedPreferenceProvider.INSTANCE;
        // Must run before the already_submitted read below and before the remote values are
        // written.
        provider.init(this);

        appUpdateManager = AppUpdateManagerFactory.create(this);

        newsSubmitted = SharedPreferenceProvider.INSTANCE.read(SharedPreferenceFields.already_submitted,false);
        Log.d("HelloDev", "onCreate:NewsData " + newsSubmitted);
       viewModel = new ViewModelProvider(this).get(MainViewModel.class);
       // Device type decides the whole layout: TVs get the tab bar and pager, other devices the
       // bottom bar and fragment container.
       boolean isTv = TvDeviceDetector.isTelevision(this);
       if (isTv) {
            ActivityUtils.setupForTv(this);
        }

        // Starts the ad SDK with a callback that does nothing with the status.
        MobileAds.initialize(this, MainActivity::onAdsInitialized);

        bindViews();
        // Temporary listener; setupBottomNav replaces it later in onCreate.
        bottomNavigation.setOnItemSelectedListener(this);

        Log.d("HelloDev", "onCreate: " +selectedTab);



        GreedyGameAds.getInstance().attach(this);



        // Connects the drawer to a hamburger/arrow icon tinted white. syncState aligns the icon
        // with the drawer's current open state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        toggle.syncState();

        if (viewModel != null) {
            viewModel.init(this);
        }
        // TV layout. The fragment container and bottom bar are hidden. The tab order home, TV,
        // radio, recent, fav must match the fragments list below, because a tab's position is used
        // directly as the page index.
        if(isTv ) {
            findViewById(R.id.fragment_container).setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            bottomNavigation.setVisibility(View.GONE);
            tabLayout.addTab(tabLayout.newTab().setTag("home").setIcon(R.drawable.home));
            tabLayout.addTab(tabLayout.newTab().setTag("TV").setIcon(R.drawable.tv));
            tabLayout.addTab(tabLayout.newTab().setTag("radio").setIcon(R.drawable.radio));
            tabLayout.addTab(tabLayout.newTab().setTag("recent").setIcon(R.drawable.recent));
            tabLayout.addTab(tabLayout.newTab().setTag("fav").setIcon(R.drawable.favourites));
            // Arrays.asList gives a fixed-size list. The adapter hands out these same five
            // instances rather than building new ones.
            fragments = Arrays.asList(new HomeFragment(),new LiveTvGridFragment(),new RadioFragment(),new RecentFragment(), new FavoritesFragment());
            pagerAdapter = new FragmentListAdapter(fragments,getSupportFragmentManager(),getLifecycle());
            viewPager.setAdapter(pagerAdapter);
            // Keeps up to two pages on each side of the current one alive. With five pages and
            // page 2 selected, pages 0 to 4 all stay created.
            viewPager.setOffscreenPageLimit(2);
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Keeps the tab row in step with the pager. Selecting the already selected tab
                    // fires onTabReselected, not onTabSelected, so this does not bounce back into
                    // setCurrentItem.
                    tabLayout.selectTab(tabLayout.getTabAt(position));
                }
            });
            // Swiping is off, so pages change only through tab selection.
            viewPager.setUserInputEnabled(false);
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }
            });
            viewPager.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);
            bottomNavigation.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            // selectedTab is 0 on a fresh activity, so the home fragment is shown and its item
            // checked. The other values only check a bottom item without showing a fragment.
            if (selectedTab == 0) {
                showFragment(new HomeFragment());
                bottomNavigation.getMenu().findItem(R.id.home).setChecked(true);
            } else if (selectedTab == 1) {
                bottomNavigation.getMenu().findItem(R.id.tv).setChecked(true);
            } else if (selectedTab == 2) {
                bottomNavigation.getMenu().findItem(R.id.news).setChecked(true);
            } else if (selectedTab == 3) {
                bottomNavigation.getMenu().findItem(R.id.radio).setChecked(true);
            } else if (selectedTab == 4) {
                bottomNavigation.getMenu().findItem(R.id.favourite).setChecked(true);
            }
        }

        // Tapping the search text opens the live TV grid screen rather than searching in place.
        searchView.setOnClickListener(this::openLiveTvGrid);
        if (viewModel != null) {
            // Each new notifications list updates the badge with its size through onCountsLoaded.
            viewModel.getNotifications().observe(this, this::onCountsLoaded);
        }
        remoteConfig= FirebaseRemoteConfig.getInstance();
        // XML defaults are set on the Firebase instance. The map below is a second fallback, used
        // by getRemoteString when a remote string is empty.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        HashMap<String, Object> defaults = new HashMap<>();
        defaults.put("update_title", "Update Available");
        defaults.put("update_description", "A new version of the application is available please click below to update the latest version.");
        // Versions are stored as strings because getRemoteString returns strings; 11 + "" gives
        // "11".
        defaults.put("update_version", 11 + "");
        defaults.put("latest_version", 11 + "");

        // Fetches with a minimum interval of 3600 seconds, so values cached less than an hour ago
        // are reused. The listener runs later, so the reads below use whatever values were active
        // when onCreate ran, not this fetch's result.
        final Task<Void> fetchTask = remoteConfig.fetch(TimeUnit.HOURS.toSeconds(1));
        remoteConfigWrapper= RemoteConfigManager.getInstance();
        fetchTask.addOnCompleteListener(this::onRemoteConfigFetched);

        // cancel stays in a field for the update decision below, while poster_image and resume_ads
        // are copied into preferences.
        cancelUpdates= remoteConfigWrapper.remoteConfig.getBoolean("cancel");

        boolean poster = remoteConfigWrapper.remoteConfig.getBoolean("poster_image");
        provider.write(SharedPreferenceFields.poster_image, poster);


        boolean resumeAds = remoteConfigWrapper.remoteConfig.getBoolean("resume_ads");
        provider.write(SharedPreferenceFields.resumeAds, resumeAds);

        String message = getRemoteString("update_title", defaults);
        String contents = getRemoteString("update_description", defaults);
        // Both version strings must parse as integers, or parseInt throws NumberFormatException.
        // An empty remote value has already been replaced by "11" from the map.
        updateVersion = Integer.parseInt(getRemoteString("update_version", defaults));
        latestVersion = Integer.parseInt(getRemoteString("latest_version", defaults));

        // Trace: latest 12, update 12 and cancel true give forceUpdate true, so the dialog is
        // cancelable and shows its close button. Latest 12 with update 11 leaves forceUpdate
        // false, so neither back nor a close button can dismiss it. Latest 11 or less shows
        // nothing.
        if (latestVersion > 11) {
            if (updateVersion > 11) {
                forceUpdate = cancelUpdates ;
            }
            Dialog mainDialog;
            mainDialog = new UpdateDialog(MainActivity.this, message, contents, forceUpdate);
            mainDialog.setCancelable(forceUpdate);
            mainDialog.show();
            // Set after show, once the window holds its content, to stretch it to full width while
            // the height wraps the content.
            mainDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Both base URLs are written to preferences on every create, as whatever strings remote
        // config returns.
        String mobileBase = remoteConfigWrapper.remoteConfig.getString("mobile_base");
        String tvBase = remoteConfigWrapper.remoteConfig.getString("tv_base");
        provider.write(SharedPreferenceFields.base_url_mobile, mobileBase);
        provider.write(SharedPreferenceFields.base_url_tv, tvBase);

        notificationsButton.setOnClickListener(this::openNotifications);
        reviewManager = ReviewManagerFactory.create(this);
        settingsButton.setOnClickListener(this::openSettings);

        // Notification channels exist only from API 26 (O). Creating an existing channel id again
        // does not add a second one, so this can run on every create.
        if (Build. VERSION. SDK_INT >= Build. VERSION_CODES.O) {
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW));
        }
        navigationView.setNavigationItemSelectedListener(this);
        drawerMenuButton.setOnClickListener(this::toggleDrawer);

        // Must come after the setOnItemSelectedListener(this) call above, since the later call
        // wins.
        setupBottomNav();
        // Startup review request: on success the review flow is launched at once. A failed request
        // is ignored here, unlike in startReviewFlow.
        reviewManager.requestReviewFlow().addOnCompleteListener(this::requestReview);
        // Starts the immediate update check; onResume separately resumes an update already in
        // progress.
        checkForUpdates();

    }


    private void openNotifications(View v) {
        startActivity(new Intent(this, notifications_activity.class));
    }

    private void openLiveTvGrid(View v) {
        startActivity(new Intent(this, frag_livetv_grid_activity.class));
    }

    private void openSettings(View v) {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    /**
     * Shared open/close toggle for the top menu icon.
     */
    private void toggleDrawer(View view) {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * A completed task may still have failed, so getResult is read only after isSuccessful; a
     * failure falls through silently.
     */
    private void requestReview(Task task) {
        if(task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Task flow = reviewManager.launchReviewFlow(this, reviewInfo);
            flow.addOnCompleteListener(MainActivity::onReviewResult);
        }
    }

    /**
     * Review path from the exit dialog's Rate Now button. launchReview starts the flow on success,
     * while a failed request or a failed flow opens the Play Store listing instead. The complete
     * listener also fires on failure, which is why launchReview checks isSuccessful.
     */
    public void startReviewFlow() {
        reviewManager.requestReviewFlow()
                .addOnCompleteListener(this::launchReview)
                .addOnFailureListener(this::onReviewRequestFailed);
    }

    public static void onReviewResult(Task task) {
        // Nothing to do once the review flow finishes.
    }

    private void onReviewRequestFailed(Exception ex) {
        openPlayStoreListing();
    }

    private void launchReview(Task task) {
        if(task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Task flow = reviewManager.launchReviewFlow(this, reviewInfo);
            flow.addOnFailureListener(this::onReviewFlowFailed).addOnCompleteListener(this::onReviewFlowComplete);
        }
    }

    private void onReviewFlowComplete(Task task) {
    }

    private void onReviewFlowFailed(Exception ex) {
        openPlayStoreListing();
    }

    /**
     * Tries the listing URL with any handler first. If none is found, ActivityNotFoundException
     * switches to openUrlInBrowser, which picks the default browser or a chooser.
     */
    public final void openPlayStoreListing() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        } catch (ActivityNotFoundException error) {
            openUrlInBrowser(this, "http://play.google.com/store/apps/details?id=" + getPackageName());
        }
    }

    public final void logUpdateError(String error) {
    }

    @Override
    public void onStart() {
        super.onStart();

        // Re-initialises the preferences provider and view model on every start; on first launch
        // this repeats the calls onCreate already made.
        SharedPreferenceProvider.INSTANCE.init(this);

        if (viewModel != null) {
            viewModel.init(this);

        }



        Log.d("HelloDev", "onStart: ");
    }
    @Override
    public void onStop() {
        super.onStop();
        Log.d("HelloDev", "onStop: ");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

       // Pairs with the registerReceiver call in onCreate.
       unregisterReceiver(connectivityReceiver);

    }

    /**
     * Non-static inner class, so its buttons reach the enclosing activity through
     * MainActivity.this. The cancelable flag controls only the close icon; the caller sets the
     * dialog's own cancelable state separately.
     */
    public class UpdateDialog extends Dialog {
        public Context dialogContext;
        public final String title;
        public final String message;
        public final boolean cancelable;
        public TextView titleView;
        public TextView messageView;
        public TextView updateNowButton;
        public TextView updateLaterButton;
        public ImageView closeButton;

        public UpdateDialog(Context context, String title, String message, boolean cancelable) {
            super(context);
            dialogContext = context;
            this.title = title;
            this.message = message;
            this.cancelable = cancelable;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Must come before setContentView, since window features cannot be requested after
            // content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.activity_upd);
            titleView = findViewById(R.id.tvTitle);
            messageView = findViewById(R.id.tvMessage);
            updateNowButton = findViewById(R.id.tvUpdateNow);
            updateLaterButton = findViewById(R.id.tvUpdateNoww);
            closeButton = findViewById(R.id.ivClose);
            // The close icon shows only when cancelable is true.
            if (cancelable) {
                closeButton.setVisibility(View.VISIBLE);
            } else {
                closeButton.setVisibility(View.GONE);
            }
            closeButton.setOnClickListener(this::onCloseClicked);
            // Empty or null text hides the view instead of leaving a blank line.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(message)) {
                messageView.setText(message);
            } else {
                messageView.setVisibility(View.GONE);
            }

            updateNowButton.setOnClickListener(this::onUpdateClicked);
            updateLaterButton.setOnClickListener(this::onUpdateLaterClicked);


        }

        private void onCloseClicked(View v) {
            dismiss();
        }

        private void onUpdateClicked(View v) {
            openUpdateLink(MainActivity.this);
        }

        private void onUpdateLaterClicked(View v) {
            openUpdateLink(MainActivity.this);
        }
    }

    /**
     * Returns the remote string for key, or the map's entry when the remote value is null or
     * empty; a key missing from the map then yields null. For example, update_title with no remote
     * value gives Update Available.
     */
    public final String getRemoteString(String key, HashMap<String, Object> defaults) {
        String value = remoteConfigWrapper.remoteConfig.getString(key);
        if (TextUtils.isEmpty(value)) {
            value = (String)defaults.get(key);
        }
        return value;
    }

    /**
     * Runs after the fetch started in onCreate. On success it calls fetchAndActivate on the
     * wrapper's instance, so later reads such as openPlasterLink can see new values, while reads
     * already done in onCreate keep the old ones.
     */
    private void onRemoteConfigFetched(Task<Void> task) {
        if (task.isSuccessful()) {
            remoteConfigWrapper.remoteConfig.fetchAndActivate();
        } else {
            Log.e("Url", "error");
        }
    }

    /**
     * Static entry that UpdateDialog's buttons use to reach the activity's link opener.
     */
    public static void openUpdateLink(MainActivity activity) {
        activity.openPlasterLink();
    }

    public final void openPlasterLink() {
        String updateLink;
        // Read at click time, so values activated after onCreate are used for the link.
        updateLink = remoteConfigWrapper.remoteConfig.getString("plaster");
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateLink)));
    }

    /**
     * Only the list size matters; the elements are not inspected.
     */
    private void onCountsLoaded(List<?> notifications) {
        if (viewModel != null) {
            updateBadgeCount(notifications.size());
        }
    }

    /**
     * Returns early if countView is not bound yet. The badge change is posted to the UI thread, so
     * callers on any thread may use this.
     */
    @SuppressLint("SetTextI18n")
    public void updateBadgeCount(int count) {
        if (countView == null) { return; }
        runOnUiThread(() -> setBadgeCount(count));
    }

    /**
     * Trace: 0 hides the badge with INVISIBLE, which keeps its layout space; 3 shows it with the
     * text 3.
     */
    private void setBadgeCount(int count)    {
        if (count == 0) {
            countView.setVisibility(View.INVISIBLE);
        } else {
            countView.setVisibility(View.VISIBLE);
            countView.setText(Integer.toString(count));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("HelloDev", "onPause: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume checks for an update flow already in progress, so an interrupted immediate
        // update is taken up again.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::onResumeUpdateCheck);


        Log.d("HelloDev", "onResume: ");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.d("HelloDev", "onRestart: ");
    }

    /**
     * Looks up every view field in the inflated layout. It must run after setContentView and
     * before any code uses these fields; views the layout lacks come back null.
     */
    public final void bindViews() {
        fbBannerContainer = findViewById(R.id.fb_banner_container);
        admobBanner = findViewById(R.id.admob_banner_container);
        searchView = findViewById(R.id.search);
        drawerLayout = findViewById(R.id.drawer_layout);
        countView = findViewById(R.id.count);
        notificationsButton = findViewById(R.id.notifications);
        viewPager = findViewById(R.id.viewpager);
        navigationView = findViewById(R.id.nav_view);
        playButton = findViewById(R.id.playTrigger);
        bottomNavigation = findViewById(R.id.dashBoardNavMenu);

        tabLayout = findViewById(R.id.tab_layout);
        drawerMenuButton = findViewById(R.id.top_drawer_menu);
        settingsButton = findViewById(R.id.settings);

    }

    /**
     * Pager adapter over a caller-supplied list. The page count is the list size, and each
     * position returns the stored instance at that index, so list order is page order.
     */
    public static class FragmentListAdapter extends FragmentStateAdapter {
        public List<Fragment>fragments;
        public FragmentListAdapter(List<Fragment>fragments,FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager,lifecycle);
            this.fragments = fragments;
        }


        @Override
        public int getItemCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }
    }



    /**
     * Failure path of the info request in checkForUpdates.
     */
    private void onAppUpdateFailure(Exception it) {
        it.printStackTrace();
        logUpdateError("run app failure");
    }


    private void onResumeUpdateCheck(AppUpdateInfo appUpdateInfo) {
        Log.d("HelloDev", "aaaaaaonResume: ");
        // 3: an update flow that was started earlier is still in progress
        if (appUpdateInfo.updateAvailability()
                == 3) {
            try {
                Log.d("HelloDev", "aaaaaaonResume: try");
                // Restarts the flow with the same type; 101 is the request code its result is
                // reported under.
                appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        1, MainActivity.this , 101);
            } catch (IntentSender.SendIntentException e) {
                Log.d("HelloDev", "aaaaaaonResume: catch");
                e.printStackTrace();
            }
        } else{
            Log.d("HelloDev", "onResume: "+"aaaaaa  else");
            logUpdateError("resume app update else"); }

    }
    /**
     * Starts an immediate update only when one is available and that type is allowed; otherwise
     * the outcome only goes to logUpdateError.
     */
    private void startImmediateUpdate(AppUpdateInfo it) {
        // 2: an update is available; 1: immediate update type
        if (it.updateAvailability() == 2 && it.isUpdateTypeAllowed(1)){
            try {
                appUpdateManager.startUpdateFlowForResult(it, 1,
                        MainActivity.this, 101);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else
            logUpdateError("run app update else");
    }
    /**
     * The catch covers only exceptions thrown while setting up the request; asynchronous failures
     * arrive in onAppUpdateFailure.
     */
    public void checkForUpdates() {
        try {
            appUpdateManager.getAppUpdateInfo()
                    .addOnSuccessListener(this::startImmediateUpdate)
                    .addOnFailureListener(this::onAppUpdateFailure);
        }catch (Exception error){
            error.printStackTrace();
        }
    }

    public static void onAdsInitialized(InitializationStatus initializationStatus) {
    }

    /**
     * getButton returns null until the dialog is shown, so this runs from the show listener.
     * Orange marks Exit, green Stay and blue Rate Now.
     */
    private void styleDialogButtons(AlertDialog dialog, DialogInterface shownDialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.orange));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.green));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.gg_blue));
    }



    private void sendFeedbackEmail(DialogInterface dialog, int which) {
        // SENDTO with a mailto URI limits the handlers to email apps; the subject carries the
        // fixed version 11.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts( "mailto","info@app.example", null));

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "MyVersionCode: "+11+"Hello DD Live TV Please Check !!  ");

        String deviceDetails = "My Device Name: " + "\n";
        emailIntent.putExtra(Intent.EXTRA_TEXT, deviceDetails);
        startActivity(emailIntent);
    }

    /**
     * All three buttons use this activity as listener, so their clicks land in onClick.
     */
    public final void showExitDialog() {
        AlertDialog exitDialog = new AlertDialog.Builder(this)
                .setTitle("Rate this app")
                .setMessage(R.string.back_message)
                .setNeutralButton("Rate Now", this)
                .setNegativeButton("Stay", this)
                .setPositiveButton("Exit", this)
                .create();
        exitDialog.setOnShowListener((shownDialog) -> styleDialogButtons(exitDialog, shownDialog));
        exitDialog.show();
    }

    /**
     * The message appends the device model from Build.MODEL. Its only button, Send Email, is
     * handled by sendFeedbackEmail rather than onClick.
     */
    public final void showFeedbackDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("Please Write us Feedback");
        String mobileModel = "My Mobile Model :" + Build.MODEL + "\n";
        String message =  "If you are facing any issues or If you are Copyright owner please mail us with Valid Proof!"+ mobileModel;
        builder.setMessage(message);
        builder.setPositiveButton("Send Email", this::sendFeedbackEmail);
        AlertDialog feedbackDialog = builder.create();
        feedbackDialog.show();
    }

    /**
     * Sends the user to the home screen and finishes this activity, then System.exit(0) ends the
     * whole process at once.
     */
    public final void exitApp() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startMain);

        finish();
        System.exit(0);
    }

    /**
     * Opens link in the default browser by package. When no single default is found,
     * getDefaultBrowserPackage answers android and the user picks from a chooser.
     */
    public static void openUrlInBrowser(Context context, String link) {
        String defaultBrowser = getDefaultBrowserPackage(context);
        if(defaultBrowser.equals("android")) {
            openChooser(context, link);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            intent.setPackage(defaultBrowser);
            context.startActivity(intent);
        }
    }

    /**
     * Wraps the view intent in a chooser titled with share_dialog_title, so the user picks the app
     * each time.
     */
    public static void openChooser(Context context, String link) {
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Intent chooserIntent = Intent.createChooser(webIntent, context.getString(R.string.share_dialog_title));
        context.startActivity(chooserIntent);
    }

    public final void openPrivacyPolicy() {
        openUrl("https://app.example/privacy-policy/");
    }
    public void openPlayStore() {
        Intent intent = new Intent(Intent. ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
        startActivity(intent);
    }
    /**
     * Stores the package name in its field, then shares a text ending in the store link through a
     * system chooser.
     */
    public void shareApp() {
        packageName = getApplication().getPackageName();
        String shareText = "Enjoy Free DD National News Channels and Online Educational Classes Please Share With Your friends and enjoy! https://play.google.com/store/apps/details?id="+packageName;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(shareIntent, "Share With "));
    }
}
