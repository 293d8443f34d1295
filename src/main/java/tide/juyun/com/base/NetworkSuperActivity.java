/*
 * Activity base whose whole content is a LoadingPage. onCreate builds the page and routes its
 * callbacks to the abstract sub-hooks (load, success view, success notice, finish, empty click)
 * and to the empty-state getters. It then applies header visibility, shows the page, sets it as
 * content and sets up the status bar. Subclasses supply the loading work and the real view, and
 * this class offers header and empty-state controls around them.
 */
package tide.juyun.com.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import listen.juyun.com.ui.view.LoadingPage;

import calberia.app.zstj.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class NetworkSuperActivity extends FragmentActivity {
    private LoadingPage mLoadingPage;
    public abstract View onCreateSubSuccessedView();
    public abstract LoadingPage.ResultState onSubLoad();
    public abstract void isSubHideHead();
    public abstract void onSubFinish();
    protected Bundle mSavedInstanceState;
    protected Context mContext;
    private OnSubEmptyClickInterface mOnSubEmptyClickInterface;
    public abstract void initStatusbar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mContext = this;

        mLoadingPage = new LoadingPage(this) {
            @Override
            public boolean getLoadVisible() {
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

            @Override
            public String setEmptyHintText() {
                return getEmptyHintText();
            }

            @Override
            public int setEmtptyHintImage() {
                return getEmptyHintImage();
            }

            @Override
            public void finish() {
                // The page's finish request goes to the subclass instead of closing the activity
                // here.
                onSubFinish();
            }

            @Override
            public void onEmptyClick() {
                if (mOnSubEmptyClickInterface != null) {
                    mOnSubEmptyClickInterface.onSubEmptyClick();
                }
            }
        };
        // The LoadingPage view must contain iv_error_back or this throws NullPointerException. Its
        // click closes the activity at once, without calling onSubFinish.
        mLoadingPage.findViewById(R.id.iv_error_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs after mLoadingPage is assigned, so subHideHead and subHideHeadBack calls made from
        // it are not skipped by their null checks.
        isSubHideHead();
        subShow();
        setContentView(mLoadingPage);
        initStatusbar();
    }

    public void onSetSubEmptyClick(OnSubEmptyClickInterface onSubEmptyClickInterface) {
        this.mOnSubEmptyClickInterface = onSubEmptyClickInterface;

    }

    public interface OnSubEmptyClickInterface {
        void onSubEmptyClick();

    }

    /**
     * Public so subclasses can set a custom empty image; 0 keeps the no_data image.
     */
    public int imageResource;

    public int getEmptyHintImage() {
        return imageResource!=0?imageResource:R.mipmap.no_data;
    }

    private String hintContent;

    public String getEmptyHintText() {
        // A null hint falls back to the fixed message, so setEmptyHintText(null) restores it.
        return hintContent != null ? hintContent : "暂无相关数据";
    }

    public void setEmptyHintText(String hintContent) {
        this.hintContent = hintContent;
    }

    /**
     * Reached through the page's onSuccessed callback; does nothing by default.
     */
    public void onSubSuccessed() {

    }

    public void subHideHead(boolean isHideHead) {
        if (mLoadingPage != null) {
            if (isHideHead) {
                mLoadingPage.hideHead();
            } else {
                mLoadingPage.showHead();
            }

        }
    }

    public void subHideHeadBack(boolean isHideHeadBack) {
        if (mLoadingPage != null) {
            if (isHideHeadBack) {
                mLoadingPage.hideHeadBack();
            } else {
                mLoadingPage.showHeadBack();
            }

        }
    }


    public void subShow() {
        if (mLoadingPage != null) {
            mLoadingPage.show();
        }

    }



    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its configured font to inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));

    }
}
