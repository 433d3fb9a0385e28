/*
 * Shows a cast button that keeps the stock media route picker but replaces its remote indicator
 * with the app's own cast icon. The two-argument constructor delegates using the standard media
 * route button style attribute.
 */
package com.dordezo.prasarbharati.ui.players;

import android.content.Context;
import android.util.AttributeSet;

import androidx.mediarouter.app.MediaRouteButton;

import com.dordezo.prasarbharati.R;

public class CustomMediaRouteButton extends MediaRouteButton {

    public CustomMediaRouteButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.mediaRouteButtonStyle);
    }

    public CustomMediaRouteButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // MediaRouteButton's public setter detaches the old indicator and styles the new one.
        setRemoteIndicatorDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_cast_24));
    }
}
