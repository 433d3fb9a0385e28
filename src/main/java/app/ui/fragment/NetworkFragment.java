/*
 * Lets the user type a stream link, opens it in PlayerActivity and records each opened link in the
 * recent history. onViewCreated gets the database, binds the button and text field, attaches the
 * click handler and loads a banner into its container. bindViews must run before the handler is
 * attached, because attaching reads playButton. On a click, a known routing prefix is stripped
 * from the input before the intent is built.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.networkstream.database.Model.RecentItem;
import com.dordezo.prasarbharati.networkstream.player.PlayerActivity;
import com.dordezo.prasarbharati.utils.CommonUtils;

import ads.AdsHelper;

import app.database.ContentDatabase;

import app.util.DateFormatter;

public class NetworkFragment extends Fragment {

  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  public String firstArg;
  public String secondArg;
  public EditText linkInput;
  public View view;
  public Activity activity;
  public Button playButton;
  public String url;
  public ContentDatabase contentDatabase;



  public NetworkFragment() {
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
    view = inflater.inflate(R.layout.fragment_network, container, false);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    contentDatabase = ContentDatabase.getInstance(activity);

    bindViews();

    setPlayClickListener();

    loadBanner();
  }

  public final void setPlayClickListener() {
    playButton.setOnClickListener(this::openLink);
  }

  /**
   * Prefixes are tested in order and only the first match is removed, so "play/abc" opens "abc"
   * while "play/plr/abc" opens "plr/abc". Only the cric/ branch changes the remainder, by passing
   * it through CommonUtils.getSignedStreamUrl and sending that result. Input with no known prefix
   * is sent unchanged.
   */
  private void openLink(View view) {
    url = "" + linkInput.getText().toString();
    Log.d("NetworkFragment", "ClickData0001: " + url);

    Intent intent = new Intent(activity, PlayerActivity.class);

    if (url.startsWith("plr/")) {
      String prefix = "plr/";
      url = "" + url.substring(prefix.length());

      Log.d("NetworkFragment", "ClickData0: " + url);
      intent.setData(Uri.parse(url));
      intent.putExtra("link", url);

    } else if (url.startsWith("lss/")) {
      String prefix = "lss/";
      url = "" + url.substring(prefix.length());

      Log.d("NetworkFragment", "ClickData1: " + url);
      intent.setData(Uri.parse(url));
      intent.putExtra("link", url);
    } else if (url.startsWith("ads/")) {
      String prefix = "ads/";
      url = "" + url.substring(prefix.length());

      Log.d("NetworkFragment", "ClickData2: " + url);
      intent.setData(Uri.parse(url));
      intent.putExtra("link", url);
    } else if (url.startsWith("play/")) {
      String prefix = "play/";
      url = "" + url.substring(prefix.length());

      Log.d("NetworkFragment", "ClickData3: " + url);
      intent.setData(Uri.parse(url));
      intent.putExtra("link", url);
    } else if (url.startsWith("cric/")){
      String prefix = "cric/";
      url = "" + url.substring(prefix.length());

      Log.d("NetworkFragment", "ClickData4: " + url);
      // The intent carries the signed value, but url keeps the unsigned remainder, and that is
      // what the history entry below records.
      String signedUrl = CommonUtils.getSignedStreamUrl(url);
      intent.setData(Uri.parse(signedUrl));
      intent.putExtra("link", signedUrl);
    } else if (url.startsWith("free/")){
      String prefix = "free/";
      url = "" + url.substring(prefix.length());

      Log.d("NetworkFragment", "ClickData5: " + url);
      intent.setData(Uri.parse(url));
      intent.putExtra("link", url);
    }
    else {
      intent.setData(Uri.parse(url));
      intent.putExtra("link", url);
      Log.d("NetworkFragment", "ClickData6: " + url);

    }

    Log.d("NetworkFragment", "ClickData7: " + url);

    // The intent names PlayerActivity explicitly and carries the link both as its data URI and as
    // the "link" extra.
    intent.setAction("com.dordezo.prasarbharati.networkstream.player.action.VIEW");
    startActivity(intent);

    // Insert item
    String currentTime = DateFormatter.getCurrentDate();
    // The history row is written after the player is launched and stores url as it stands after
    // prefix stripping, together with the current date from DateFormatter.
    RecentItem recentItem = new RecentItem(0, url, currentTime, false);

    contentDatabase.insert(recentItem);

  }

  public final void loadBanner() {

    // Looks up the container in the view kept by onCreateView and passes it to AdsHelper along
    // with the value 450.
    LinearLayout linearLayout = view.findViewById(R.id.fb_banner_container);
    AdsHelper adsHelper = new AdsHelper(getActivity());
    adsHelper.loadNativeAdInLayoutAlt(linearLayout, 450);

  }

  public final void bindViews() {
    playButton = view.findViewById(R.id.play);
    linkInput = view.findViewById(R.id.edit_text);
  }

}
