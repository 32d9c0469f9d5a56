/*
 * Prints the app's start as a user sees it. It boots the start activity, reads and accepts the
 * privacy dialog, and starts the game with the intent that acceptance launched. It then dumps the
 * visible view tree before and after four seconds of fake time. It asserts nothing, so it fails
 * only on an exception.
 */
package com.game.BallBlast;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.mi.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user does (launcher, privacy dialog, agree, game screen) and prints what the screen holds.
 * Run: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Robolectric.buildActivity(StartActivity.class).setup();
        AlertDialog privacy = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        System.out.println("StartActivity dialog: " + shadowOf(privacy).getTitle() + " - " + shadowOf(privacy).getMessage());
        // Agreeing queues the game's start intent, which the next statement takes from the
        // application shadow to build the game activity.
        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        GameActivity game = Robolectric.buildActivity(GameActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("GameActivity screen:");
        print(game.getWindow().getDecorView(), "  ");
        // Four seconds of fake time let posted work run, so the second dump shows the later
        // screen.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        System.out.println("after the splash:");
        print(game.getWindow().getDecorView(), "  ");
    }

    static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only text views add their text after the class name and measured size.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight() + text);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
