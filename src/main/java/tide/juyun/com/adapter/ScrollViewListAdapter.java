/*
 * Binds news items into list rows, each with a cover image, a title and an embedded JzvdStdYwl_vl
 * video player. A row's player, comment count, source and times are filled only after
 * setArticalInfoBean has supplied info whose global id matches the item's content ID. That info
 * provides the video URL and the share text and link. Only one row plays at a time: tapping a
 * row's center image starts it, stores its position in playPos and rebinds every row, so other
 * matched rows hide their player. stopPlay clears that state and releases every player.
 */
package tide.juyun.com.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvdt.JZDataSource;
import cn.jzvdt.Jzvd;
import cn.jzvdt.JzvdStdYwl_vl;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import tide.juyun.com.bean.ArticalInfoResponse;
import listen.juyun.com.bean.NewsBean;
import tide.juyun.com.share.ShareUtils;
import tide.juyun.com.share.ShareUtilsNew;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class ScrollViewListAdapter extends BaseQuickAdapter<NewsBean,BaseViewHolder> {
    /**
     * Adapter position of the row whose player was started, or -1 when nothing plays; convert
     * hides the player of any matched row at another position.
     */
    public int playPos=-1;
    public boolean isplay=false;
    private int  pos=-1;
    /**
     * Set only through setArticalInfoBean; while it is null or empty no row's player is
     * configured, and the comment, source and time views keep whatever text the recycled view
     * held.
     */
    private ArrayList<ArticalInfoResponse.ArticalInfoBean> articalInfoBeansList;

    public ScrollViewListAdapter() {
        super(R.layout.item_scroll_list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NewsBean item) {
        final RoundedImageView myVideoImage =(RoundedImageView)helper.getView(R.id.video_downImageView);
        final ImageView video_center_img =helper.getView(R.id.video_center_img);
        final JzvdStdYwl_vl videoplayer= helper.getView(R.id.videoplayer);
        TextView tv_time= helper.getView(R.id.tv_time);
        TextView tv_time_2= helper.getView(R.id.tv_time_2);
        TextView video_downTextViewTitle= helper.getView(R.id.video_downTextViewTitle);
        TextView tv_name= helper.getView(R.id.tv_name);
        TextView tv_comment_count= helper.getView(R.id.tv_comment_count);
        // Taps on the share view go to the listener registered with BaseQuickAdapter for child
        // clicks, not to doShare.
        helper.addOnClickListener(R.id.tv_share);
        Utils. loadingImage(myVideoImage,item.getPhoto());
        video_downTextViewTitle.setText(item.getTitle());
        if (videoplayer!=null){
            if (videoplayer.iv_close!=null){
                // The player's close button stops playback and rebinds only this row.
                videoplayer.iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stopPlay(helper);
                    }
                });
            }

            if (articalInfoBeansList!=null&&!articalInfoBeansList.isEmpty()){
                for (final ArticalInfoResponse.ArticalInfoBean bean:articalInfoBeansList
                     ) {
                    // Matches by turning the numeric global id into a string, e.g. global id 123
                    // matches content ID "123"; if several beans match, each rewrites the same
                    // views and the last one wins.
                    if (item.getContentID().equals(""+bean.getGlobalid())){
                        tv_comment_count.setText(bean.getCommentnum());
                        tv_name.setText(bean.getDoc_from());
                        // Rows other than the playing one get their player hidden; the playing row
                        // keeps the visibility set by the click handler below.
                        if (playPos!=helper.getAdapterPosition()){
                            videoplayer.setVisibility(View.GONE);
                        }
                        tv_time.setText(bean.getDate());
                        tv_time_2.setText(bean.getDuration());
                        videoplayer.setbackButtonVisible(true);
                        videoplayer.setUp(bean.getVideo_url(), item.getTitle(),1);
                        Glide.with(mContext).load(item.getPhoto()).into(videoplayer.thumbImageView);
                        // Routes the player's share action to doShare with this row's item and its
                        // matched bean.
                        videoplayer.jzDataSource. setShareListener(new JZDataSource.ShareListener() {
                            @Override
                            public void onShare() {
                                doShare(item,bean);
                            }
                        });

                        video_center_img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Shows and starts this row's player by simulating its start
                                // button, then records the position and rebinds all rows so the
                                // previously playing row hides its player.
                                isplay=true;
                                videoplayer.setVisibility(View.VISIBLE);
                                videoplayer.topContainer.setVisibility(View.GONE);
                                videoplayer.startButton.performClick();
                                playPos=helper.getAdapterPosition();
                                notifyDataSetChanged();
                            }
                        });
                    }

                }
            }

        }

    }
    public int getSelectPos() {
        return pos;
    }

    /**
     * Replacing the info list rebinds every row so players and text pick up the new matches.
     */
    public void setArticalInfoBean(ArrayList<ArticalInfoResponse.ArticalInfoBean> articalInfoBeansList) {
        this.articalInfoBeansList=articalInfoBeansList;
        notifyDataSetChanged();
    }

    /**
     * With a holder only that row is rebound; with null the whole list is. Jzvd.releaseAllVideos
     * releases every player, not just this row's.
     */
    public void stopPlay(BaseViewHolder helper){
        isplay=false;
        playPos=-1;
        Jzvd.releaseAllVideos();
        if (helper!=null){
            notifyItemChanged(helper.getAdapterPosition());
        }else {
            notifyDataSetChanged();
        }
    }
    /**
     * Share title and image come from the news item, share text and link from the matched bean;
     * the MORE platform is skipped, and any other platform is passed to ShareUtilsNew.onShare.
     */
    private void doShare(NewsBean newsBean, ArticalInfoResponse.ArticalInfoBean bean) {
        ShareUtils mShareUtils = new ShareUtils(mContext);
        mShareUtils.setParams(newsBean.getTitle(), bean.getShare(),newsBean.getPhoto(),bean.getHref());
        mShareUtils.shareWindow();
        mShareUtils.setOnClickSharePlatform(new ShareUtils.OnClickSharePlatform() {
            @Override
            public void onClickPlatform(SHARE_MEDIA platform, String mImage,
                                        String mTitle, String mContent,
                                        String mSpid) {
                if (platform == SHARE_MEDIA.MORE) {
                    // "more" is not handled here
                } else {
                    ShareUtilsNew.onShare(platform, mContext,
                            mImage, mTitle, mContent, mSpid,
                            new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    });
                }
            }
        });

    }
}
