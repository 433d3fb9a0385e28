/*
 * Shows a full-screen ad (video from the adSource extra, or an image) and holds the user on it
 * with a countdown that blocks both the back press and leaving through the close control until it
 * finishes. The canClose flag is shared by the timer, onBackPressed and onClick. A tap on the ad,
 * or on the close control while still locked, opens a link in a Custom Tab and sets adOpened. On
 * return, onResume then moves on to targetActivity and finishes. onStart builds a fresh timer from
 * countDownTimeLeft and onStop cancels it, so the countdown pauses while the screen is hidden.
 */
package com.dordezo.prasarbharati.ads;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.dordezo.prasarbharati.MainActivity;
import com.dordezo.prasarbharati.R;
import com.google.android.material.card.MaterialCardView;
import com.squareup.picasso.Picasso;

public class AdsMainActivity extends AppCompatActivity implements View.OnClickListener {
    String adType,adSource,targetClass;
    Class<?> targetActivity;
    ImageView adImageView;
    VideoView videoView;
    LinearLayout closeLayout;
    TextView closeLabel;
    MaterialCardView closeCard;
    /**
     * Gates leaving the ad. It is set true by the timer's onFinish or by openAdLink, and set false
     * again on every tick.
     */
    private boolean canClose = false;
    /**
     * Names of the intent extras read in onCreate; the launching code must put the ad type, source
     * and target class under these keys.
     */
    public static   String adTypeKey = "adType";
    public static   String adSourceKey = "adSource";
    public static   String targetClassKey = "targetClass";
    Intent intent;
    /**
     * Once true, the next onResume (normally the return from the Custom Tab) sends the user on to
     * targetActivity instead of showing the ad again.
     */
    boolean adOpened = false;

    CountDownTimer countDownTimer;
    /**
     * Milliseconds still to count down, starting at 5000 (five seconds). After onFinish it is 0,
     * and CountDownTimer started with 0 calls onFinish at once, so a later onStart simply
     * re-enables the close control.
     */
    long countDownTimeLeft = 5000;


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ad);

        // adType and targetClass are compared with equalsIgnoreCase below, so the launching intent
        // must carry both extras or onCreate throws a NullPointerException.
        intent = getIntent();
        adType = intent.getStringExtra(adTypeKey);
        adSource = intent.getStringExtra(adSourceKey);
        targetClass = intent.getStringExtra(targetClassKey);

        closeCard = findViewById(R.id.card_close);
        closeLayout = findViewById(R.id.adCloseLL);
        closeLabel = findViewById(R.id.adCloseLabel);

        videoView = findViewById(R.id.commeercialVideoAd);
        adImageView = findViewById(R.id.advertiseImg);
        adImageView.setOnClickListener(this);

        // This runs for every touch event the video receives; only the up event that ends a tap
        // opens the link. Returning true keeps the view from handling the touch any further.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) openAdLink();
                return true;
            }
        });

        closeLayout.setClickable(false);
        closeLayout.setFocusable(false);

        // here its checked how to show the ad on the ad window

        if (adType.equalsIgnoreCase("image")){
            adImageView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);

            Log.d("AdsourceData", "onCreate: "+ adSource);
            Picasso.get().load(R.drawable.test).into(adImageView);
        }else if (adType.equalsIgnoreCase("video")){

            adImageView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            // adSource is used as the video URI and playback starts immediately, before the
            // countdown begins in onStart.
            videoView.setVideoURI(Uri.parse(adSource));
            videoView.start();
        }else if (adType.equalsIgnoreCase("gif")){
            adImageView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
        }
        // The target class extra picks the screen shown after the ad; "0" selects MainActivity.
        if (targetClass.equalsIgnoreCase("0")){
            targetActivity = MainActivity.class;
        }

        // Clicks go to onClick, which either leaves the ad or opens the ad link depending on
        // canClose.
        closeLayout.setOnClickListener(this);
    }

    // this is used for opening the ad link in a custom tab
    private void openAdLink() {
        // Both flags are set before launching: adOpened makes onResume leave the ad after the tab
        // closes, and canClose lets a back press through meanwhile.
        adOpened = true;
        canClose = true;

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setShowTitle(true);
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.black));

        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(AdsMainActivity.this, Uri.parse("https://ads.example/"));
    }

    // manages the count down acitity
    private void startCountdown(long timeLeft) {
        // Ticks once per second and shows whole seconds by integer division, so a first tick with
        // about 4999 ms left reads "4 seconds remaining".
        countDownTimer = new CountDownTimer(timeLeft,DateUtils.SECOND_IN_MILLIS){

            @Override
            public void onTick(long timeLeft) {
                countDownTimeLeft = timeLeft;
                Log.d("hi", timeLeft + " ");
                // Resetting on every tick re-locks closing whenever a countdown is running, even
                // if openAdLink had already set canClose.
                canClose = false;
                closeLabel.setVisibility(View.VISIBLE);
                closeLabel.setText( (timeLeft/DateUtils.SECOND_IN_MILLIS) + " seconds remaining");
            }

            @Override
            public void onFinish() {
                // From here on, both back press and a tap on close leave the ad, also after a restart.
                canClose = true;
                countDownTimeLeft = 0;
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
                closeLabel.setAnimation(animation);
                closeLabel.setText("");
                closeLabel.setVisibility(View.GONE);
                closeCard.setCardElevation(0);
                closeLayout.setFocusable(true);
                closeLayout.setClickable(true);

                // Re-registers this activity as listener after the close control is made clickable
                // and focusable again.
                closeLayout.setOnClickListener(AdsMainActivity.this);
            }
        };

        countDownTimer.start();
    }

    @Override
    public void onBackPressed() {
        // While the countdown runs, the back press is swallowed and the ad stays on screen.
        if (canClose){
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Before the countdown ends, a tap on close opens the ad link instead of leaving.
            case R.id.adCloseLL:
                if (canClose){
                    Intent i = new Intent(this, targetActivity);
                    startActivity(i);
                    finish();
                }else{
                    openAdLink();
                }
                break;
                case R.id.advertiseImg:
                    openAdLink();
                    break;
        }
    }

    @Override
    protected void onStop() {
        // Cancelling stops ticks while stopped. countDownTimeLeft keeps the last tick value for
        // onStart to resume from.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the Custom Tab lands here; the activity starts the target screen and
        // finishes so the ad is not resumed.
        if (adOpened){
            Intent i = new Intent(this, targetActivity);
            startActivity(i);
            finish();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Cancels any earlier timer before creating a new one so two timers never update the same
        // label and fields; both branches restart from countDownTimeLeft.
        if (countDownTimer != null){
            Log.d("hi","hi");
            countDownTimer.cancel();
            startCountdown(countDownTimeLeft);
        }else{
            Log.d("hi","hello");
            startCountdown(countDownTimeLeft);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any pending tick from touching the views after the activity is destroyed.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
