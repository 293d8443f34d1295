/*
 * Fragment base that wraps a subclass's content in a LoadingPage and waits to show it until the
 * fragment is both created and visible to the user. The anonymous LoadingPage passes its load,
 * success-view, empty-text, empty-image and empty-click callbacks to the abstract sub-hooks and
 * getters here. Visibility comes from setUserVisibleHint and readiness from onActivityCreated.
 * lazyLoad shows the page once when both hold, and onCreateView also shows it if the fragment is
 * already visible when it is created.
 */
package tide.juyun.com.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import listen.juyun.com.ui.view.LoadingPage;

import calberia.app.zstj.R;

public abstract class LazyNetworkSuperFragment extends Fragment{

    protected boolean isVisible = false;
    private static final String Tag = "LazyNetworkSuperFragment";
    private boolean isPrepared = false;
    private String hintContent;
    private int imageResource;
    private boolean isFirst = true;
    private OnSubEmptyClickInterface mOnSubEmptyClickInterface;
    public abstract View onCreateSubSuccessedView();
    private LoadingPage mLoadingPage;
    public abstract LoadingPage.ResultState onSubLoad();
    public abstract void isSubHideHead();

    /**
     * setUserVisibleHint can arrive before the view exists; lazyLoad then returns early and
     * showing waits for onActivityCreated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    protected void lazyLoad() {
        // Both flags must be true. isFirst makes this path call subShow at most once per fragment
        // instance, so becoming visible again does not show the page again.
        if (!isPrepared || !isVisible) {
            return;
        } else {
            if(isFirst){
                subShow();
                isFirst=false;
            }
        }

    }

    protected void onInvisible() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mLoadingPage = new LoadingPage(getActivity()) {
            @Override
            public boolean getLoadVisible() {
                return true;
            }

            @Override
            public View onCreateSuccessedView() {
                return onCreateSubSuccessedView();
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
                // Ends the whole host activity, not just this fragment.
                getActivity().finish();
            }

            @Override
            public void onEmptyClick() {

                if (mOnSubEmptyClickInterface != null) {
                    mOnSubEmptyClickInterface.onSubEmptyClick();
                }
            }
        };
        // Runs after mLoadingPage is assigned, so subHideHead and subHideHeadBack called from it
        // take effect instead of being skipped by their null checks.
        isSubHideHead();
        // When the fragment is visible at creation the page is shown here. This path leaves
        // isFirst set, so lazyLoad from onActivityCreated can call subShow again.
        if (getUserVisibleHint()) {
            subShow();
        }
        return mLoadingPage;

    }

    public void onSetSubEmptyClick(OnSubEmptyClickInterface onSubEmptyClickInterface) {
        this.mOnSubEmptyClickInterface = onSubEmptyClickInterface;

    }

    public interface OnSubEmptyClickInterface {
        void onSubEmptyClick();

    }


    public String getEmptyHintText() {
        // Falls back to the fixed message when no text was set; passing null to setEmptyHintText
        // restores it.
        return hintContent != null ? hintContent : "抱歉，该页面不存在";
    }

    public int getEmptyHintImage() {
        // Zero means unset and selects the no_data image.
        return  imageResource!=0?imageResource: R.mipmap.no_data;
    }

    public void setEmptyHintText(String hintContent) {
        this.hintContent = hintContent;
    }


    public void subHideHead(boolean isHideHead) {
        // Calls made before onCreateView has built the page are ignored.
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


    public void changeStatePage(LoadingPage.ResultState resultState) {
        // Has no null check, so calling it before onCreateView throws NullPointerException.
        mLoadingPage.changeStatePage(resultState);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
