package com.game.BallBlast;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.mi.MiActivity;
import com.gamers.xdecy.mi.StringFog;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;

public class UnityPlayerActivity extends MiActivity implements SplashScreen.SplashListener, IUnityPlayerLifecycleEvents {
  private long exitTime = 0L;
  
  private Method startMethod;
  
  private Method stopMethod;
  
  public UnityPlayer mUnityPlayer;
  
  // Returns true only if a second press comes within two seconds of the first.
  private boolean doubleClickExit(Activity activity) {
    if (SystemClock.elapsedRealtime() - this.exitTime > 2000L) {
      this.exitTime = SystemClock.elapsedRealtime();
      return false;
    } 
    return true;
  }
  
  public void AD_QuitGame() {
    try {
      runOnUiThread(new Runnable() {
            public void run() {
              if (doubleClickExit(UnityPlayerActivity.this)) {
                UnityPlayerActivity.this.finish();
                return;
              } 
              Toast.makeText(UnityPlayerActivity.this, StringFog.decrypt(new byte[0], new byte[0]), Toast.LENGTH_SHORT).show();
            }
          });
    } catch (Throwable throwable) {}
  }
  
  public boolean dispatchKeyEvent(KeyEvent event) {
    if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
      return this.mUnityPlayer.injectEvent(event); 
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
      if (event.getRepeatCount() == 0)
        AD_QuitGame();
      return false;
    } 
    return super.dispatchKeyEvent(event);
  }
  
  public void onBackPressed() {
    AD_QuitGame();
  }
  
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    this.mUnityPlayer.configurationChanged(newConfig);
  }
  
  public void onCreate(Bundle savedInstanceState) {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    getWindow().setFormat(PixelFormat.RGBX_8888);
    String arguments = getIntent().getStringExtra(StringFog.decrypt(new byte[0], new byte[0]));
    arguments = updateUnityCommandLineArguments(arguments);
    getIntent().putExtra(StringFog.decrypt(new byte[0], new byte[0]), arguments);
    this.mUnityPlayer = new UnityPlayer(this, this);
    setContentView(this.mUnityPlayer);
    this.mUnityPlayer.requestFocus();
    SplashScreen.attach(this).setSplashListener(this);
    // Look up the player's start/stop methods by name so they can be invoked reflectively.
    for (Method method : UnityPlayer.class.getDeclaredMethods()) {
      if (method.getName().equals(StringFog.decrypt(new byte[0], new byte[0]))) {
        this.startMethod = method;
      } else if (method.getName().equals(StringFog.decrypt(new byte[0], new byte[0]))) {
        this.stopMethod = method;
      } 
      if (this.startMethod != null && this.stopMethod != null)
        break; 
    } 
  }
  
  public void onDestroy() {
    BackgroundMusic.getInstance(this).end();
    this.mUnityPlayer.destroy();
    super.onDestroy();
  }
  
  public boolean onGenericMotionEvent(MotionEvent event) {
    return this.mUnityPlayer.injectEvent(event);
  }
  
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    return (keyCode == KeyEvent.KEYCODE_BACK) ? super.onKeyDown(keyCode, event) : this.mUnityPlayer.injectEvent(event);
  }
  
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    return (keyCode == KeyEvent.KEYCODE_BACK) ? super.onKeyUp(keyCode, event) : this.mUnityPlayer.injectEvent(event);
  }
  
  public void onLowMemory() {
    super.onLowMemory();
    this.mUnityPlayer.lowMemory();
  }
  
  public void onNewIntent(Intent intent) {
    setIntent(intent);
  }
  
  public void onPause() {
    BackgroundMusic.getInstance(this).pauseBackgroundMusic();
    this.mUnityPlayer.pause();
    super.onPause();
  }
  
  public void onResume() {
    BackgroundMusic.getInstance(this).resumeBackgroundMusic();
    this.mUnityPlayer.resume();
    super.onResume();
  }
  
  public void onSplashHide() {
    BackgroundMusic.getInstance(this).play();
  }
  
  public void onStart() {
    if (this.startMethod != null) {
      try {
        this.startMethod.invoke(this.mUnityPlayer);
      } catch (Throwable throwable) {}
    } else {
      this.mUnityPlayer.resume();
    } 
    super.onStart();
  }
  
  public void onStop() {
    if (this.stopMethod != null) {
      try {
        this.stopMethod.invoke(this.mUnityPlayer);
      } catch (Throwable throwable) {}
    } else {
      this.mUnityPlayer.pause();
    } 
    super.onStop();
  }
  
  public boolean onTouchEvent(MotionEvent event) {
    return this.mUnityPlayer.injectEvent(event);
  }
  
  public void onTrimMemory(int level) {
    super.onTrimMemory(level);
    if (level == TRIM_MEMORY_RUNNING_CRITICAL)
      this.mUnityPlayer.lowMemory(); 
  }
  
  public void onUnityPlayerQuitted() {}
  
  public void onUnityPlayerUnloaded() {
    moveTaskToBack(true);
  }
  
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    this.mUnityPlayer.windowFocusChanged(hasFocus);
  }
  
  public void startActivity(Intent intent) {
    if (intent.getAction() != null) {
      StringFog.decrypt(new byte[0], new byte[0]);
      StringFog.decrypt(new byte[0], new byte[0]);
    } else {
      StringFog.decrypt(new byte[0], new byte[0]);
      StringFog.decrypt(new byte[0], new byte[0]);
    } 
    super.startActivity(intent);
  }
  
  public String updateUnityCommandLineArguments(String arguments) {
    return arguments;
  }
}
