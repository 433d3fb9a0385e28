/*
 * Stand-in for the CarouselView library's ViewListener (com.synnapps:carouselview), which no
 * registry here serves: the carousel asks it for the view of each page.
 */
package com.synnapps.carouselview;

import android.view.View;

public interface ViewListener {
    View setViewForPosition(int position);
}
