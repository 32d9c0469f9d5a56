package com.game.BallBlast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gamers.xdecy.mi.StringFog;

public class ProbNotice {

    private final Activity context;
    private ViewGroup decorView;
    private FrameLayout container;
    private ImageView iconView;
    private ScrollView scrollView;
    private TextView infoView;
    private String infoText;

    public ProbNotice(Activity context) {
        this(context, "");
    }

    public ProbNotice(Activity context, String infoText) {
        this.context = context;
        this.infoText = infoText;
    }

    public void show(String infoText) {
        if (decorView == null) {
            decorView = (ViewGroup) context.getWindow().getDecorView();
            setupViews();
        }
        if (infoText != null && !infoText.isEmpty()) {
            this.infoText = infoText;
            infoView.setText(infoText);
        }
        decorView.post(this::addContainer);
    }

    public void show() {
        show(null);
    }

    public void hide() {
        if (container.getParent() != null) {
            if (scrollView.getVisibility() == View.VISIBLE) {
                scrollView.animate()
                        .alpha(0f)
                        .setDuration(200)
                        .withEndAction(this::hideScrollView)
                        .start();
            }
            decorView.post(this::removeContainer);
        }
    }

    private void setupViews() {
        container = new FrameLayout(context);

        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        container.setLayoutParams(rootParams);

        iconView = new ImageView(context);

        Resources resources = context.getResources();
        int iv = resources.getIdentifier(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}), context.getPackageName());

        if (iv > 0) {
            iconView.setImageResource(iv);
        } else {
            iconView.setImageResource(android.R.drawable.ic_menu_report_image);
        }

        int size = dp2px(58);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(size, size);
        iconParams.leftMargin = 0;
        iconParams.topMargin = (int) (getScreenHeight() * 0.7);
        iconView.setLayoutParams(iconParams);

        container.addView(iconView);

        scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ));

        infoView = new TextView(context);
        infoView.setBackgroundColor(0xCCFFFFFF);
        infoView.setTextColor(Color.BLACK);
        infoView.setPadding(20, 20, 20, 20);
        infoView.setText(infoText);

        scrollView.addView(infoView);
        scrollView.setVisibility(View.GONE);
        container.addView(scrollView);

        iconView.setOnClickListener(this::onIconClicked);

        setupDragLogic();

        container.setClipChildren(false);
        container.setClipToPadding(false);
    }

    private void addContainer() {
        if (container.getParent() != null) return;
        decorView.addView(container);
        container.bringToFront();
        iconView.bringToFront();
    }

    private void removeContainer() {
        decorView.removeView(container);
    }

    private void toggleInfoBox() {
        FrameLayout.LayoutParams iconParam = (FrameLayout.LayoutParams) iconView.getLayoutParams();
        FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        infoView.measure(0, 0);
        scrollParams.width = Math.min(infoView.getMeasuredWidth(), (int) (getScreenWidth() * 0.7));

        scrollParams.topMargin = iconParam.topMargin;

        boolean isLeftSide = iconParam.leftMargin + iconView.getWidth() / 2 < getScreenWidth() / 2;
        if (isLeftSide) {
            scrollParams.leftMargin = iconParam.leftMargin + iconView.getWidth();
        } else {
            scrollParams.leftMargin = iconParam.leftMargin - scrollParams.width;
        }

        scrollView.setLayoutParams(scrollParams);

        if (scrollView.getVisibility() == View.VISIBLE) {
            scrollView.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .withEndAction(this::collapseInfoBox)
                    .start();
        } else {
            scrollView.setAlpha(0f);
            scrollView.setVisibility(View.VISIBLE);
            scrollView.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .start();
        }
    }

    private void collapseInfoBox() {
        scrollView.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupDragLogic() {
        iconView.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;
            private int origX, origY;
            private boolean isDragging = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        origX = params.leftMargin;
                        origY = params.topMargin;
                        isDragging = false;
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        if (scrollView.getVisibility() == View.VISIBLE) {
                            return true;
                        }
                        int dx = (int) (event.getRawX() - downX);
                        int dy = (int) (event.getRawY() - downY);
                        if (Math.abs(dx) > 5 || Math.abs(dy) > 5) {
                            isDragging = true;
                        }
                        if (isDragging) {
                            int newLeft = Math.max(0, Math.min(origX + dx, getScreenWidth() - v.getWidth()));
                            int newTop = Math.max(0, Math.min(origY + dy, getScreenHeight() - v.getHeight()));
                            params.leftMargin = newLeft;
                            params.topMargin = newTop;
                            v.setLayoutParams(params);
                        }
                        return true;

                    case MotionEvent.ACTION_UP:
                        if (!isDragging) {
                            iconView.performClick();
                        } else {
                            int margin = params.leftMargin + v.getWidth() / 2;
                            if (margin < getScreenWidth() / 2) {
                                params.leftMargin = 0;
                            } else {
                                params.leftMargin = getScreenWidth() - v.getWidth();
                            }
                            v.setLayoutParams(params);

                            iconView.bringToFront();
                        }
                        return true;
                }
                return false;
            }
        });
    }

    private int dp2px(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private void hideScrollView() {
        scrollView.setVisibility(View.GONE);
    }

    private void onIconClicked(View view) {
        toggleInfoBox();
    }

}
