// Replacement for cn.jzvdt, a renamed fork of the JiaoZi player (not served): the served standard player with a back callback, a live mode and the fork's extra buttons.
package cn.jzvdt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class JzvdStdYwl extends JzvdStd {
    public interface OnBackFinishEvent {
        void onBackClick();
    }

    private OnBackFinishEvent onBackFinishEvent;
    private boolean backButtonVisible;
    private boolean live;
    private LinearLayout topButtons;

    public JzvdStdYwl(Context context) {
        super(context);
    }

    public JzvdStdYwl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds the fork's buttons: the switch to sound only (hidden until a screen shows it) and the back button of the error view. */
    @Override
    public void init(Context context) {
        super.init(context);
        topButtons = new LinearLayout(context);
        topButtons.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topContainer.addView(topButtons, params);
        addTopButton(R.id.btn_switch_video, R.drawable.jz_volume_icon).setVisibility(View.GONE);
        ImageView retryBack = new ImageView(context);
        retryBack.setId(R.id.retry_back);
        retryBack.setImageResource(R.drawable.jz_click_back_selector);
        mRetryLayout.addView(retryBack, 0);
    }

    protected ImageView addTopButton(int id, int drawable) {
        ImageView button = new ImageView(getContext());
        button.setId(id);
        button.setImageResource(drawable);
        int size = getResources().getDimensionPixelSize(R.dimen.jzvdt_top_button);
        topButtons.addView(button, new LinearLayout.LayoutParams(size, size));
        return button;
    }

    public void setOnBackFinishEvent(OnBackFinishEvent onBackFinishEvent) {
        this.onBackFinishEvent = onBackFinishEvent;
    }

    /** Whether the back button shows in the normal (not full-screen) player. */
    public void setbackButtonVisible(boolean visible) {
        backButtonVisible = visible;
        if (screen == SCREEN_NORMAL) {
            backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** A live stream has no length to seek in: the seek bar, times and bottom progress are hidden. */
    public void isLive(boolean live) {
        this.live = live;
        int visibility = live ? View.INVISIBLE : View.VISIBLE;
        progressBar.setVisibility(visibility);
        currentTimeTextView.setVisibility(visibility);
        totalTimeTextView.setVisibility(visibility);
        bottomProgressBar.setVisibility(live ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        if (backButtonVisible) {
            backButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg,
                live ? View.GONE : bottomPro, retryLayout);
    }

    /** Back in the normal player goes to the back callback when one is set. */
    @Override
    public void onClick(View v) {
        if (v == backButton && screen == SCREEN_NORMAL && onBackFinishEvent != null) {
            onBackFinishEvent.onBackClick();
            return;
        }
        super.onClick(v);
    }
}
