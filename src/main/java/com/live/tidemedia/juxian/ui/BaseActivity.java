/*
 * Every touch goes first to a SwipeBackHelper made in onCreate; subclasses turn the swipe off
 * through mSwipeBackHelper.
 */
package com.live.tidemedia.juxian.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import com.live.tidemedia.juxian.swipebackLayout.SwipeBackHelper;

/**
 * The live room's screens: they close with a swipe from the left edge.
 */
public class BaseActivity extends AppCompatActivity {
    protected SwipeBackHelper mSwipeBackHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwipeBackHelper = new SwipeBackHelper(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // An up that closed the screen is consumed and never sent on to the views.
        if (mSwipeBackHelper.onTouch(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
