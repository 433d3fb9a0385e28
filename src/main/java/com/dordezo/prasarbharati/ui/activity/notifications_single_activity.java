/*
 * Builds a single-notification screen from intent extras and ties the shown item to its stored
 * row. onCreate reads title, link, image and time, looks for a row with that title and link among
 * the DAO rows for the saved news language, and flags it as selected. Back and Up both go through
 * loadInterstitialAd, whose two callbacks both end in openMainActivity. The isFinishing check
 * there means a second press cannot open MainActivity twice. The card and the two promo images
 * each open a link through CommonUtils.openLinkIfValid.
 */
package com.dordezo.prasarbharati.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import ads.AdsHelper;

import com.dordezo.prasarbharati.MainActivity;
import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.database.model.RoomNotificationsModel;
import com.dordezo.prasarbharati.utils.CommonUtils;
import com.dordezo.prasarbharati.utils.SharedPreferenceFields;
import com.dordezo.prasarbharati.utils.SharedPreferenceProvider;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import app.util.ActivityUtils;
import app.util.TvDeviceDetector;

import database.DatabaseClient;

import java.util.Objects;

/**
 * Shows one notification taken from intent extras, logs an analytics event and marks the
 * notification as selected in the database. Back and Up go through an interstitial load that
 * always ends by opening MainActivity once.
 */
public class notifications_single_activity extends AppCompatActivity {

    public ImageView newsImage;
    public TextView titleView, descView;

    public CardView cardView;

    public MaterialTextView timeView;
    public Toolbar toolbar;

    public ImageView image1View, image2View;
    public FirebaseAnalytics analytics;

    /**
     * Holds the last loaded ad, or null after a failed load.
     */
    public InterstitialAd interstitialAd;

    /**
     * Both load outcomes open MainActivity, so leaving waits for the ad request to finish but
     * never depends on it succeeding. This activity then finishes.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource. Each call starts a new request, so pressing
        // Back three times starts three loads.
        InterstitialAd.load(this, getResources().getString(R.string.admod_interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                interstitialAd = loadedAd;
                Log.i("NotiData", "onAdLoaded");
                openMainActivity();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("NotiData", loadAdError.getMessage());
                interstitialAd = null;
                openMainActivity();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // super is not called, so Back never finishes this screen directly; it closes only when a
        // load callback calls openMainActivity.
        loadInterstitialAd();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.notifications_single_item);

        // Starts the Mobile Ads SDK. The empty listener means nothing here waits for
        // initialization to complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        image1View = findViewById(R.id.img1);
        image2View = findViewById(R.id.img2);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (TvDeviceDetector.isTelevision(notifications_single_activity.this)) {
            ActivityUtils.setupForTv(notifications_single_activity.this);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        newsImage = findViewById(R.id.news_image);
        titleView = findViewById(R.id.title);
        descView = findViewById(R.id.desc);
        cardView = findViewById(R.id.card_item);
        timeView = findViewById(R.id.time);

        // Both images open the same fixed address through openLinkIfValid.
        image1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.openLinkIfValid("https://promo.example/", notifications_single_activity.this);
            }
        });
        image2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.openLinkIfValid("https://promo.example/", notifications_single_activity.this);
            }
        });
        // Without any extras, the text views stay empty and no analytics or database work runs;
        // only the banner is still loaded.
        if (getIntent().getExtras() != null) {
            String image = getIntent().getStringExtra("image");
            String title = getIntent().getStringExtra("title");
            String time = getIntent().getStringExtra("time");
            String link = getIntent().getStringExtra("link");

            // The language name defaults to Hindi when unset. It is logged as the item name and
            // passed as the first field of the fallback model.
            String selectedLanguage = SharedPreferenceProvider.INSTANCE.read(SharedPreferenceFields.news_language_event, "Hindi");
            analytics = FirebaseAnalytics.getInstance(notifications_single_activity.this);
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, selectedLanguage);
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Clicked");
            // The category is notify_single joined straight onto the device id, with no separator.
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "notify_single" + CommonUtils.getDeviceId());
            analytics.logEvent("NEWS_Notifications", params);

            // The fallback model is used when no stored row matches. It is built with its last
            // flag false and is never inserted here.
            RoomNotificationsModel notificationsModel = new RoomNotificationsModel(selectedLanguage, title, link, image, time, false);
            // The stored row (under the news language's index) with this title and link is the one marked opened.
            for (RoomNotificationsModel stored : DatabaseClient.getInstance(notifications_single_activity.this).getAppDatabase().getNotificationsDao().getByTopic(SharedPreferenceProvider.INSTANCE.read(SharedPreferenceFields.news_language, "2"))) {
                // The loop does not stop at a match, so when rows are duplicated the last matching
                // one is used. The news_language index falls back to 2 when unset.
                if (Objects.equals(stored.getTitle(), title) && Objects.equals(stored.getMessage(), link)) notificationsModel = stored;
            }
            Log.d("LINK_DATA", "onMessageReceivedonCreate:TitleMatch --->" + notificationsModel.getTitle() + "\n" + title);

            if (Objects.equals(notificationsModel.getTitle(), title)) {
                Log.d("NotiData", "TitleMatch: onMessageReceived Valid");
                notificationsModel.setSelected(true);
                DatabaseClient.getInstance(notifications_single_activity.this).getAppDatabase().getNotificationsDao().update(notificationsModel);
            }

            // Picasso fetches the image in the background and fills newsImage once it arrives.
            Picasso.get().load(image).into(newsImage);
            // Concatenating with "" shows the text null for a missing extra instead of passing a
            // null to setText.
            titleView.setText("" + title);
            timeView.setText("" + time);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link is read again from the intent at click time, so a missing link is
                    // passed on as the text null.
                    CommonUtils.openLinkIfValid("" + getIntent().getStringExtra("link"), notifications_single_activity.this);
                }
            });
        }

        // Runs whether or not the intent carried extras.
        loadBannerAd();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back: it starts the ad load and reports itself handled at once.
        loadInterstitialAd();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void openMainActivity() {
        // A load started by an earlier press has already left this screen.
        if (isFinishing()) return;
        startActivity(new Intent(notifications_single_activity.this, MainActivity.class));
        finish();
    }

    public final void loadBannerAd() {
        LinearLayout linearLayout = findViewById(R.id.fb_banner_container);
        // The banner container here is a LinearLayout, and 500 is handed to AdsHelper unchanged.
        new AdsHelper(notifications_single_activity.this).loadNativeAdInLayout(linearLayout, 500);
    }

}
