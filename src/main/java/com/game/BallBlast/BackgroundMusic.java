package com.game.BallBlast;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;

import com.gamers.xdecy.mi.StringFog;

public class BackgroundMusic {
    private static final String TAG =  StringFog.decrypt(new byte[]{}, new byte[]{});
    private static BackgroundMusic backgroundMusic = null;

    private MediaPlayer mBackgroundMediaPlayer;
    private boolean mIsPaused;
    private Context mContext;
    private float mLeftVolume;
    private float mRightVolume;

    private boolean mHasBGM;
    private String mCurrentPath;

    private BackgroundMusic(Context context) {
        this.mIsPaused = true;
        this.mHasBGM = true;

        this.mContext = context;
        this.initData();
    }

    private MediaPlayer createMediaplayerFromAssets(String path) {
        MediaPlayer mediaPlayer = null;
        MediaPlayer player = null;
        try {
            boolean isExists = false;
            String[] files = mContext.getAssets().list("");
            for (String s : files) {
                if (s.equals(path)) {
                    isExists = true;
                    break;
                }
            }
            if (!isExists) {
                return null;
            }

            AssetFileDescriptor assetFileDescritor = mContext.getAssets().openFd(path);
            player = new MediaPlayer();
            player.setDataSource(assetFileDescritor.getFileDescriptor(),
                    assetFileDescritor.getStartOffset(),
                    assetFileDescritor.getLength());
            assetFileDescritor.close();
            player.prepare();
            player.setVolume(mLeftVolume, mRightVolume);
            mediaPlayer = player;
        } catch (Exception e) {
            if (player != null) player.release();
            StringFog.decrypt(new byte[]{}, new byte[]{});
            e.getMessage();
        }
        return mediaPlayer;
    }

    public static BackgroundMusic getInstance(Context context) {
        if (backgroundMusic == null) {
            backgroundMusic = new BackgroundMusic(context);
        }
        return backgroundMusic;
    }

    private void initData() {
        this.mLeftVolume = 0.5F;
        this.mRightVolume = 0.5F;
        this.mBackgroundMediaPlayer = null;
        this.mIsPaused = false;
        this.mCurrentPath = StringFog.decrypt(new byte[]{}, new byte[]{});
        this.mHasBGM = true;
    }

    private static boolean isViewVisible(View view) {
        return view.getParent() != null;
    }

    public void end() {
        if(mBackgroundMediaPlayer !=  null) {
            mBackgroundMediaPlayer.release();
        }
        this.initData();
    }

    public float getBackgroundVolume() {
        if (mBackgroundMediaPlayer != null) {
            return (mLeftVolume + mRightVolume) / 2;
        } else {
            return 0.0f;
        }
    }

    public boolean isBackgroundMusicPlaying() {
        return mBackgroundMediaPlayer == null ? false : mBackgroundMediaPlayer.isPlaying();
    }

    public boolean isPaused() {
        return mIsPaused;
    }

    public void pauseBackgroundMusic() {
        if (mBackgroundMediaPlayer != null && mBackgroundMediaPlayer.isPlaying()) {
            mBackgroundMediaPlayer.pause();
            mIsPaused = true;
        }
    }

    public void play() {
        this.playBackgroundMusic(StringFog.decrypt(new byte[]{}, new byte[]{}), true);
    }

    public void playBackgroundMusic(String path, boolean loop) {
        if (path == null) path = mCurrentPath;

        if (mCurrentPath == null || mBackgroundMediaPlayer == null) {
            mBackgroundMediaPlayer = createMediaplayerFromAssets(path);
            mCurrentPath = path;
        } else if (!mCurrentPath.equals(path)) {
            mBackgroundMediaPlayer.release();
            mBackgroundMediaPlayer = createMediaplayerFromAssets(path);
            mCurrentPath = path;
        }

        if(mBackgroundMediaPlayer == null) {
            this.mHasBGM = false;
            StringFog.decrypt(new byte[]{}, new byte[]{});
        } else {
            mBackgroundMediaPlayer.stop();
            mBackgroundMediaPlayer.setLooping(loop);
            try {
                mBackgroundMediaPlayer.prepare();
                mBackgroundMediaPlayer.seekTo(0);
                mBackgroundMediaPlayer.start();
                mIsPaused = false;
            } catch (Exception e) {
                StringFog.decrypt(new byte[]{}, new byte[]{});
            }
        }
    }

    public void resumeBackgroundMusic() {
        if (mBackgroundMediaPlayer != null && mIsPaused) {
            mBackgroundMediaPlayer.start();
            mIsPaused = false;
        }
    }

    public void rewindBackgroundMusic() {
        if (mBackgroundMediaPlayer != null) {
            mBackgroundMediaPlayer.stop();
            try {
                mBackgroundMediaPlayer.prepare();
                mBackgroundMediaPlayer.seekTo(0);
                mBackgroundMediaPlayer.start();
                mIsPaused = false;
            } catch (Exception e) {
                StringFog.decrypt(new byte[]{}, new byte[]{});
            }
        }
    }

    public void setBackgroundVolume(float _volume) {
        this.mLeftVolume = this.mRightVolume = _volume;
        if(mBackgroundMediaPlayer != null) {
            this.mBackgroundMediaPlayer.setVolume(mLeftVolume, mRightVolume);
        }
    }

    public void stopBackgroundMusic() {
        if (mBackgroundMediaPlayer != null) {
            mBackgroundMediaPlayer.stop();
            mIsPaused = false;
        }
    }
}
