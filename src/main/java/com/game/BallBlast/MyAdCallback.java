package com.game.BallBlast;

/**
 * The game's side of a reward video result.
 */
public interface MyAdCallback {

    void onFailed();

    void onSuccess();
}
