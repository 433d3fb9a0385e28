/*
 * Splash screen that, when created, asks Firebase Dynamic Links for a link in the launch intent
 * and records a link type, and in parallel schedules a jump to the live TV grid after 500 ms.
 * Navigation does not wait for the asynchronous link lookup, so linkType may still be 0 when the
 * next screen opens. A result for request code 101 schedules the same navigation again.
 */
package com.dordezo.prasarbharati.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.ui.activity.frag_livetv_grid_activity;
import com.dordezo.prasarbharati.utils.CommonUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

@SuppressLint("CustomSplashScreen")
public class SplashScreenActivity extends AppCompatActivity {
    private LottieAnimationView animationView;
    String mediaType = "image";
    String defaultImageUrl = "https://images.example/images/home-mobile.webp";
    /**
     * 0 for no link, a failed lookup or a link without "news"; 1 for a link containing "news".
     * Written only through setLinkType.
     */
    private int linkType = 0;


    /**
     * Runs from the handler on the thread that scheduled it: swaps in an image path built from
     * CommonUtils' mobile base URL, opens the live TV grid and hides the animation.
     */
    private void openLiveTv() {
        defaultImageUrl = CommonUtils.getMobileBaseUrl()+"images/full/360x640_16.png";
        startActivity(new Intent(SplashScreenActivity.this, frag_livetv_grid_activity.class));
        animationView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry);

        bindViews();

        // Starts the lookup; its callbacks arrive later, after proceedToNext below has already
        // scheduled navigation.
        resolveDynamicLink();

        proceedToNext("onactivity result OK");
    }

    private void bindViews() {
        animationView = findViewById(R.id.animation_view);
    }


    private void resolveDynamicLink() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // links containing "news" are marked with link type 1
                        if (pendingDynamicLinkData != null) {
                            // A plain substring test on the whole link string, so "news" anywhere
                            // in host, path or query yields type 1.
                            if (pendingDynamicLinkData.getLink().toString().contains("news")) {
                                setLinkType(SplashScreenActivity.this, 1);
                            } else {
                                setLinkType(SplashScreenActivity.this, 0);
                            }


                        } else {
                            // A null result means the launch intent carried no dynamic link.
                            setLinkType(SplashScreenActivity.this, 0);
                        }
                    }

                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed lookup falls back to the default type 0.
                        setLinkType(SplashScreenActivity.this, 0);
                    }
                });
    }


    private void scheduleNavigation() {
        // The handler is created on the thread calling this method, the main thread from onCreate
        // and onActivityResult, so openLiveTv runs there 500 ms later.
        new Handler().postDelayed(this::openLiveTv, 500);
    }

    private void proceedToNext(String message) {
        scheduleNavigation();
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        // Hides the animation view before the activity is torn down.
        animationView.setVisibility(View.GONE);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is handled; either result code schedules the navigation to live
        // TV, and other request codes do nothing.
        if (requestCode == 101){
            if (resultCode != Activity.RESULT_OK){
                proceedToNext("onactivity result OK");
            }else{
                proceedToNext("onactivity result else");
            }
        }
    }

    /**
     * Static setter taking the instance, used from the Firebase callbacks to write the private
     * linkType.
     */
    public static void setLinkType(SplashScreenActivity splashScreenActivity, int type) {
        splashScreenActivity.linkType = type;
    }
}
