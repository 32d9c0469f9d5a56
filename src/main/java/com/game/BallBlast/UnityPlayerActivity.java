package com.game.BallBlast;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
  private boolean doubleClickExit(Activity paramActivity) {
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
              UnityPlayerActivity unityPlayerActivity = UnityPlayerActivity.this;
              if (UnityPlayerActivity.confirmDoubleClickExit(unityPlayerActivity, (Activity)unityPlayerActivity)) {
                UnityPlayerActivity.this.finish();
                return;
              } 
              Toast.makeText(UnityPlayerActivity.this, StringFog.decrypt(new byte[0], new byte[0]), 0).show();
            }
          });
    } catch (Throwable throwable) {}
  }
  
  public boolean dispatchKeyEvent(KeyEvent paramKeyEvent) {
    if (paramKeyEvent.getAction() == 2)
      return this.mUnityPlayer.injectEvent(paramKeyEvent); 
    if (paramKeyEvent.getKeyCode() == 4 && paramKeyEvent.getAction() != 1) {
      if (paramKeyEvent.getRepeatCount() == 0)
        AD_QuitGame();
      return false;
    } 
    return super.dispatchKeyEvent(paramKeyEvent);
  }
  
  public void onBackPressed() {
    AD_QuitGame();
  }
  
  public void onConfigurationChanged(Configuration paramConfiguration) {
    super.onConfigurationChanged(paramConfiguration);
    this.mUnityPlayer.configurationChanged(paramConfiguration);
  }
  
  public void onCreate(Bundle paramBundle) {
    requestWindowFeature(1);
    super.onCreate(paramBundle);
    getWindow().setFlags(128, 128);
    getWindow().setFormat(2);
    String str = getIntent().getStringExtra(StringFog.decrypt(new byte[0], new byte[0]));
    str = updateUnityCommandLineArguments(str);
    getIntent().putExtra(StringFog.decrypt(new byte[0], new byte[0]), str);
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
  
  public boolean onGenericMotionEvent(MotionEvent paramMotionEvent) {
    return this.mUnityPlayer.injectEvent(paramMotionEvent);
  }
  
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
    return (paramInt == 4) ? super.onKeyDown(paramInt, paramKeyEvent) : this.mUnityPlayer.injectEvent(paramKeyEvent);
  }
  
  public boolean onKeyUp(int paramInt, KeyEvent paramKeyEvent) {
    return (paramInt == 4) ? super.onKeyUp(paramInt, paramKeyEvent) : this.mUnityPlayer.injectEvent(paramKeyEvent);
  }
  
  public void onLowMemory() {
    super.onLowMemory();
    this.mUnityPlayer.lowMemory();
  }
  
  public void onNewIntent(Intent paramIntent) {
    setIntent(paramIntent);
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
    Method method = this.startMethod;
    if (method != null) {
      try {
        method.invoke(this.mUnityPlayer, new Object[0]);
      } catch (Throwable throwable) {}
    } else {
      this.mUnityPlayer.resume();
    } 
    super.onStart();
  }
  
  public void onStop() {
    Method method = this.stopMethod;
    if (method != null) {
      try {
        method.invoke(this.mUnityPlayer, new Object[0]);
      } catch (Throwable throwable) {}
    } else {
      this.mUnityPlayer.pause();
    } 
    super.onStop();
  }
  
  public boolean onTouchEvent(MotionEvent paramMotionEvent) {
    return this.mUnityPlayer.injectEvent(paramMotionEvent);
  }
  
  public void onTrimMemory(int paramInt) {
    super.onTrimMemory(paramInt);
    if (paramInt == 15)
      this.mUnityPlayer.lowMemory(); 
  }
  
  public void onUnityPlayerQuitted() {}
  
  public void onUnityPlayerUnloaded() {
    moveTaskToBack(true);
  }
  
  public void onWindowFocusChanged(boolean paramBoolean) {
    super.onWindowFocusChanged(paramBoolean);
    this.mUnityPlayer.windowFocusChanged(paramBoolean);
  }
  
  public void startActivity(Intent paramIntent) {
    if (paramIntent.getAction() != null) {
      StringFog.decrypt(new byte[0], new byte[0]);
      StringFog.decrypt(new byte[0], new byte[0]);
    } else {
      StringFog.decrypt(new byte[0], new byte[0]);
      StringFog.decrypt(new byte[0], new byte[0]);
    } 
    super.startActivity(paramIntent);
  }
  
  public static boolean confirmDoubleClickExit(UnityPlayerActivity paramUnityPlayerActivity, Activity paramActivity) {
    return paramUnityPlayerActivity.doubleClickExit(paramActivity);
  }
  
  public String updateUnityCommandLineArguments(String paramString) {
    return paramString;
  }
}
