package com.selvario.cxy;

import android.content.Context;
import android.widget.TextView;

public final class TextViewFactory {

    public static TextView createTextView(Context context, int id) {
        TextView titleView = new TextView(context);
        titleView.setId(id);
        return titleView;
    }
}
