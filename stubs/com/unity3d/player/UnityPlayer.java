// Stand-in for the Unity engine's player view: a plain FrameLayout in one solid colour where the game
// would render. It keeps the activity in currentActivity and takes the lifecycle calls the activity makes.
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public static Activity currentActivity;

    public UnityPlayer(Activity activity, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(activity);
        currentActivity = activity;
        setBackgroundColor(Color.rgb(20, 40, 90));
        setFocusable(true);
    }

    public boolean injectEvent(InputEvent event) {
        return true;
    }

    public void configurationChanged(Configuration configuration) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void lowMemory() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
