/*
 * Opens a page in a WebView and treats the first page that finishes at a URL other than the
 * starting link as the address to play. onCreate reads the link and a JSON channel item from the
 * intent, then calls loadLink to configure the view and its client. onPageFinished combines that
 * URL with the parsed item's fields into extras for PlayerActivity, then closes this screen.
 */
package com.dordezo.prasarbharati.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.model.GridTVModel.GridLiveTVModelItem;
import com.dordezo.prasarbharati.player.PlayerActivity;
import com.dordezo.prasarbharati.utils.CommonUtils;
import com.google.gson.Gson;

import java.util.Objects;

public class WebViewActivity extends AppCompatActivity {

    public WebView webView;
    public String link;
    public String dataModelJson;
    public ProgressDialog progressDialog;

    /**
     * Configures the WebView, shows a progress dialog and keeps every navigation inside the view.
     * The first finished page whose URL differs from link is handed to PlayerActivity, and this
     * activity finishes; pages that finish after that start nothing.
     */
    public final void loadLink(String link) {


        // DOM storage and JavaScript are switched on so pages that depend on scripts and local
        // storage can run. Wide viewport with overview mode fits the page to the screen width.
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // Shown once for each loadLink call and dismissed in onPageFinished, whichever page
        // finishes first, including the start page.
        progressDialog = new ProgressDialog(WebViewActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                Log.d("TAG", "onPageFinished: " + url);


                // A redirect away from the start page gives the stream link for the player
                if (!url.equals(link) && !isFinishing()){
                    Intent intent = new Intent(WebViewActivity.this, PlayerActivity.class);
                    Log.d("dddddddd", "onPageFinished: " + dataModelJson);
                    // dataModelJson is "{}" when the extra was missing, and Gson then returns an
                    // item with no fields set from JSON.
                    GridLiveTVModelItem gridLiveTVModelItem = new Gson().fromJson(dataModelJson, GridLiveTVModelItem.class);
                    intent.setData(Uri.parse(url));
                    intent.setAction("com.sonyten.tensports.player.action.VIEW");
                    intent.putExtra("data_model", getIntent().getStringExtra("data_model"));
                    intent.setData(Uri.parse(url));
                    intent.setAction("com.sonyten.tensports.player.action.VIEW");
                    // This later put replaces the raw data_model extra set above, so the player
                    // receives "{}" when the original extra was absent.
                    intent.putExtra("data_model", dataModelJson);
                    // Position is always 0 from this screen.
                    intent.putExtra("position", 0);

                    intent.putExtra("name", gridLiveTVModelItem.getName());
                    // Only the icon is passed through CommonUtils.resolveTvImageUrl; the other
                    // item fields go in as stored.
                    intent.putExtra("icon", CommonUtils.resolveTvImageUrl(gridLiveTVModelItem.getIcon()));
                    // Carries the finished URL, the same one set as the intent data, not the
                    // starting link.
                    intent.putExtra("link", url);
                    intent.putExtra("user_agent", gridLiveTVModelItem.getUsAg());
                    intent.putExtra("referer", gridLiveTVModelItem.getRefe());
                    intent.putExtra("origin", gridLiveTVModelItem.getOrig());
                    intent.putExtra("cookie", gridLiveTVModelItem.getCook());
                    intent.putExtra("source", gridLiveTVModelItem.getSource());


                    intent.putExtra("lang", gridLiveTVModelItem.getLang());
                    intent.putExtra("visibility", gridLiveTVModelItem.getVisibility());
                    intent.putExtra("Channel_id", gridLiveTVModelItem.getChannelId());
                    // If a PlayerActivity already sits lower in this task, the activities above it
                    // are cleared instead of stacking another player on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish(); }


                // This check is needed because the callback runs for every finished page, but the
                // dialog is shown only once per load.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Errors only raise a toast; nothing is retried and the activity stays open.
                Toast.makeText(WebViewActivity.this, "Error:" + description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same WebView, and returning true keeps the
                // system from handing it to a browser. That way redirects still reach
                // onPageFinished here.
                view.loadUrl(url);

                return true;
            }


        });

        // The load starts only after the client is attached, so callbacks for the very first page
        // already go to it.
        webView.loadUrl(link);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view);
        webView = findViewById(R.id.webview);

        // Prefixing with "" turns a missing link into the text "null", and a missing data model
        // reads as an empty item "{}", so link and dataModelJson are never null references.
        link = "" + getIntent().getStringExtra("link");
        dataModelJson = Objects.toString(getIntent().getStringExtra("data_model"), "{}");
        Log.d("adserss", "onCreate: " + dataModelJson);

        loadLink(link);

    }
}
