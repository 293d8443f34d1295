/*
 * Base activity that hosts every screen inside a LoadingPage. onCreate removes the title bar and
 * builds an anonymous LoadingPage whose hooks forward to this class's abstract or overridable
 * sub-methods. It then runs isSubHideHead and subShow, installs the page as the content view, and
 * calls initStatusbar last. Subclasses supply the load work through onSubLoad, the success view
 * through onCreateSubSuccessedView and the finish behaviour through onSubFinish. Empty-state text,
 * image and click handling are read from fields held on the activity.
 */
package listen.juyun.com.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import listen.juyun.com.R;
import listen.juyun.com.ui.view.LoadingPage;

public abstract class NetworkSuperActivity extends FragmentActivity {
    protected Context mContext;
    protected Bundle mSavedInstanceState;
    /**
     * Created in onCreate, so it is null before then; the head and show helpers below check for
     * that.
     */
    private LoadingPage mLoadingPage;
    private OnSubEmptyClickInterface mOnSubEmptyClickInterface;
    private String hintContent;
    public int imageResource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The feature request comes before super.onCreate and setContentView because Android only
        // accepts window features before any content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mContext = NetworkSuperActivity.this;
        // The page is built before isSubHideHead and subShow run, so their null checks on
        // mLoadingPage pass and the calls reach the page.
        mLoadingPage = new LoadingPage(this) {

            @Override
            public boolean getLoadVisible() {
                // Activities always report the loader as visible; there is no override point,
                // unlike the fragment base, which routes this through setLoadVisible.
                return true;
            }

            @Override
            public View onCreateSuccessedView() {
                return onCreateSubSuccessedView();
            }

            @Override
            public void onSuccessed() {
                onSubSuccessed();
            }

            @Override
            public LoadingPage.ResultState onLoad() {
                return onSubLoad();
            }

            // Forwards to getEmptyHintText, so a text stored through setEmptyHintText is what the
            // page gets back.
            public String setEmptyHintText() {
                return getEmptyHintText();
            }

            @Override
            public int setEmtptyHintImage() {
                return getEmptyHintImage();
            }

            @Override
            public void finish() {
                // The page's finish request is handed to the subclass through onSubFinish rather
                // than closing the activity directly.
                onSubFinish();
            }

            @Override
            public void onEmptyClick() {
                // A click on the empty state does nothing until a listener has been registered
                // through onSetSubEmptyClick.
                if (mOnSubEmptyClickInterface != null) {
                    mOnSubEmptyClickInterface.onSubEmptyClick();
                }
            }

        };
        // Both calls run before setContentView, so head visibility set inside isSubHideHead
        // applies to the page before it is attached.
        isSubHideHead();
        subShow();

        setContentView(mLoadingPage);
        // Called after setContentView, so the status bar setup runs with the page already in the
        // window.
        initStatusbar();
    }

    /**
     * 必须重写
     */
    public abstract void initStatusbar();

    /**
     * 判断是否隐藏标题栏
     */
    public abstract void isSubHideHead();

    public abstract void onSubFinish();

    public abstract View onCreateSubSuccessedView();

    public abstract LoadingPage.ResultState onSubLoad();

    public void onSetSubEmptyClick(OnSubEmptyClickInterface mOnSubEmptyClickInterface) {
        this.mOnSubEmptyClickInterface = mOnSubEmptyClickInterface;
    }

    public interface OnSubEmptyClickInterface {
        void onSubEmptyClick();
    }

    /**
     * A value of 0 means no image was chosen, so the default jushi_no_data mipmap is returned; for
     * example, imageResource 0 gives the default and any other id is returned unchanged.
     */
    public int getEmptyHintImage() {
        return imageResource != 0 ? imageResource : R.mipmap.jushi_no_data;
    }

    /**
     * Only null falls back to the default text; any string stored through setEmptyHintText is
     * returned as is.
     */
    public String getEmptyHintText() {
        return hintContent != null ? hintContent : "暂无相关数据";
    }

    public void setEmptyHintText(String hintContent) {
        this.hintContent = hintContent;
    }

    /**
     * 获取成功后调用，如果想要获取成功后的一些事情，可以控制
     */
    public void onSubSuccessed() {

    }

    /* 隐藏标题栏 */
    public void subHideHead(boolean isHideHead) {
        // The check skips the call when it comes before onCreate has built the page.
        if (mLoadingPage != null) {
            if (isHideHead) {
                mLoadingPage.hideHead();
            } else {
                mLoadingPage.showHead();
            }
        }
    }

    /**
     * Toggles only the back control of the page head, separately from the whole head toggled by
     * subHideHead.
     */
    public void subHideHeadBack(boolean isHideHeadBack) {
        if (mLoadingPage != null) {
            if (isHideHeadBack) {
                mLoadingPage.hideHeadBack();
            } else {
                mLoadingPage.showHeadBack();
            }
        }
    }

    /* 显示加载页面 */
    public void subShow() {
        // onCreate already calls this once; calling it again asks the same page to show once more.
        if (mLoadingPage != null) {
            mLoadingPage.show();
        }
    }
}
