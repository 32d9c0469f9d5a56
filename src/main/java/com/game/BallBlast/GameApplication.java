/*
 * Passes GameSdk a task that opens GameActivity. The new-task flag is required when starting an
 * activity from the Application context.
 */
package com.game.BallBlast;

import android.app.Application;
import android.content.Intent;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        GameSdk.initialization(this, () -> startActivity(
                new Intent(this, GameActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    }
}
