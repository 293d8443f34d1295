/*
 * A frame layout that stacks a loading page, an error page and an empty page over a content page
 * built by a subclass, and shows the one that matches an int state. show() switches to the loading
 * state, shows that page and runs onLoad() on a pooled worker thread. The ResultState that
 * onLoad() returns is posted back to the UI thread, where showPage() sets each page's visibility.
 * The content page is created once, on the first success. Subclasses supply the content view, the
 * loading, the empty hint text and image, the empty-image click, whether the loading progress
 * shows, and finish(), which every stock back button calls.
 */
package listen.juyun.com.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import listen.juyun.com.R;
import listen.juyun.com.constants.Constants;
import listen.juyun.com.manager.ThreadManager;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.Utils;

public abstract class LoadingPage extends FrameLayout{

    private static final String Tag = "LoadingPage";
    private View loadingView;
    private View errorView;
    private View emptyView;
    private View successedView;
    private TextView hintTV;
    private ImageView iv_empty;


    /**
     * Codes 0, 2, 3 and 4 match the ResultState values. No ResultState carries 1, so only show()
     * puts the page into the loading state.
     */
    public static final int STATE_UNLOAD = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOAD_ERROR = 2;
    public static final int STATE_LOAD_EMPTY = 3;
    public static final int STATE_SUCCESSED = 4;

    private int  state = STATE_UNLOAD;

    private RelativeLayout rl_load_head;
    private RelativeLayout rl_error_head;
    private RelativeLayout rl_empty_head;


    private ImageView iv_load_back;
    private ImageView iv_error_back;
    private ImageView iv_empty_back;





    public LoadingPage(Context context) {
        super(context);
        initView();
    }

