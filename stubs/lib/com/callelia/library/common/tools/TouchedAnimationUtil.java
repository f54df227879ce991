/*
 * Stand-in for the maker's library com.callelia.library.common.tools, which no registry serves:
 * only the members the app calls, written from its callers (see stubs/README.md).
 */
package com.callelia.library.common.tools;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

public class TouchedAnimationUtil {

    /**
     * Darkens the view while it is pressed; returns false, so the click still fires.
     */
    public static View.OnTouchListener getToucDarkListenerWithAnimation() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable background = v.getBackground();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        if (background != null) {
                            background.setColorFilter(0x40000000, PorterDuff.Mode.SRC_ATOP);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (background != null) {
                            background.clearColorFilter();
                        }
                        break;
                }
                return false;
            }
        };
    }
}
