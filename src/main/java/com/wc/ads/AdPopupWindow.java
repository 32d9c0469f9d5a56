/*
 * A popup window sized in dp that the user can drag. Its touch listener records raw screen
 * coordinates on press and starts moving only after the finger travels more than 5 pixels on
 * either axis. It then moves the window with update, using the stored offsets. The offsets hold -1
 * until other code sets them, and they serve as the start point of each drag.
 */
package com.wc.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.selvario.cxy.ViewUtil;

/**
 * The floating feed: a popup window that the user can drag.
 */
public class AdPopupWindow extends PopupWindow {

    public final Activity activity;
    public FeedAdView feedView;
    public int xOffset = -1;
    public int yOffset = -1;

    @SuppressLint("ClickableViewAccessibility")
    public final View.OnTouchListener dragListener = new View.OnTouchListener() {
        private float downX, downY;
        private int startX, startY;
        private boolean dragging;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = xOffset;
                    startY = yOffset;
                    dragging = false;
                    // Returns false on press so that taps still reach the view's click handling.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) (event.getRawX() - downX);
                    int dy = (int) (event.getRawY() - downY);
                    // Once past the 5-pixel slop, dragging stays true until the next press; a move
                    // of 3 and then 6 pixels starts dragging at 6.
                    dragging |= Math.abs(dx) > 5 || Math.abs(dy) > 5;
                    if (dragging) {
                        xOffset = startX + dx;
                        yOffset = startY + dy;
                        // -1 for width and height keeps the window's current size.
                        update(xOffset, yOffset, -1, -1);
                    }
                    return dragging;
                default:
                    return dragging;
            }
        }
    };

    public AdPopupWindow(Activity activity, int widthDp, int heightDp) {
        super(ViewUtil.dp2px(activity, widthDp), ViewUtil.dp2px(activity, heightDp));
        this.activity = activity;
    }
}
