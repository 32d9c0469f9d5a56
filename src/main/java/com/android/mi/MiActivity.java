package com.android.mi;

import android.app.Activity;

/**
 * Base activity of the game screen.
 */
public class MiActivity extends Activity {
}
