/*
 * Tests the start flow and the ways out of the game. Agreeing to the privacy dialog launches the
 * game, and the agreement is saved in shared preferences, so a second start forwards at once.
 * Disagreeing starts nothing, the back key on the game asks before quitting, and the player
 * activity quits on a second quit call within two seconds. Other test classes reuse startGame to
 * reach a running game.
 */
package com.game.BallBlast;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.mi.StartActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Builds the start activity, presses agree and returns the intent that the click started; this
     * also records the agreement for later starts.
     */
    static Intent agreeAndGetGameIntent() {
        Robolectric.buildActivity(StartActivity.class).setup();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static GameActivity startGame() {
        // Runs the looper after setup so posted startup work has run before callers inspect the
        // screen.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, agreeAndGetGameIntent()).setup().get();
        ShadowLooper.idleMainLooper();
        return game;
    }

    @Test
    public void agreeingOpensGameScreenWithPlayerAndPrivacyButton() {
        GameActivity game = startGame();
        assertTrue(game.mUnityPlayer.getParent() != null && UnityPlayer.currentActivity == game);
        // Index 1 of the decor is the privacy overlay: its text is at index 0 and its button at
        // index 1.
        ViewGroup floating = (ViewGroup) ((ViewGroup) game.getWindow().getDecorView()).getChildAt(1);
        ImageView button = (ImageView) floating.getChildAt(1);
        ScrollView text = (ScrollView) floating.getChildAt(0);
        // The text starts hidden, and the button shows it.
        assertEquals(View.GONE, text.getVisibility());
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(game.getString(R.string.privacy_text), ((TextView) text.getChildAt(0)).getText().toString());
    }

    @Test
    public void agreementIsRememberedAndDisagreeingStartsNothing() {
        agreeAndGetGameIntent();
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(GameActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Clearing the preferences forgets the agreement, so the dialog shows again.
        RuntimeEnvironment.getApplication().getSharedPreferences(StartActivity.PREFS, 0).edit().clear().commit();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(start.isFinishing());
        // Disagreeing finishes the start activity without starting another one.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void backKeyOnGameAsksBeforeQuitting() {
        GameActivity game = startGame();
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative button keeps the game running; the positive button in a second dialog then
        // finishes it.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(game.isFinishing());
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(game.isFinishing());
    }

    @Test
    public void doubleBackWithinTwoSecondsQuitsThePlayer() {
        UnityPlayerActivity player = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // 2.5 s pass first, so the first quit call only arms the window and does not finish.
        ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
        player.AD_QuitGame();
        ShadowLooper.idleMainLooper();
        assertFalse(player.isFinishing());
        // After another 2.5 s the armed call has expired, so this call arms again, and the
        // immediate next one quits.
        ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
        player.AD_QuitGame();
        assertFalse(player.isFinishing());
        player.AD_QuitGame();
        assertTrue(player.isFinishing());
    }
}
