/*
 * Replaces the fragment's view with a LoadingPage and forwards the page's load, content,
 * empty-hint, empty-click and finish callbacks to this fragment's methods. The page is shown
 * through subShow, driven by two signals: the user-visible hint and onActivityCreated. lazyLoad
 * shows the page the first time both hold, and onCreateView also shows it directly when the hint
 * is already true. The header toggles act only once the page exists.
 */
package listen.juyun.com.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import listen.juyun.com.R;
import listen.juyun.com.ui.view.LoadingPage;

public abstract class LazyNetworkSuperFragment
	extends Fragment {
	private static final String Tag = "LazyNetworkSuperFragment";
	/**
	 * 用户是否可见该fragment
	 */
	protected boolean isVisible = false;

	/**
	 * 标志为true表明Activity已经创建完毕
	 */
	private boolean isPrepared = false;

	/**
	 * Null until onCreateView, so any method that reaches it before then either skips or fails.
	 */
	private LoadingPage mLoadingPage;
	private OnSubEmptyClickInterface mOnSubEmptyClickInterface;
	/**
	 * 是否是第一次加载，只在第一次可见且准备好时调用subShow()
	 */
	private boolean isFirst = true;
	private String hintContent;
	private int imageResource;

	@Override
	public void setUserVisibleHint(
		boolean isVisibleToUser
	) {
		super.setUserVisibleHint (isVisibleToUser);
		// Becoming visible tries the first load; becoming hidden calls onInvisible, which is empty
		// here.
		if (this.getUserVisibleHint ()) {
			isVisible = true;
			lazyLoad ();
		} else {
			isVisible = false;
			onInvisible ();
		}
	}

	@Override
	public void onActivityCreated(
		Bundle savedInstanceState
	) {
		super.onActivityCreated (savedInstanceState);
		// Marks the host as ready and retries a load that visibility alone could not start.
		isPrepared = true;
		lazyLoad ();
	}

	protected void lazyLoad(
	) {
		// Example: the hint turns true before the activity is created, so isVisible is true but
		// isPrepared is false and this returns. onActivityCreated then sets isPrepared and calls
		// again, which shows the page and clears isFirst, so later visibility changes skip it.
		if (!isPrepared || !isVisible || !isFirst) {
			return;
		}
		subShow ();
		isFirst = false;
	}

	protected void onInvisible(
	) {
	}

	@Override
	public View onCreateView(
		LayoutInflater inflater,
		ViewGroup container,
		Bundle savedInstanceState
	) {
		// The anonymous page delegates every callback back to this fragment, so subclasses never
		// subclass LoadingPage themselves.
		mLoadingPage = new LoadingPage (getActivity ()) {

			@Override
			public boolean getLoadVisible(
			) {
				return true;
			}

			@Override
			public View onCreateSuccessedView(
			) {
				return LazyNetworkSuperFragment.this.onCreateSubSuccessedView ();
			}

			@Override
			public ResultState onLoad(
			) {
				return LazyNetworkSuperFragment.this.onSubLoad ();
			}

			@Override
			public String setEmptyHintText(
			) {
				return LazyNetworkSuperFragment.this.getEmptyHintText ();
			}

			@Override
			public int setEmtptyHintImage(
			) {
				return LazyNetworkSuperFragment.this.getEmptyHintImage ();
			}

			@Override
			public void finish(
			) {
				LazyNetworkSuperFragment.this.getActivity ().finish ();
			}

			@Override
			public void onEmptyClick(
			) {
				if (LazyNetworkSuperFragment.this.mOnSubEmptyClickInterface != null) {
					LazyNetworkSuperFragment.this.mOnSubEmptyClickInterface.onSubEmptyClick ();
				}
			}
		};
		// Runs after the page exists, so a subclass can call subHideHead or subHideHeadBack from
		// isSubHideHead.
		isSubHideHead ();
		// This path ignores isFirst, so lazyLoad can show the page again once isVisible and
		// isPrepared both hold.
		if (this.getUserVisibleHint ()) {
			subShow ();
		}
		return mLoadingPage;
	}

	/**
	 * 是否隐藏头部标题返回
	 */
	public abstract void isSubHideHead(
	);

	/**
	 * 加载数据，返回加载结果状态
	 */
	public abstract LoadingPage.ResultState onSubLoad(
	);

	/**
	 * 在这里面实现UI界面的构造，一定要返回View
	 */
	public abstract View onCreateSubSuccessedView(
	);

	public void onSetSubEmptyClick(
		OnSubEmptyClickInterface mOnSubEmptyClickInterface
	) {
		this.mOnSubEmptyClickInterface = mOnSubEmptyClickInterface;
	}

	public String getEmptyHintText(
	) {
		// A null hint falls back to the built-in default message.
		return this.hintContent != null ? this.hintContent : "抱歉，该页面不存在";
	}

	public int getEmptyHintImage(
	) {
		// Zero means no image was chosen, so the default no-data image is used.
		return this.imageResource != 0 ? this.imageResource : R.mipmap.jushi_no_data;
	}

	/**
	 * 设置空提示的内容
	 */
	public void setEmptyHintText(
		String hintContent
	) {
		this.hintContent = hintContent;
	}


	/**
	 * 是否隐藏头部
	 */
	public void subHideHead(
		boolean isHideHead
	) {
		// Calls made before onCreateView are dropped and not remembered for later.
		if (mLoadingPage != null) {
			if (isHideHead) {
				mLoadingPage.hideHead ();
			} else {
				mLoadingPage.showHead ();
			}
		}
	}

	public void subHideHeadBack(
		boolean isHideHeadBack
	) {
		if (mLoadingPage != null) {
			if (isHideHeadBack) {
				mLoadingPage.hideHeadBack ();
			} else {
				mLoadingPage.showHeadBack ();
			}
		}
	}

	public void subShow(
	) {
		if (mLoadingPage != null) {
			mLoadingPage.show ();
		}
	}

	public void changeStatePage(
		LoadingPage.ResultState resultState
	) {
		// No null check: this must follow onCreateView or it throws NullPointerException.
		mLoadingPage.changeStatePage (resultState);
	}

	@Override
	public void onDestroy(
	) {
		super.onDestroy ();
	}

	/**
	 * 空页面点击监听接口，有利于fragment 标准化通信
	 */
	public interface OnSubEmptyClickInterface {
		void onSubEmptyClick(
		);
	}
}
