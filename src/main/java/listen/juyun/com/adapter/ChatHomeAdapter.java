/*
 * Binds comment entries (FavorBean2) to rows showing avatar, name, time, text cut to 30
 * characters, like count and like state, plus a nested reply list rendered by
 * CommentSecondadapter. Constructor flags decide whether the reply button, the nested list and the
 * divider line appear. The adapter also implements ViewPager.OnPageChangeListener and holds a
 * PagerAdapter over image views and a top list; while that top list is non-empty, convert skips
 * binding the comment fields. Taps on the reply and like views are registered with
 * addOnClickListener.
 */
package listen.juyun.com.adapter;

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

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.utils.EmojiUtil;
import listen.juyun.com.utils.ListUtil;
import listen.juyun.com.utils.StringUtil;
import listen.juyun.com.utils.Utils;

public class ChatHomeAdapter extends BaseQuickAdapter<FavorBean2> implements ViewPager.OnPageChangeListener {
    /**
     * Set by the activity constructors. The list-only constructors leave it null.
     */
    private Activity mAtivity;
    TextView topTitle;
    /**
     * Whether each row's divider line shows. It stays true unless the five-argument form or
     * setViewLineVisi changes it.
     */
    private boolean mViewLineVisi = true;
    private boolean isReplayHidden = false;//是否隐藏回复文字
    private boolean isSecondCommenthide = false;//是否隐藏二级列表

    /**
     * Defaults: the reply button, the nested replies and the divider are all shown.
     */
    public ChatHomeAdapter(Activity videoInfoActivity, ArrayList<FavorBean2> mlist) {
        super(R.layout.jushi_item_chathome, mlist);
        this.mAtivity = videoInfoActivity;
    }

    public ChatHomeAdapter(Activity commentDetailActivity, ArrayList<FavorBean2> mlist, boolean b) {
        super(R.layout.jushi_item_chathome, mlist);
        this.mAtivity = commentDetailActivity;
        isReplayHidden = b;

    }

    public ChatHomeAdapter(Activity
                                   commentFirDetailActivity, ArrayList<FavorBean2> mlist, boolean isReplayHide, boolean secondCommenthide) {
        super(R.layout.jushi_item_chathome, mlist);
        this.mAtivity = commentFirDetailActivity;
        isReplayHidden = isReplayHide;
        isSecondCommenthide = secondCommenthide;
    }

    public ChatHomeAdapter(Activity commentFirDetailActivity, ArrayList<FavorBean2> mlist, boolean isReplayHide, boolean secondCommenthide, boolean viewlinevisible) {
        super(R.layout.jushi_item_chathome, mlist);
        this.mAtivity = commentFirDetailActivity;
        isReplayHidden = isReplayHide;
        isSecondCommenthide = secondCommenthide;
        mViewLineVisi = viewlinevisible;
    }


    /**
     * Leaves the activity null and every flag at its default.
     */
    public ChatHomeAdapter(List<FavorBean2> data) {
        super(R.layout.jushi_item_chathome, data);

    }

    /**
     * Starts empty. onPageSelected reads page titles from it by index.
     */
    private List<FavorBean2> mTopList = new ArrayList<>();
    /**
     * getList returns this list, which is separate from the data passed to any constructor.
     */
    private List<FavorBean2> mList = new ArrayList<>();

    public List<FavorBean2> getList() {
        return mList;
    }