    /**
     * 做loading内页面的布局初始化
     */
    private void initView() {

        // The stock pages are added in the order loading, error, empty. The content view is added
        // after them, so it draws on top whenever it is visible.
        loadingView = onCreateLodingView();
        rl_load_head = (RelativeLayout) loadingView.findViewById(R.id.rl_load_head);
        iv_load_back = (ImageView) loadingView.findViewById(R.id.iv_load_back);
        iv_load_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        addView(loadingView);

        //错误的页面
        errorView = onCreateErrorView();
        rl_error_head = (RelativeLayout) errorView.findViewById(R.id.rl_error_head);
        iv_error_back = (ImageView) errorView.findViewById(R.id.iv_error_back);
        iv_error_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Retry inflates a fresh loading view and points loadingView, rl_load_head and
        // iv_load_back at it, so showPage and the head methods then act on the new copy. Its head
        // and back-button visibility come from the Constants flags, not from earlier hideHead or
        // hideHeadBack calls.
        final ImageView click_again = (ImageView) errorView.findViewById(R.id.click_load_again);
        click_again.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setVisibility(GONE);
                loadingView=onCreateLodingView();
                if(!Constants.ISHASHEAD) {
                    rl_load_head = (RelativeLayout)loadingView.findViewById(R.id.rl_load_head);
                    rl_load_head.setVisibility(GONE);
                }else {
                    rl_load_head = (RelativeLayout)loadingView.findViewById(R.id.rl_load_head);
                    rl_load_head.setVisibility(VISIBLE);

                    if(!Constants.ISHASHEADBACK){
                        iv_load_back = (ImageView) loadingView.findViewById(R.id.iv_load_back);
                        iv_load_back.setVisibility(GONE);
                    }else {
                        iv_load_back = (ImageView) loadingView.findViewById(R.id.iv_load_back);
                        iv_load_back.setVisibility(VISIBLE);
                        iv_load_back .setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });
                    }
                }
                addView(loadingView);
                // The state is still the error state at this point, so show() switches to loading
                // and submits a new onLoad run.
                show();

            }
        });
        addView(errorView);
        // 空的页面
        emptyView = onCreateEmptyView();
        iv_empty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        hintTV = (TextView) emptyView.findViewById(R.id.loading_empty_tv);
        rl_empty_head = (RelativeLayout) emptyView.findViewById(R.id.rl_empty_head);
        iv_empty_back = (ImageView) emptyView.findViewById(R.id.iv_empty_back);
        iv_empty_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iv_empty.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onEmptyClick();
            }
        });
        addView(emptyView);

    }

    /**
     * 根据状态
     * 加载出界面
     */
    private void showPage(){
        // Each stock page is visible only when the state equals its own code, so for STATE_UNLOAD
        // or STATE_SUCCESSED all three are hidden.
        if(loadingView!=null) {
            loadingView.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        }
        if(errorView!=null){
            errorView.setVisibility(state== STATE_LOAD_ERROR?VISIBLE:GONE);
        }if(emptyView!=null){
            emptyView.setVisibility(state== STATE_LOAD_EMPTY?VISIBLE:GONE);
            if(emptyView !=null){

                LogUtil.e(Tag,"走为空了");
                emptyView.setVisibility(state == STATE_LOAD_EMPTY ? VISIBLE : GONE);
                // The empty hint text and image are asked of the subclass again on every showPage
                // call, whatever the state.
                hintTV.setText(setEmptyHintText());
                iv_empty.setBackgroundResource(setEmtptyHintImage());
            }
        }
        // Only the first success removes any earlier content view, builds one through the
        // subclass, adds it if it is non-null and calls onSuccessed(). initSuccessView is never
        // reset here, so later successes only toggle the existing view's visibility.
        if (state== STATE_SUCCESSED) {
            if (!initSuccessView) {
                LogUtil.e(Tag,"走成功了");
                removeView(successedView);
                successedView = onCreateSuccessedView();
                if (successedView != null) {
                    addView(successedView);
                }
                initSuccessView = true;
                onSuccessed();
            }

        }
        // The content view is hidden for every state other than success, so the loading, error or
        // empty page shows instead.
        if(successedView!=null) {
            LogUtil.e(Tag,"走成功了222222");
            successedView.setVisibility(state== STATE_SUCCESSED?VISIBLE:GONE);
        }

    }

    /**
     * loadingPage对外提供一个返回当前读取结果的方法
     * 返回值为状态
     * @return 状态
     */
    public  int getResultState(){
        return state;
    }

    /**
     *
     * 根据状态返回界面
     */
    public void show(){
       // From any state other than loading, the page switches to loading and is shown. If it is
       // already loading, that step is skipped, but another load task is still submitted below, so
       // two show() calls in a row queue two onLoad runs.
       if(state==STATE_LOAD_EMPTY||state==STATE_LOAD_ERROR||state==STATE_SUCCESSED||state==STATE_UNLOAD) {
           state = STATE_LOADING;
           showPage();
       }

        if(state==STATE_LOADING){
            //开始请求数据
            //获取线程池

            ThreadManager.ThreadProxyPool threadProxyPool = ThreadManager.getThreadProxyPool();

            threadProxyPool.execute(new RunnableTask());

        }
    }

    /**
     * 在子线程中加载数据
     * 完成后回到主线程刷新界面
     */

    class RunnableTask implements Runnable{

        @Override
        public void run() {

            // onLoad runs on the pool thread. A null result leaves the state at loading and leaves
            // the page unchanged.
            final ResultState onLoad = onLoad();
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(onLoad!=null){
                        state =onLoad.getState();
                        showPage();

                    }
                }
            });


        }
    }

    /**
     * Each value carries the same int as the matching STATE_ constant. showPage reads that int
     * through getState.
     */
    public enum ResultState {
        STATE_UNLOAD(0),STATE_ERROR(2),STATE_EMPTY(3),STATE_SUCCESSED(4);

        private int state;

        ResultState(int state) {
            this.state = state;
        }

        public int getState(){
            return state;
        }
    }

    //创建空的page
    private View onCreateEmptyView() {
        return View.inflate(getContext(), R.layout.jushi_layout_empty, null);
    }
    //创建错误页面
    private View onCreateErrorView() {
       return View.inflate(getContext(), R.layout.jushi_layout_error, null);
    }
    //创建加载页面

    private View onCreateLodingView() {
        View loadView = View.inflate(getContext(), R.layout.jushi_layout_loading, null);
        // Whether the progress area is visible is fixed when the view is inflated. A later change
        // in getLoadVisible() shows only in loading views inflated after it, such as the one retry
        // creates.
        loadView.findViewById(R.id.rl_pro).setVisibility(getLoadVisible()?VISIBLE:GONE);
       return loadView;
    }
    //创建成功页面
    public abstract View onCreateSuccessedView();

    /**
     * 给实现类提供一个加载数据的方法
     * @return 加载结果
     */
     public abstract ResultState onLoad();

    /**
     * Set only in showPage on the first success. It keeps onCreateSuccessedView and onSuccessed
     * from running more than once.
     */
    private boolean initSuccessView =false;

    /**
     * 需要允许添加成功之后干的事
     */
    public void onSuccessed() {
    }


    /**
     * 提供一个给子类的方法实现用来判断是否可见
     */
    public abstract boolean getLoadVisible();

    public abstract int setEmtptyHintImage();
    public abstract String setEmptyHintText();
    public abstract void onEmptyClick();




    /**
     * These head methods act on whichever head and back views the fields point to now. A retry
     * swaps the loading ones for new copies.
     */
    public void hideHead(){
        if(rl_load_head!=null){
            rl_load_head.setVisibility(GONE);
        }
        if(rl_error_head!=null){
            rl_error_head.setVisibility(GONE);
        }
        if(rl_empty_head!=null){
            rl_empty_head.setVisibility(GONE);
        }
    }
    public void showHead(){

        if(rl_load_head!=null){
            rl_load_head.setVisibility(VISIBLE);
        }
        if(rl_error_head!=null){
            rl_error_head.setVisibility(VISIBLE);
        }
        if(rl_empty_head!=null){
            rl_empty_head.setVisibility(VISIBLE);
        }
    }

    public void hideHeadBack(){

        if(iv_load_back!=null){
            iv_load_back.setVisibility(GONE);
        }
        if(iv_error_back !=null){
            iv_error_back .setVisibility(GONE);
        }
        if(iv_empty_back!=null){
            iv_empty_back.setVisibility(GONE);
        }
    }
    public void showHeadBack(){
        if(iv_load_back!=null){
            iv_load_back.setVisibility(VISIBLE);
        }
        if(iv_error_back !=null){
            iv_error_back .setVisibility(VISIBLE);
        }
        if(iv_empty_back!=null){
            iv_empty_back.setVisibility(VISIBLE);
        }
    }
    public abstract void finish();

    /**
     * Sets the state directly, without loading anything. For example, passing STATE_SUCCESSED
     * builds the content view if it does not exist yet, and passing STATE_UNLOAD hides every page,
     * including the content.
     */
    public void changeStatePage(ResultState resultState) {
        this.state = resultState.getState();
        showPage();
    }
}
