/*
 * Binds comment rows (FavorBean2) into the videocast_chat_item layout. Each row shows the avatar,
 * name, date, emoji-rendered text, a like count and icon, and a nested reply list drawn by
 * CommentSecondadapter. Constructor flags can hide the reply button, the nested replies or the
 * divider line. Row views are filled only while mTopList is empty. The class also takes ViewPager
 * page callbacks and holds a PagerAdapter over viewList: onPageSelected shows the title of the
 * mTopList entry at the selected index in topTitle and records that index.
 */
package tide.juyun.com.adapter;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.utils.EmojiUtil;
import listen.juyun.com.utils.ListUtil;
import listen.juyun.com.utils.StringUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class ChatVideoCastAdapter extends BaseQuickAdapter<FavorBean2,BaseViewHolder> implements  ViewPager.OnPageChangeListener {

    /**
     * Receives the title of the page picked in onPageSelected.
     */
    TextView topTitle;
    /**
     * Divider visibility for every row bound afterwards; defaults to shown and is changed by the
     * five-argument constructor or setViewLineVisi.
     */
    private boolean mViewLineVisi = true;
     /**
      * When true, convert hides the tv_replay reply button in each bound row.
      */
     private boolean isReplayHidden = false;
    /**
     * Any item here makes convert skip all row binding; its entries also supply titles by page
     * index in onPageSelected.
     */
    private List<FavorBean2> mTopList = new ArrayList<>();
    /**
     * Returned by getList; separate from the list handed to BaseQuickAdapter by the constructors.
     */
    private List<FavorBean2> mList = new ArrayList<>();

    /**
     * Pager pages, where pager position i maps to viewList index i.
     */
    private List<ImageView> viewList = new ArrayList<>();
    private Activity mAtivity;

    /**
     * Last page index reported by onPageSelected.
     */
    private int top_position;
    /**
     * Defaults to false; when true, convert hides the nested reply list in every row after
     * binding, whether or not the item has replies.
     */
    private boolean isSecondCommenthide;

    /**
     * Keeps all default flags: reply button shown, nested replies shown, divider shown.
     */
    public ChatVideoCastAdapter(Activity videoInfoActivity, ArrayList<FavorBean2> mlist) {
        super(R.layout.videocast_chat_item,mlist);
        mAtivity=videoInfoActivity;

    }

    public ChatVideoCastAdapter(Activity commentDetailActivity, ArrayList<FavorBean2> mlist, boolean b) {
        super(R.layout.videocast_chat_item,mlist);
        mAtivity=commentDetailActivity;
        isReplayHidden=b;
    }

    public ChatVideoCastAdapter(Activity commentFirDetailActivity, ArrayList<FavorBean2> mlist, boolean isReplayHide, boolean secondCommenthide) {
        super(R.layout.videocast_chat_item,mlist);
        mAtivity=commentFirDetailActivity;
        isReplayHidden=isReplayHide;
        isSecondCommenthide=secondCommenthide;//楼中楼是否隐藏
    }

    public ChatVideoCastAdapter(Activity commentFirDetailActivity, ArrayList<FavorBean2> mlist, boolean isReplayHide, boolean secondCommenthide, boolean viewlinevisible) {
        super(R.layout.videocast_chat_item,mlist);
        mAtivity=commentFirDetailActivity;
        isReplayHidden=isReplayHide;
        isSecondCommenthide=secondCommenthide;
        mViewLineVisi=viewlinevisible;
    }

    /**
     * Unlike the other constructors, leaves mAtivity unset.
     */
    public ChatVideoCastAdapter(List<FavorBean2> data) {
        super(R.layout.videocast_chat_item, data);
    }

    /**
     * Returns mList, not the data the adapter binds rows from.
     */
    public List<FavorBean2> getList() {
        return mList;
    }

    /**
     * Called by BaseQuickAdapter for each row it binds; rows are recycled, so each branch sets
     * visibility both ways to keep no state from the row's previous item.
     */
    @Override
    protected void convert(BaseViewHolder helper, FavorBean2 item) {

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_name =  helper.getView(R.id.tv_name);
        TextView tv_time =  helper.getView(R.id.tv_time);

        RecyclerView lv_comment_second =  helper.getView(R.id.lv_comment_second);
        TextView tv_comment =  helper.getView(R.id.tv_comment);

        FrameLayout topLayout =  helper.getView(R.id.topLayout);
        RelativeLayout rl_comment =  helper.getView(R.id.rl_comment);

        // Taps on the reply and like views go to the adapter's child-click listener, which
        // receives the row position, so the host handles replying and liking.
        helper.addOnClickListener(R.id.tv_replay);
        helper.addOnClickListener(R.id.iv_video_zan);
        TextView tv_replay=helper.getView(R.id.tv_replay);
        TextView tv_zan_count=helper.getView(R.id.tv_zan_count);
        ImageView iv_video_zan=helper.getView(R.id.iv_video_zan);
        // Row views are filled only when mTopList is empty; otherwise the recycled row keeps
        // whatever it last showed.
        if (!ListUtil.isNotEmpty(mTopList)) {
            topLayout.setVisibility(View.GONE);
            rl_comment.setVisibility(View.VISIBLE);

            if (isReplayHidden){
                tv_replay.setVisibility(View.GONE);
            }else {
                tv_replay.setVisibility(View.VISIBLE);
            }

            if (StringUtil.isNotEmpty(item.getAvatar())) {
                iv_icon.setVisibility(View.VISIBLE);
                String url =item.getAvatar();
                iv_icon.setTag(url);
                Utils.loadingImage(iv_icon,url);
            } else {
                Utils.loadingImage(iv_icon,"");
            }
            tv_name.setText(item.getUsername());
            tv_time.setText(item.getDate());
            String content = item.getContent();
            // Detaches the old nested adapter first, so a recycled row without replies does not
            // keep showing the previous comment's replies.
            lv_comment_second.setAdapter(null);

            if (content != null && content.length() > 30) {//截取
                EmojiUtil.setTextWithEmoji(mContext,tv_comment,content);
                tv_comment.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                EmojiUtil.setTextWithEmoji(mContext,tv_comment,content);
                tv_comment.setEllipsize(TextUtils.TruncateAt.END);
            }


            // Each row with replies gets a new LinearLayoutManager and a CommentSecondadapter over
            // item.getReply(); that adapter shows text only for its first four entries.
            if (item.getReply() != null && item.getReply().size() > 0) {
                lv_comment_second.setVisibility(View.VISIBLE);
                LinearLayoutManager mLinear=new LinearLayoutManager(Utils.getContext());
                CommentSecondadapter commentSecondadapter=new CommentSecondadapter(item.getReply());
                lv_comment_second.setLayoutManager(mLinear);
                lv_comment_second.setAdapter(commentSecondadapter);
            } else {
                lv_comment_second.setVisibility(View.GONE);
            }


            // A desc containing the letter w is shown verbatim; any other desc, including empty,
            // falls back to the numeric count, so a zancount of 12 shows 12.
            if (!TextUtils.isEmpty(item.getZancount_desc()) && item.getZancount_desc().contains("w")){
                tv_zan_count.setText(""+item.getZancount_desc());
            }else {
                tv_zan_count.setText(""+item.getZancount());
            }
            // Only getCanzan() equal to 1 selects ic_zan_done; every other value shows ic_dianzan.
            if (item.getCanzan()==1){
                iv_video_zan.setImageResource(R.mipmap.ic_zan_done);
            }else {
                iv_video_zan.setImageResource(R.mipmap.ic_dianzan);
            }
            if (mViewLineVisi) {
                helper.setVisible(R.id.view_line,true);
            } else {
                helper.setVisible(R.id.view_line,false);
            }
        }

        // Sits outside the mTopList check and runs last, so it overrides the reply list visibility
        // set above in every row.
        if (isSecondCommenthide){
            lv_comment_second.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Requires topTitle to be set and mTopList to hold more than position items, or the lookup
     * throws.
     */
    @Override
    public void onPageSelected(int position) {
        topTitle.setText(mTopList.get(position).getTitle());
        top_position = position;
    }

    /**
     * Serves viewList entries as pages: the same ImageView is both the page view and its key
     * object, which is why isViewFromObject compares by identity.
     */
    private PagerAdapter pageAdapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {

            ((ViewPager) container).addView(viewList.get(position));
            // The view itself is returned as the page key.
            return  viewList.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(viewList.get(position));
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        // No pager state is saved, and restoreState ignores what it gets.
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }



    };

    /**
     * Takes effect for rows bound after the call; rows already on screen change only when rebound.
     */
    public void setViewLineVisi(boolean viewLineVisi) {
        mViewLineVisi = viewLineVisi;

    }



}
