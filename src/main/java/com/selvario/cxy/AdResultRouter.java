package com.selvario.cxy;

import com.android.gs.mi.AdCallback;
import com.wc.ads.AdEventDispatcher;

public class AdResultRouter extends AdCallback {
    public final int type;
    public final AdEventDispatcher dispatcher;
    public final AdCallback callback;
    public boolean triggered = false, ended = false;

    public AdResultRouter(AdEventDispatcher dispatcher, AdCallback callback, int type) {
        super();
        switch (this.type = type) {
            case 1:
                this.dispatcher = dispatcher;
                this.callback = callback;
                break;
            case 0:
            default:
                this.dispatcher = dispatcher;
                this.callback = callback;
                triggered = false;
                ended = false;
                break;
        }
    }

    // Result 1 additionally dispatches 6 once; 3 or 7 additionally dispatch 8 once
    private void routeOnShow(int result) {
        try {
            int next = 8;
            if (callback != null) {
                if (6 == result) {
                    if (!triggered) {
                        triggered = true;
                        ended = true;
                        AdEventDispatcher.dispatch(dispatcher, callback, result);
                    }
                } else {
                    AdEventDispatcher.dispatch(dispatcher, callback, result);
                }
                if (1 == result) {
                    if (triggered) {
                        return;
                    }
                    triggered = true;
                    next = 6;
                } else if (4 == result) {
                    return;
                } else {
                    if (3 != result && 7 != result || ended) {
                        return;
                    }
                    ended = true;
                }
                AdEventDispatcher.dispatch(dispatcher, callback, next);
            }
        } catch (Throwable e) {
        }
    }

    // Result 4 additionally dispatches 6 once; 3, 2 or 7 additionally dispatch 8 once
    private void routeOnClick(int result) {
        try {
            int next = 8;
            if (callback != null) {
                if (6 == result) {
                    if (!triggered) {
                        triggered = true;
                        ended = true;
                        AdEventDispatcher.dispatch(dispatcher, callback, result);
                    }
                } else {
                    AdEventDispatcher.dispatch(dispatcher, callback, result);
                }
                if (4 == result && !triggered) {
                    triggered = true;
                    ended = true;
                    next = 6;
                } else if (3 != result && 2 != result && 7 != result || ended) {
                    return;
                } else {
                    ended = true;
                }
                AdEventDispatcher.dispatch(dispatcher, callback, next);
            }
        } catch (Throwable e) {}
    }

    @Override
    public void result(int result) {
        switch (type) {
            case 0:
                routeOnClick(result);
                return;
            default:
                routeOnShow(result);
        }
    }
}
