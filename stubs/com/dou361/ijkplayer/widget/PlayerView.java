// Stand-in for the dou361 ijkplayer library (not served): takes the player settings, keeps the source it is given and plays nothing.
package com.dou361.ijkplayer.widget;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.dou361.ijkplayer.bean.VideoijkBean;
import com.dou361.ijkplayer.listener.OnControlPanelVisibilityChangeListener;
import com.dou361.ijkplayer.listener.OnGPRSPlayListener;
import com.dou361.ijkplayer.listener.OnPlayTryAgainListenerListener;
import com.dou361.ijkplayer.listener.OnShowMyselfThumbnailListener;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;

import java.util.List;

public class PlayerView {
    public interface ShareListener {
        void share();
    }

    private final Activity activity;
    private String url;

    public PlayerView(Activity activity, View rootView) {
        this.activity = activity;
    }

    /** ActivityInfo's portrait (1) or landscape (0), from the activity's current configuration. */
    public int getScreenOrientation() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public PlayerView toggleProcessDurationOrientation() {
        return this;
    }

    public PlayerView setProcessDurationOrientation(int mode) {
        return this;
    }

    /**
     * The list is dropped here, while dou361's PlayerView takes these streams as the ones to play
     * and switch between.
     */
    public PlayerView setPlaySource(List<VideoijkBean> list) {
        return this;
    }

    public PlayerView setPlaySource(String url) {
        this.url = url;
        return this;
    }

    public PlayerView setTitle(String title) {
        return this;
    }

    public PlayerView setScaleType(int type) {
        return this;
    }

    public PlayerView forbidTouch(boolean forbid) {
        return this;
    }

    public PlayerView hideSteam(boolean hide) {
        return this;
    }

    public PlayerView hideCenterPlayer(boolean hide) {
        return this;
    }

    public PlayerView setIsVideoFirstPlay(boolean first) {
        return this;
    }

    public PlayerView showThumbnail(OnShowThumbnailListener listener) {
        return this;
    }

    public PlayerView showMyselfThum(OnShowMyselfThumbnailListener listener) {
        return this;
    }

    public PlayerView setChargeTie(boolean charge, int seconds) {
        return this;
    }

    /**
     * Nothing plays here, while dou361's PlayerView starts its ijkplayer video on the source set.
     */
    public PlayerView startPlay() {
        return this;
    }

    /**
     * The listeners given to these setters are dropped and never called, unlike in dou361's
     * PlayerView.
     */
    public PlayerView setOnPlayTryAgain(OnPlayTryAgainListenerListener listener) {
        return this;
    }

    public PlayerView setOnControlPanelVisibilityChangListenter(OnControlPanelVisibilityChangeListener listener) {
        return this;
    }

    public PlayerView setOnGPRSPlayListener(OnGPRSPlayListener listener) {
        return this;
    }

    public void setPlayerBottomBarVisi(boolean visible) {
    }

    public void setMyselffThumImageVisi(boolean visible) {
    }

    public void setShareListener(ShareListener listener) {
    }

    public void hideAllUI() {
    }

    /** Nothing is loaded, so the length is not known. */
    public long getDuration() {
        return 0;
    }

    public void pausePlay() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    /** Never full screen, so a back press is never taken. */
    public boolean onBackPressed() {
        return false;
    }
}
