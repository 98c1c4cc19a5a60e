/*
 * Looks up the vertical screen position of one TextView inside an activity's content area.
 * getContentTextTop takes the content root from the window's decor view, findContentTextView walks
 * it depth-first in child order, isContentTextView accepts a TextView whose content description
 * equals a decoded marker string, and getViewScreenY reads that view's screen y. Each path that
 * finds nothing returns -1.
 */
package com.kwad.components.ad.reward.titlebar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvomex.same.walk.StringDecoder;

/**
 * Finds the on-screen top of the TextView marked by its content description.
 */

public final class ContentTextLocator {
  public static int getContentTextTop(Activity activity) {
    // A null or finishing activity is skipped before any view lookup, and -1 tells the caller that
    // no position is known.
    if (activity == null || activity.isFinishing()) {
      return -1;
    }

    View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    if (contentView instanceof ViewGroup) {
      TextView contentTextView = findContentTextView((ViewGroup) contentView);
      if (contentTextView == null) {
        return -1;
      }
      return getViewScreenY(contentTextView);
    }
    return -1;
  }

  @SuppressLint("InternalInsetResource")
  private static int getViewScreenY(TextView textView) {
    if (textView == null) {
      return -1;
    }
    int[] location = new int[2];
    textView.getLocationOnScreen(location);
    // Index 1 of the getLocationOnScreen output is the y coordinate in absolute screen pixels, so
    // any space above the window, such as a status bar, is included.
    return location[1];
  }

  private static TextView findContentTextView(ViewGroup viewGroup) {
    if (viewGroup == null) {
      return null;
    }
    int childCount = viewGroup.getChildCount();
    // Depth-first: a nested group is searched completely before its later siblings, so the first
    // match in pre-order wins and the search stops there.
    for (int childIndex = 0; childIndex < childCount; childIndex++) {
      final View view = viewGroup.getChildAt(childIndex);
      if (view instanceof ViewGroup) {
        TextView textView = findContentTextView((ViewGroup) view);
        if (textView != null) {
          return textView;
        }
      } else if (view instanceof TextView) {
        TextView textView = (TextView) view;
        if (isContentTextView(textView)) {
          return textView;
        }
      }
    }
    return null;
  }

  private static boolean isContentTextView(TextView view) {
    if (view == null) {
      return false;
    }
    CharSequence contentDes = view.getContentDescription();

    // equals is called on the decoded string, so a null content description gives false instead of
    // throwing.
    return StringDecoder.decode("").equals(contentDes);
  }
}
