package com.callelia.beautyonline.coach.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that reports its size changes: when its height shrinks, the soft keyboard is up.
 */
public class InputMethodRelativeLayout extends RelativeLayout {

    public interface OnSizeChangedListenner {
        /**
         * @param keyboard true when the layout got shorter, so the keyboard shows
         */
        void onSizeChange(boolean keyboard, int w, int h);
    }

    private OnSizeChangedListenner onSizeChangedListenner;

    public InputMethodRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListenner(OnSizeChangedListenner listenner) {
        this.onSizeChangedListenner = listenner;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (onSizeChangedListenner != null) {
            onSizeChangedListenner.onSizeChange(h < oldh, w, h);
        }
    }
}
