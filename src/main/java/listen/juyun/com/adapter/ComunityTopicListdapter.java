/*
 * Binds comment items into RecyclerView rows, each with an avatar, a name, a date, the comment
 * text, a nested reply list, a floor label and a like icon. A comment aimed at someone is shown as
 * "target:content" in two colours; any other comment goes through EmojiUtil and is cut to 30
 * characters. All of this row content is filled only while mTopList is empty. setTotalCount must
 * be called before rows bind, because the floor numbers are worked out from total. The ViewPager
 * callbacks read mTopList and write topTitle and top_position.
 */
package listen.juyun.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import listen.juyun.com.ui.activitys.CommentFirDetailActivity;
import listen.juyun.com.utils.EmojiUtil;
import listen.juyun.com.utils.ListUtil;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.StringUtil;
import listen.juyun.com.utils.Utils;

public class ComunityTopicListdapter extends BaseQuickAdapter<FavorBean2> implements ViewPager.OnPageChangeListener{
    private boolean isReplayHidden = true;//是否隐藏评论回复
    private List<FavorBean2> mTopList = new ArrayList<>();
    private List<FavorBean2> mList = new ArrayList<>();
    private Context mAtivity;
    private boolean isSecondCommenthide;
    /**
     * Highest floor number, used by convert to count floors downward. It stays 0 until
     * setTotalCount is called.
     */
    private int total;
    private List<ImageView> viewList = new ArrayList<>();//viewpager显示的控件集合
    /**
     * Each page is the ImageView at the same index in viewList. instantiateItem returns that view
     * as the page key, so the identity check in isViewFromObject matches it.
     */
    private PagerAdapter pageAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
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
        public void finishUpdate(View container) {}
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {}
        @Override
        public Parcelable saveState() {return null;}
        @Override
        public void startUpdate(View container) {}
    };
    /**
     * onPageSelected dereferences this field, so it must be assigned before any page is selected.
     */
    TextView topTitle;
    private int top_position;//记住当前轮播图的位置
    /**
     * This constructor leaves mAtivity null and isReplayHidden at its default of true.
     */
    public ComunityTopicListdapter(List<FavorBean2> data) {
        super(R.layout.jushi_item_communitytopiclist, data);
    }

    public ComunityTopicListdapter(Activity commentDetailActivity, ArrayList<FavorBean2> mlist, boolean b) {
        super(R.layout.jushi_item_communitytopiclist, mlist);
        mAtivity = commentDetailActivity;
        isReplayHidden = b;
    }

    /**
     * Inflates jushi_item_chathome instead of the topic-list layout. That layout must still
     * contain every id that convert looks up.
     */
    public ComunityTopicListdapter(CommentFirDetailActivity commentFirDetailActivity, ArrayList<FavorBean2> mlist, boolean isReplayHide, boolean secondCommenthide) {
        super(R.layout.jushi_item_chathome,mlist);
        mAtivity = commentFirDetailActivity;
        isReplayHidden = isReplayHide;
        isSecondCommenthide = secondCommenthide;
    }

    public ComunityTopicListdapter(Context videoInfoActivity, ArrayList<FavorBean2> mlist) {
        super(R.layout.jushi_item_communitytopiclist, mlist);
        mAtivity = videoInfoActivity;
    }

    /**
     * Returns mList, which is a separate list from the adapter data passed to super.
     */
    public List<FavorBean2> getList(){
        return mList;
    }

    @Override
    protected void convert(final BaseViewHolder helper, FavorBean2 item) {
        // The layout position counts header rows, which the floor formula below corrects for.
        final int position = helper.getLayoutPosition();
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        RecyclerView lv_comment_second = helper.getView(R.id.lv_comment_second);
        TextView tv_comment = helper.getView(R.id.tv_comment);
        FrameLayout topLayout=helper.getView(R.id.topLayout);
        RelativeLayout rl_comment=helper.getView(R.id.rl_comment);
        helper.addOnClickListener(R.id.tv_replay);
        helper.addOnClickListener(R.id.iv_video_zan);
        TextView tv_replay=helper.getView(R.id.tv_replay);
        TextView tv_zan_count = helper.getView(R.id.tv_zan_count);
        TextView tv_reply_zhanwei=helper.getView(R.id.tv_reply_zhanwei);
        ImageView iv_video_zan=helper.getView(R.id.iv_video_zan);
        // Row content is bound only when mTopList is empty. Otherwise only the second-comment
        // check at the end of convert runs.
        if (!ListUtil.isNotEmpty(mTopList)) {
            topLayout.setVisibility(View.GONE);
            rl_comment.setVisibility(View.VISIBLE);
            if (isReplayHidden){
                tv_replay.setVisibility(View.GONE);
            }else{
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
            String targetUsername = item.getTargetusername();
            String content = item.getContent();
            // The old nested adapter is detached first, so a recycled row does not keep the
            // previous item's replies when this item has none.
            lv_comment_second.setAdapter(null);
            if (!TextUtils.isEmpty(targetUsername)) {

                tv_reply_zhanwei.setVisibility(View.VISIBLE);
                // Example: target "Tom" and content "hi" build "Tom:hi". The range [0,3) gets the
                // username colour and ":hi" [3,6) gets the title colour. indexOf finds the first
                // colon, so a colon inside the target name moves the split point.
                SpannableStringBuilder builder=new SpannableStringBuilder(targetUsername+":"+item.getContent());
                ForegroundColorSpan redSpan=new ForegroundColorSpan(Utils.getContext().getResources().getColor(R.color.jushi_comment_username));
                ForegroundColorSpan treamSpan=new ForegroundColorSpan(Utils.getContext().getResources().getColor(R.color.jushi_main_title));
                int start=builder.toString().indexOf(":");
                int end=builder.toString().length();
                if (start!=-1){
                    builder.setSpan(redSpan,0,start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(treamSpan,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_comment.setText(builder);
                } else {
                tv_reply_zhanwei.setVisibility(View.GONE);
                // Only comments without a target are cut. For example, a 45-character comment
                // shows its first 30 characters followed by "...".
                if (content!=null && content.length() > 30) {
                    EmojiUtil.setTextWithEmoji(mContext, tv_comment, content.subSequence(0, 30) + "...");
                    tv_comment.setEllipsize(TextUtils.TruncateAt.END);

                } else {
                   EmojiUtil.setTextWithEmoji(mContext, tv_comment, content);
                    tv_comment.setEllipsize(TextUtils.TruncateAt.END);

                }
            }
            // Visibility follows content alone, so a reply with empty content is hidden even
            // though the target-name text was set.
            if (TextUtils.isEmpty(content)) {
                tv_comment.setVisibility(View.GONE);
            } else {
                tv_comment.setVisibility(View.VISIBLE);
            }

            // A new CommentSecondadapter and LinearLayoutManager are built on every bind that has
            // replies.
            if (item.getReply() != null && item.getReply().size() > 0) { //设置评论的回复
                lv_comment_second.setVisibility(View.VISIBLE);
                LinearLayoutManager mLinear=new LinearLayoutManager(Utils.getContext());
                final CommentSecondadapter commentSecondadapter = new CommentSecondadapter(item.getReply());
                lv_comment_second.setLayoutManager(mLinear);
                lv_comment_second.setAdapter(commentSecondadapter);
            } else {
                lv_comment_second.setVisibility(View.GONE);
            }

            LogUtil.e(TAG,"tatol=="+total);
            // Floors count down from total. Example: total 20 with one header gives the first item
            // (layout position 1) 20+1-1 = 20楼, and the next item 19楼.
            tv_zan_count.setText(total+getHeaderLayoutCount()-position+"楼");

            // Only canzan == 1 shows the done icon. Any other value shows the plain like icon.
            if (item.getCanzan() == 1) {
                iv_video_zan.setImageResource(R.mipmap.jushi_ic_zan_done);
            } else {
                iv_video_zan.setImageResource(R.mipmap.jushi_ic_dianzan);
            }
        }

        // This runs whether or not mTopList is empty, and it overrides the reply visibility set
        // above.
        if (isSecondCommenthide) {
            lv_comment_second.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        topTitle.setText(mTopList.get(position).getTitle());
        top_position = position;
    }

    /**
     * No refresh is triggered here; the new value applies from the next bind.
     */
    public void setReplayHidden(boolean replayHidden) {
        isReplayHidden = replayHidden;
    }

    /**
     * Does not refresh the rows, so floor labels already on screen keep the old total until they
     * are bound again.
     */
    public void setTotalCount(int totalCount) {
        total = totalCount;
    }
}
