// Part of the ad-network stand-ins (Xiaomi mediation, Pangle), not a real SDK: shows an ad as a full-screen
// dialog holding one solid placeholder view and a close button, and tells the ad what the user does.
package stub.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class PlaceholderAd {

    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Events {
        void shown();

        void clicked();

        void closed();
    }

    public static Dialog show(Activity activity, int color, String label, Events events) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.addView(placeholder(activity, color, label, events), new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(activity);
        close.setText("Close");
        close.setTag("close");
        close.setOnClickListener(v -> {
            dialog.dismiss();
            events.closed();
        });
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setCancelable(false);
        dialog.show();
        events.shown();
        return dialog;
    }

    public static TextView placeholder(Activity activity, int color, String label, Events events) {
        TextView ad = new TextView(activity);
        ad.setText(label);
        ad.setTag("ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(color);
        ad.setOnClickListener(v -> events.clicked());
        return ad;
    }
}