    // 页卡内容
    private List<ImageView> viewList = new ArrayList<>();
    /**
     * Index of the last selected page, set by onPageSelected.
     */
    private int top_position;
    /**
     * Serves pages straight from viewList. instantiateItem adds the image view to the pager and
     * returns that same view as the page key, so isViewFromObject compares by identity;
     * destroyItem removes it again. State saving does nothing.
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
            return viewList.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(viewList.get(position));
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public void startUpdate(View arg0) {
        }
    };


    @Override
    protected void convert(final BaseViewHolder helper, final FavorBean2 item) {
        final ImageView iv_icon = helper.getView(R.id.iv_icon);
        final TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        final RecyclerView lv_comment_second = helper.getView(R.id.lv_comment_second);
        TextView tv_comment = helper.getView(R.id.tv_comment);
        FrameLayout topLayout = helper.getView(R.id.topLayout);
        RelativeLayout rl_comment = helper.getView(R.id.rl_comment);

        helper.addOnClickListener(R.id.tv_replay);//回复
        helper.addOnClickListener(R.id.iv_video_zan);//点赞

        TextView tv_replay = helper.getView(R.id.tv_replay);
        TextView tv_zan_count = helper.getView(R.id.tv_zan_count);
        ImageView iv_video_zan = helper.getView(R.id.iv_video_zan);
        //轮播图控件隐藏
        if (!ListUtil.isNotEmpty(mTopList)) {
            // Comment fields are bound only when the top list is empty. In that case the pager
            // area collapses with GONE and the comment area is shown.
            topLayout.setVisibility(View.GONE);
            rl_comment.setVisibility(View.VISIBLE);
            if (isReplayHidden) {
                tv_replay.setVisibility(View.GONE);
            } else {
                tv_replay.setVisibility(View.VISIBLE);
            }
            if (StringUtil.isNotEmpty(item.getAvatar())) {
                iv_icon.setVisibility(View.VISIBLE);
                String url = item.getAvatar();
                iv_icon.setTag(url);
                Utils.loadingImage(iv_icon, url);
            } else {
                Utils.loadingImage(iv_icon, "");
            }
            tv_name.setText(item.getUsername());
            tv_time.setText(item.getDate());
            String content = item.getContent();

            // Detaching the old adapter first stops a recycled row with no replies from keeping
            // the previous item's nested list.
            lv_comment_second.setAdapter(null);

            // Content over 30 characters is cut to its first 30 characters and followed by three
            // dots; 45 characters, for example, shows 30 plus "...". Null content takes the else
            // branch and is passed through unchanged.
            if (content != null && content.length() > 30) {
                //emoji表情显示
                EmojiUtil.setTextWithEmoji(mContext, tv_comment, content.subSequence(0, 30) + "...");
                tv_comment.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                //emoji表情显示
                EmojiUtil.setTextWithEmoji(mContext, tv_comment, content);
                tv_comment.setEllipsize(TextUtils.TruncateAt.END);
            }

            if (item.getReply() != null && item.getReply().size() > 0) {
                lv_comment_second.setVisibility(View.VISIBLE);
                // A new layout manager and nested adapter are built on each bind, over this item's
                // reply list, with the context from Utils.getContext().
                LinearLayoutManager mLinear = new LinearLayoutManager(Utils.getContext());
                CommentSecondadapter commentSecondadapter = new CommentSecondadapter(item.getReply());
                lv_comment_second.setLayoutManager(mLinear);
                lv_comment_second.setAdapter(commentSecondadapter);
            } else {
                lv_comment_second.setVisibility(View.GONE);
            }

            // Concatenating with an empty string produces a String, so setText treats the value as
            // text, not as a resource id.
            tv_zan_count.setText(item.getZancount() + "");
            // Only a canzan value of exactly 1 shows the done icon. Any other value shows the
            // plain like icon.
            if (item.getCanzan() == 1) {
                iv_video_zan.setImageResource(R.mipmap.jushi_ic_zan_done);
            } else {
                iv_video_zan.setImageResource(R.mipmap.jushi_ic_dianzan);
            }
            //分割线显示与否
            if (mViewLineVisi) {
                helper.setVisible(R.id.view_line, true);
            } else {
                helper.setVisible(R.id.view_line, false);
            }
        }
        // Applied after the top-list branch, so the nested list is hidden even on rows that
        // skipped binding.
        if (isSecondCommenthide) {
            lv_comment_second.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // topTitle must already be assigned and position must be a valid index into mTopList,
        // since both are used unchecked.
        topTitle.setText(mTopList.get(position).getTitle());
        top_position = position;

    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Takes effect only on rows bound after the call, because no rebind is requested here.
     */
    public void setViewLineVisi(boolean viewLineVisi) {
        mViewLineVisi = viewLineVisi;
    }

    /**
     * ReportInfoActivity's form: its fourth flag names nothing this adapter shows (the callers
     * pass false), the others are as in the five-argument form.
     */
    public ChatHomeAdapter(Activity activity, ArrayList<FavorBean2> mlist, boolean isReplayHide, boolean secondCommenthide, boolean viewlinevisible, boolean unused) {
        this(activity, mlist, isReplayHide, secondCommenthide, viewlinevisible);
    }

    /**
     * The flag hides the reply button on each row, as in the three-argument form.
     */
    public ChatHomeAdapter(List<FavorBean2> data, boolean isReplayHide) {
        this(data);
        // Assigned after delegating, so it overrides the false default that the one-list form
        // leaves.
        isReplayHidden = isReplayHide;
    }
}
