package com.selvario.cxy;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.wc.ads.ClosableView;

public class ViewRemover implements View.OnClickListener {

    public final ClosableView closableView;

    public ViewRemover(ClosableView closableView) {
        this.closableView = closableView;
    }

    @Override
    public void onClick(View v) {
        View view = this.closableView;
        // Detach the view from its parent
        try {
            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        } catch (Throwable e) {
        }
    }
}
