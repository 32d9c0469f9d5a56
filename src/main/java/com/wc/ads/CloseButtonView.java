/*
 * A small close label: white centered text on a translucent black background with alpha 160 of
 * 255. Callers set its click listener and size.
 */
package com.wc.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.game.BallBlast.R;

/**
 * An ad's close button.
 */
public class CloseButtonView extends TextView {

    public CloseButtonView(Context context) {
        super(context);
        setText(R.string.close);
        setTextSize(5);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.argb(160, 0, 0, 0));
    }
}
