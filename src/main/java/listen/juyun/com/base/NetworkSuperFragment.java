/*
 * Fragment counterpart of the activity base. onCreateView builds a LoadingPage whose hooks forward
 * to the fragment, runs isSubHideHead and subShow, and returns the page as the fragment's root
 * view. It differs from the activity version in three ways: loader visibility comes from the
 * overridable setLoadVisible, a finish request closes the host activity, and the empty-state image
 * has its own setter. Subclasses can push a new state at any time through changeStatePage.
 */
package listen.juyun.com.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import listen.juyun.com.R;
import listen.juyun.com.ui.view.LoadingPage;

public abstract class NetworkSuperFragment extends Fragment {
    private LoadingPage mLoadingPage;
    private OnSubEmptyClickInterface mOnSubEmptyClickInterface;
    private String hintContent;
    private int imageResource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setLoadVisible();
        // getActivity supplies the page's context; onCreateView runs while the fragment is
        // attached, so an activity is present.
        mLoadingPage = new LoadingPage(getActivity()) {

            @Override
            public boolean getLoadVisible() {
                // The page asks this method each time it needs the value, so a subclass that
                // overrides setLoadVisible changes what getLoadVisible reports (default true).
                return setLoadVisible();
            }

            @Override
            public View onCreateSuccessedView() {
                return onCreateSubSuccessedView();
            }

            @Override
            public LoadingPage.ResultState onLoad() {
                return onSubLoad();
            }

            public void onSuccessed() {
                onSubSuccessed();
            }

            public String setEmptyHintText() {
                return getEmptyHintText();
            }

            @Override
            public int setEmtptyHintImage() {
                return getEmptyHintImage();
            }

            @Override
            public void finish() {
                // This finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }

            @Override
            public void onEmptyClick() {
                // The click is dropped unless a listener was set through onSetSubEmptyClick.
                if (mOnSubEmptyClickInterface != null) {
                    mOnSubEmptyClickInterface.onSubEmptyClick();
                }
            }

        };
        // Head visibility and the first show are applied before the page is returned and attached.
        isSubHideHead();
        subShow();
        return mLoadingPage;
    }

    public boolean setLoadVisible() {
        return true;
    }

    public abstract View onCreateSubSuccessedView();

    public void onSetSubEmptyClick(OnSubEmptyClickInterface mOnSubEmptyClickInterface) {
        this.mOnSubEmptyClickInterface = mOnSubEmptyClickInterface;
    }

    /**
     * 判断是否隐藏标题栏
     */
    public abstract void isSubHideHead();


    /**
     * 空数据或者失败页面提示数据
     */
    public String getEmptyHintText() {
        return hintContent != null ? hintContent : "暂无相关数据";
    }

    /**
     * 空数据或者失败页面提示图片
     */
    public int getEmptyHintImage() {
        // 0 stands for unset and yields jushi_no_data; a resource passed to setEmptyHintImage
        // replaces it.
        return imageResource != 0 ? imageResource : R.mipmap.jushi_no_data;
    }

    /**
     * 空数据或者失败页面提示数据
     */
    public void setEmptyHintText(String hintContent) {
        this.hintContent = hintContent;
    }

    /**
     * 空数据或者失败页面提示图片
     */
    public void setEmptyHintImage(int imageResource) {
        // Stores the image that getEmptyHintImage returns on its next call; passing 0 restores the
        // default.
        this.imageResource = imageResource;
    }

    public abstract LoadingPage.ResultState onSubLoad();

    /**
     * 获取成功后调用
     */
    public void onSubSuccessed() {

    }

    /* 隐藏标题栏 */
    public void subHideHead(boolean isHideHead) {
        // The check ignores calls made before onCreateView has created the page.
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

    /* 显示加载页面 */
    public void subShow() {
        if (mLoadingPage != null) {
            mLoadingPage.show();
        }
    }

    public interface OnSubEmptyClickInterface {
        void onSubEmptyClick();
    }

    /**
     * Must only be called after onCreateView has built the page, because mLoadingPage is used here
     * without a null check.
     */
    public void changeStatePage(LoadingPage.ResultState state) {
        mLoadingPage.changeStatePage(state);
    }

}
