/*
 * Searches an activity's view tree depth-first for the first TextView whose whole text equals the
 * given string.
 */
package com.belmelor.aponutwer.veturetus;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Finds what a screen shows.
 */
public final class TestViews {
    private TestViews() {
    }

    /** The shown TextView with this text under the activity's window, or null. */
    public static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    public static TextView findText(View view, String text) {
        // The match is exact and case-sensitive, and text must not be null because equals is
        // called on it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // Children are visited in order, so the first match in depth-first order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
