/*
 * Binds one community post per row of R.layout.jushi_item_communitylist: avatar, name, text, date,
 * photos, pinned marker, like state and counts, a strip of liker avatars, and a nested list of
 * second-level comments. convert builds new nested adapters and layout managers on each bind. It
 * sets every optional section to VISIBLE or GONE in both branches, so a recycled row never keeps
 * another post's state. A single photo is sized by showImageSize, which re-reads the post from
 * mData by the header-adjusted position. Taps in a multi-photo grid go to the registered listener
 * together with that same post position.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.bean.CommunityListItemBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.ui.view.CirclePhoto;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.utils.LogUtil;
import listen.juyun.com.utils.Utils;

public class MyPostAdapter extends BaseQuickAdapter<CommunityListItemBean> {
    public interface OnItemClickListener{
        void itemClickListener(BaseQuickAdapter adapter, int itemposition,int parentPosition);
    }
    /**
     * Receives taps on a photo in the multi-photo grid as (this adapter, photo index, post index).
     * While it is null, such taps are ignored.
     */
    private CommunityListAdapter.OnItemClickListener listener;
    public void setOnItemClickListener(CommunityListAdapter.OnItemClickListener listener){
        this.listener=listener;
    }
    private Context mContext;
    /**
     * Screen width in pixels, read once in the constructor. showImageSize scales single photos
     * wider than this down to it.
     */
    private int mScreenWidth;
    public MyPostAdapter(Context mContext, ArrayList<CommunityListItemBean> mList) {
        super(R.layout.jushi_item_communitylist, mList);
        this.mContext=mContext;
        mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
    }
    @Override
    protected void convert(BaseViewHolder helper, CommunityListItemBean item) {
        // Index of this post in mData. The holder position also counts header views, so with one
        // header the first post sits at holder position 1 and index 0. The photo click callback
        // captures this value, and showImageSize receives it.
        final int position=helper.getPosition()-getHeaderLayoutCount();
        CirclePhoto iv_icon=helper.getView(R.id.iv_icon);
        ImageView iv_sign_top=helper.getView(R.id.iv_sign_top);
        ImageView iv_dianzan=helper.getView(R.id.iv_community_dianzan);
        TextView tv_name=helper.getView(R.id.tv_name);
        TextView tv_sign=helper.getView(R.id.tv_sign);
        TextView tv_comment=helper.getView(R.id.tv_comment);
        RecyclerView rv_photos=helper.getView(R.id.rv_photos);
        TextView tv_time=helper.getView(R.id.tv_time);
        RelativeLayout rl_pic=helper.getView(R.id.rl_pic);
        ImageView iv_pic_big=helper.getView(R.id.iv_pic_big);
        TextView tv_community_dianzan=helper.getView(R.id.tv_community_dianzan);
        TextView tv_community_comment=helper.getView(R.id.tv_community_comment);
        FixedRecyclerView rv_usericons=helper.getView(R.id.rv_usericons);
        TextView tv_communityzan_count=helper.getView(R.id.tv_communityzan_count);
        final FixedRecyclerView rv_second_comment=helper.getView(R.id.rv_second_comment);
        TextView tv_look_whole=helper.getView(R.id.tv_look_whole);
        LinearLayoutManager photoLayoutManager=new LinearLayoutManager(mContext);
        LinearLayoutManager usericonsLayoutManager=new LinearLayoutManager(mContext);
        usericonsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager secondCommentLayoutManager=new LinearLayoutManager(mContext);
        rv_usericons.setLayoutManager(photoLayoutManager);
        rv_second_comment.setLayoutManager(secondCommentLayoutManager);
        //内容
        Utils.loadingImage(iv_icon,item.getAvatar());
        tv_name.setText(TextUtils.isEmpty(item.getName())?"":item.getName());
        // Empty content hides the view instead of leaving a blank gap. The VISIBLE branch is still
        // needed, because a recycled row may have been hidden for an earlier post.
        if(TextUtils.isEmpty(item.getContent())){
            tv_comment.setVisibility(View.GONE);
        }else {
            tv_comment.setVisibility(View.VISIBLE);
            tv_comment.setText(item.getContent());
        }
        //时间
        if(TextUtils.isEmpty(item.getDate())){
            tv_time.setVisibility(View.GONE);
        }else {
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(item.getDate());
        }
        //图片
        if(item.getPhotos()!=null&&item.getPhotos().size()>0){
            rl_pic.setVisibility(View.VISIBLE);
            //判断显示方法 1 显示大图模式 只有一张图片
            if(item.getPhotos().size()==1){
                // Width and height come back as strings; a missing or non-numeric value leaves
                // the image at its layout size.
                boolean hasSize=false;
                try {
                    Integer.parseInt(item.getPhotos().get(0).getWidth());
                    Integer.parseInt(item.getPhotos().get(0).getHeight());
                    // Reached only when both strings parse. Integer.parseInt throws
                    // NumberFormatException for null as well, so a missing value also ends in the
                    // catch.
                    hasSize=true;
                } catch (NumberFormatException e) {
                    LogUtil.e(TAG, "photo size unavailable");
                }
                // With exactly one photo, it is shown alone in iv_pic_big and the grid is hidden.
                iv_pic_big.setVisibility(View.VISIBLE);//显示单张图片模式
                rv_photos.setVisibility(View.GONE);
                //按比例显示个图图片大小
                if(hasSize)
                    showImageSize(position,iv_pic_big);
                Utils.loadingImage(iv_pic_big,item.getPhotos().get(0).getPhoto());
            }else {//多张图片模式
                rv_photos.setVisibility(View.VISIBLE);
                iv_pic_big.setVisibility(View.GONE);
                // Two or more photos go into a three-column grid. A new CommunityItemAdapter is
                // created on each bind, so no photo list carries over from a recycled row.
                GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,3);
                CommunityItemAdapter adapter=new CommunityItemAdapter(item.getPhotos());
                rv_photos.setAdapter(adapter);
                rv_photos.setLayoutManager(gridLayoutManager);
                adapter.setOnItemClickListener(new CommunityItemAdapter.OnItemClickListener() {
                    @Override
                    public void itemClickListener(BaseQuickAdapter adapter, int itemposition) {
                        // Forwards the tapped photo index plus this post's index, which was
                        // captured when the row was bound.
                        if(MyPostAdapter.this.listener!=null)
                            MyPostAdapter.this.listener.itemClickListener(MyPostAdapter.this,itemposition,position);
                    }
                });
            }
        }else {
            // With no photos (null or empty list), the container and both photo views are hidden.
            rl_pic.setVisibility(View.GONE);
            rv_photos.setVisibility(View.GONE);
            iv_pic_big.setVisibility(View.GONE);
        }
        //置顶
        if(item.getDoctop()==1){
            // Doctop 1 marks a pinned post; any other value hides the marker.
            iv_sign_top.setVisibility(View.VISIBLE);
        }else iv_sign_top.setVisibility(View.GONE);
        LinearLayout ll_second_comment=helper.getView(R.id.ll_second_comment);
        LinearLayout ll_community_zantotal=helper.getView(R.id.ll_community_zantotal);
        // Registers these child views with the base adapter's child-click handling. The screen
        // using this adapter then decides what taps on like, comment, share, the liker strip, the
        // view-all link and the big photo do.
        helper.addOnClickListener(R.id.ll_community_dianzan);
        helper.addOnClickListener(R.id.ll_community_comment);
        helper.addOnClickListener(R.id.ll_community_share);
        helper.addOnClickListener(R.id.ll_community_zantotal);
        helper.addOnClickListener(R.id.tv_look_whole);
        helper.addOnClickListener(R.id.iv_pic_big);
        rv_usericons.setLayoutManager(usericonsLayoutManager);
        // Canzan 1 shows the filled like icon; any other value shows the plain one.
        if(item.getCanzan()==1){
            iv_dianzan.setImageResource(R.mipmap.jushi_ic_zan_done);
        }else {
            iv_dianzan.setImageResource(R.mipmap.jushi_ic_dianzan);
        }
        //点赞条数评论数
        tv_community_dianzan.setText(TextUtils.isEmpty(item.getZancount())?"":item.getZancount()+"人点赞");
        // Both counts are strings. An empty count leaves its label blank; otherwise the count gets
        // a suffix, e.g. "5" becomes "5人评论".
        tv_community_comment.setText(TextUtils.isEmpty(item.getCommentcount())?"":item.getCommentcount()+"人评论");
        // The liker avatar strip and its "人赞过" total appear only when the like list has entries.
        if(item.getZanlist()!=null&&item.getZanlist().size()>0){
            ll_community_zantotal.setVisibility(View.VISIBLE);
            CommunityUserIconAdapter communityUserIconAdapter=new CommunityUserIconAdapter(mContext,item.getZanlist());
            rv_usericons.setAdapter(communityUserIconAdapter);
            tv_communityzan_count.setText(item.getZancount()+"人赞过");
        }else {
            ll_community_zantotal.setVisibility(View.GONE);
        }

        // Second-level comments are shown in a vertical list. The view-all link shows the comment
        // count field, not the size of the list handed to CommentSecondadapter.
        if(item.getCommentlist()!=null&&item.getCommentlist().size()>0){//二级评论
            ll_second_comment.setVisibility(View.VISIBLE);
            tv_look_whole.setText("查看全部("+item.getCommentcount()+")");
            CommentSecondadapter commentSecondadapter=new CommentSecondadapter(item.getCommentlist());
            rv_second_comment.setAdapter(commentSecondadapter);
        }else {
            ll_second_comment.setVisibility(View.GONE);
        }

    }
    /**
     * 设置图片归正后的大小
     *
     * @param image
     */
    private void showImageSize(int position,ImageView image) {
        ViewGroup.LayoutParams para;
        para = image.getLayoutParams();
        LogUtil.e(TAG, "layout height0: "+para.height);
        LogUtil.e(TAG, "layout width0: "+para.width);
        // Reads the size from mData by the header-adjusted position rather than from the bound
        // item. convert only calls this after both strings parsed, so Integer.valueOf does not
        // throw here.
        String widthStr = mData.get(position).getPhotos().get(0).getWidth();
        String heightStr = mData.get(position).getPhotos().get(0).getHeight();
        //动态计算
        int width = Integer.valueOf(widthStr);
        int height = Integer.valueOf(heightStr);
        LogUtil.e(TAG, "layout height0: "+height);
        LogUtil.e(TAG, "layout width0: "+width);
        // Height over width as a float. For example, a 2160 x 1440 photo on a 1080-pixel screen
        // gives a ratio of 0.667, so the view becomes 1080 x 720.
        float ratio = (float)height/(float)width;
        if (width > mScreenWidth) {
            para.width = mScreenWidth;
            para.height = (int)(mScreenWidth * ratio);
        } else {
            // Photos no wider than the screen keep their own pixel size, e.g. 800 x 600 stays 800
            // x 600. A width of 0 also lands here and gives a zero-width view.
            para.width = width;
            para.height = height;
        }
        image.setLayoutParams(para);
        // FIT_CENTER scales the loaded image inside these bounds while keeping its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
