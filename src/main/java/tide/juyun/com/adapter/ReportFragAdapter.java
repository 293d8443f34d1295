/*
 * Binds one report card per item, with author, location, text, time, a review status tag, a
 * comment count, photos and a nested comment list. When a second photo exists, up to nine photos
 * fill a three-row grid of square thumbnails; otherwise the first photo alone fills a larger
 * image. In self-report mode the author comes from the stored user name and avatar and the status
 * tag shows; otherwise the item's own author data is used and the tag is hidden. Sizes are
 * recomputed from the screen width on every bind.
 */
package tide.juyun.com.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.bean.NewthingsBeanx;
import listen.juyun.com.ui.view.CirclePhoto;
import listen.juyun.com.ui.view.FixedRecyclerView;
import listen.juyun.com.utils.ImageUtils;
import listen.juyun.com.utils.SharePreUtil;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class ReportFragAdapter extends BaseQuickAdapter<NewthingsBeanx, RecyclerView.ViewHolder> {

    private Context mContext;
    private int top_position = 0;
    private List<NewthingsBeanx> mList = new ArrayList<>();
    /**
     * When true, the list shows the current user's own reports, so convert takes the name and
     * avatar from SharedPreferences and shows the status tag.
     */
    private boolean mIsSelfReport = false;

    public ReportFragAdapter(Context mContext, List<NewthingsBeanx> list, boolean isSelfReprot) {
        super(R.layout.report_item_layout, list);
        this.mContext = mContext;
        this.mList = list;
        this.mIsSelfReport = isSelfReprot;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewthingsBeanx item) {

        CirclePhoto iv_icon = helper.getView(R.id.iv_icon);

        TextView tv_name = helper.getView(R.id.tv_name);

        TextView tv_location = helper.getView(R.id.tv_location);

        TextView tv_title = helper.getView(R.id.tv_title);

        RoundedImageView downImageView = helper.getView(R.id.downImageView);

        TextView tv_report_time = helper.getView(R.id.tv_report_time);

        TextView tv_report_comment_count = helper.getView(R.id.tv_report_comment_count);

        LinearLayout ll_second_comment = helper.getView(R.id.ll_second_comment);

        FixedRecyclerView rv_second_comment = helper.getView(R.id.rv_second_comment);

        TextView tv_sign = helper.getView(R.id.tv_sign);

        ImageView iv_location = helper.getView(R.id.iv_location);

        // A fresh layout manager is made on each bind for the nested list below, because a
        // LayoutManager can serve only one RecyclerView at a time.
        LinearLayoutManager secondCommentLayoutManager = new LinearLayoutManager(mContext);

        LinearLayout ll_photos = helper.getView(R.id.ll_photos);
        RoundedImageView downImageView1 = helper.getView(R.id.downImageView1);
        RoundedImageView downImageView2 = helper.getView(R.id.downImageView2);
        RoundedImageView downImageView3 = helper.getView(R.id.downImageView3);
        RoundedImageView downImageView4 = helper.getView(R.id.downImageView4);
        RoundedImageView downImageView5 = helper.getView(R.id.downImageView5);

        RoundedImageView downImageView6 = helper.getView(R.id.downImageView6);
        RoundedImageView downImageView7 = helper.getView(R.id.downImageView7);
        RoundedImageView downImageView8 = helper.getView(R.id.downImageView8);

        RoundedImageView downImageView9 = helper.getView(R.id.downImageView9);

        LinearLayout ll_second = helper.getView(R.id.ll_second);
        LinearLayout ll_third = helper.getView(R.id.ll_third);

        rv_second_comment.setLayoutManager(secondCommentLayoutManager);

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();

        // Sizes the single large photo: its width is half the screen plus 20dp, and its height
        // keeps a 194:345 ratio. The ratio is computed in float so integer division does not cut
        // it to 0. With a 1080-pixel screen and dip2px(20) giving 60, the width is 600 and the
        // height about 337.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) downImageView.getLayoutParams();
        param.width = (dm.widthPixels / 2) + Utils.dip2px(20);
        param.height = (int) (((float) Utils.dip2px(194) / (float) Utils.dip2px(345)) * (float) param.width);


        // Each grid cell is a square whose side is a third of the screen width less 40dp; with
        // 1080 pixels and dip2px(40) giving 120, that is 320 pixels.
        setLayoutParams(downImageView1,dm);
        setLayoutParams(downImageView2,dm);
        setLayoutParams(downImageView3,dm);
        setLayoutParams(downImageView4,dm);
        setLayoutParams(downImageView5,dm);
        setLayoutParams(downImageView6,dm);
        setLayoutParams(downImageView7,dm);
        setLayoutParams(downImageView8,dm);
        setLayoutParams(downImageView9,dm);

        ViewGroup.LayoutParams layoutParams1 = downImageView1.getLayoutParams();
        layoutParams1.height = (dm.widthPixels - Utils.dip2px(40)) / 3;
        layoutParams1.width = layoutParams1.height;
        downImageView1.setLayoutParams(layoutParams1);
        downImageView.setLayoutParams(param);

        // Registers the share button as a child click, so taps reach the adapter's item child
        // click listener instead of the row click.
        helper.addOnClickListener(R.id.iv_share);

        // Several photos go into the grid, a single photo into the large image
        if ((item.getPhoto() != null && !item.getPhoto().isEmpty()) || (item.getPhoto2() != null && !item.getPhoto2().isEmpty())) {
            // In the grid case, the first two cells always get photo and photo2. Each later cell
            // is set INVISIBLE when its photo is empty, so the other cells in that row keep their
            // places.
            if (!TextUtils.isEmpty(item.getPhoto2())) {
                ImageUtils.GildeWithNoCache(mContext, item.getPhoto(), downImageView1);
                ll_photos.setVisibility(View.VISIBLE);

                ImageUtils.GildeWithNoCache(mContext, item.getPhoto2(), downImageView2);

                if (!TextUtils.isEmpty(item.getPhoto3())) {
                    downImageView3.setVisibility(View.VISIBLE);
                    ImageUtils.GildeWithNoCache(mContext, item.getPhoto3(), downImageView3);
                } else {
                    downImageView3.setVisibility(View.INVISIBLE);
                }


                // The second and third rows appear only when their first photo, photo4 or photo7,
                // is present; photo5, photo6, photo8 and photo9 alone never show a row.
                if (!TextUtils.isEmpty(item.getPhoto4())) {
                    ll_second.setVisibility(View.VISIBLE);
                    downImageView4.setVisibility(View.VISIBLE);
                    ImageUtils.GildeWithNoCache(mContext, item.getPhoto4(), downImageView4);
                } else {
                    downImageView4.setVisibility(View.INVISIBLE);
                    ll_second.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(item.getPhoto5())) {
                    downImageView5.setVisibility(View.VISIBLE);
                    ImageUtils.GildeWithNoCache(mContext, item.getPhoto5(), downImageView5);
                } else {
                    downImageView5.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(item.getPhoto6())) {
                    downImageView6.setVisibility(View.VISIBLE);
                    ImageUtils.GildeWithNoCache(mContext, item.getPhoto6(), downImageView6);
                } else {
                    downImageView6.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(item.getPhoto7())) {
                    downImageView7.setVisibility(View.VISIBLE);
                    ImageUtils.GildeWithNoCache(mContext, item.getPhoto7(), downImageView7);
                    ll_third.setVisibility(View.VISIBLE);
                } else {
                    ll_third.setVisibility(View.GONE);
                    downImageView7.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(item.getPhoto8())) {
                    downImageView8.setVisibility(View.VISIBLE);
                    ImageUtils.GildeWithNoCache(mContext, item.getPhoto8(), downImageView8);
                } else {
                    downImageView8.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(item.getPhoto9())) {
                    downImageView9.setVisibility(View.VISIBLE);
                    ImageUtils.GildeWithNoCache(mContext, item.getPhoto9(), downImageView9);
                } else {
                    downImageView9.setVisibility(View.INVISIBLE);
                }

                downImageView.setVisibility(View.GONE);
            } else {
                // This branch is reached only when photo2 is empty, so the outer test guarantees
                // that photo is non-empty here.
                ImageUtils.GildeWithNoCache(mContext, item.getPhoto(), downImageView);
                ll_photos.setVisibility(View.GONE);
                downImageView.setVisibility(View.VISIBLE);
            }
        } else {
            // With no photos at all, both the grid and the large image are hidden, so a recycled
            // row shows none of its earlier images.
            ll_photos.setVisibility(View.GONE);
            downImageView.setVisibility(View.GONE);
        }


        // A status description from the item overrides the text; without one, codes 0, 1 and 2 map
        // to fixed labels, and any other code sets no text.
        if (TextUtils.isEmpty(item.getBaoliaostatusdesc())) {
            if (item.getBaoliaostatus() == 0) {
                tv_sign.setText("审核中");
            } else if (item.getBaoliaostatus() == 1) {
                tv_sign.setText("已通过");
            } else if (item.getBaoliaostatus() == 2) {
                tv_sign.setText("未通过");
            }
        } else {
            tv_sign.setText(item.getBaoliaostatusdesc());
        }

        // The background always follows the numeric code, even when the label came from the
        // description.
        if (item.getBaoliaostatus() == 0) {
            tv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_report_shenhezhong));
        } else if (item.getBaoliaostatus() == 1) {
            tv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_report_yitongguo));
        } else if (item.getBaoliaostatus() == 2) {
            tv_sign.setBackground(mContext.getResources().getDrawable(R.drawable.shape_report_weitongguo));
        }
        if (mIsSelfReport) {
            tv_sign.setVisibility(View.VISIBLE);
            // The name and avatar come from the SharedPreferences keys username and avatar, with
            // empty strings as the default.
            tv_name.setText(SharePreUtil.getString(mContext, "username", ""));
            ImageUtils.GildeWithNoCache(mContext, SharePreUtil.getString(mContext, "avatar", ""), iv_icon);
        } else {
            tv_sign.setVisibility(View.GONE);

            // A missing avatar falls back to the default user drawable, so a recycled row does not
            // keep another author's picture.
            if (item.getAvatar() != null && !item.getAvatar().isEmpty()) {
                ImageUtils.GildeWithNoCache(mContext, item.getAvatar(), iv_icon);
            } else {
                iv_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_normal_user));
            }

            if (!TextUtils.isEmpty(item.getName())) {
                tv_name.setText(item.getName());
            }
        }
        // The location is hidden both for an empty value and for the fixed marker string compared
        // below; INVISIBLE rather than GONE keeps the row's layout unchanged.
        if (!TextUtils.isEmpty(item.getUser_location())) {

            if (item.getUser_location() != null && item.getUser_location().equals("不显示位置")) {

                tv_location.setVisibility(View.INVISIBLE);
                iv_location.setVisibility(View.INVISIBLE);

            } else {
                tv_location.setText(item.getUser_location());
                tv_location.setVisibility(View.VISIBLE);
                iv_location.setVisibility(View.VISIBLE);
            }

        } else {
            tv_location.setVisibility(View.INVISIBLE);
            iv_location.setVisibility(View.INVISIBLE);
        }

        // Text and time are cleared when empty, so a recycled row shows nothing stale.
        if (!TextUtils.isEmpty(item.getContent())) {
            tv_title.setText(item.getContent());
        } else {
            tv_title.setText("");
        }

        if (!TextUtils.isEmpty(item.getTime())) {
            helper.setText(R.id.tv_time, item.getTime());
        } else {
            helper.setText(R.id.tv_time, "");
        }

        // A comment count that is empty or the string 0 hides the counter.
        if (TextUtils.isEmpty(item.getCommentcount()) || item.getCommentcount().equals("0")) {
            tv_report_comment_count.setVisibility(View.GONE);
        } else {
            tv_report_comment_count.setVisibility(View.VISIBLE);
            tv_report_comment_count.setText(item.getCommentcount());
        }


        // A new CommentSecondadapter is built from the item's comment list on each bind; the block
        // is hidden when the list is null or empty.
        if (item.getCommentlist() != null && item.getCommentlist().size() > 0) {
            ll_second_comment.setVisibility(View.VISIBLE);
            CommentSecondadapter commentSecondadapter = new CommentSecondadapter(item.getCommentlist());
            rv_second_comment.setAdapter(commentSecondadapter);

        } else {
            ll_second_comment.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the view's width and height to the same grid-cell side and writes the params back so
     * the new size takes effect.
     */
    private void setLayoutParams(View view,DisplayMetrics dm){
        ViewGroup.LayoutParams layoutParams1 = view.getLayoutParams();
        layoutParams1.height = (dm.widthPixels - Utils.dip2px(40)) / 3;
        layoutParams1.width = layoutParams1.height;
        view.setLayoutParams(layoutParams1);
    }
}
