// Stand-in for the Pangle SDK's full-screen video ad: a placeholder dialog whose "video" plays for
// VIDEO_MS; it tells its listener shown, bar clicked, complete, skipped (closed before the end) and closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

import stub.ads.PlaceholderAd;

public class TTFullScreenVideoAd {

    public static final long VIDEO_MS = 15000;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final String codeId;
    private FullScreenVideoAdInteractionListener listener;
    private boolean complete;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("code_id", codeId);
        return info;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        // No video plays here: completion is a fixed VIDEO_MS timer that starts when the dialog
        // shows and is cancelled on close, so closing earlier reports a skip.
        Runnable end = () -> {
            complete = true;
            listener.onVideoComplete();
        };
        PlaceholderAd.show(activity, Color.rgb(180, 30, 30), "Video ad", new PlaceholderAd.Events() {
            @Override
            public void shown() {
                listener.onAdShow();
                PlaceholderAd.MAIN.postDelayed(end, VIDEO_MS);
            }

            @Override
            public void clicked() {
                listener.onAdVideoBarClick();
            }

            @Override
            public void closed() {
                PlaceholderAd.MAIN.removeCallbacks(end);
                if (!complete)
                    listener.onSkippedVideo();
                listener.onAdClose();
            }
        });
    }
}
