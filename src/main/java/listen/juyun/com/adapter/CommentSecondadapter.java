/*
 * Renders each nested reply as one text line: username and content joined by a full-width colon,
 * with the name part and the content part in two colors. Rows after the fourth hide their text.
 */
package listen.juyun.com.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.utils.Utils;

/**
 * description：二级评论的Adapter
 */
public class CommentSecondadapter extends BaseQuickAdapter<FavorBean2> {


    public CommentSecondadapter(List<FavorBean2> data) {
        super(R.layout.jushi_item_commentsecond, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FavorBean2 item) {
        // Layout positions 0 to 3 are filled, so at most four replies show. Position 4 and beyond
        // hide the text view.
        if (helper.getLayoutPosition() > 3) {
            helper.setVisible(R.id.tv_secondcomment, false);
        } else {
            helper.setVisible(R.id.tv_secondcomment, true);

            // 用户名部分与内容部分分别着色
            TextView tv_secondcomment = helper.getView(R.id.tv_secondcomment);
            SpannableStringBuilder builder = new SpannableStringBuilder(item.getUsername()
                    + "：" + item.getContent());
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Utils.getContext().
                    getResources().getColor(R.color.jushi_comment_username));
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(Utils.getContext().
                    getResources().getColor(R.color.jushi_main_title));
            // Finds the first full-width colon. If the username itself contains one, the colour
            // split falls there instead.
            int end = builder.toString().indexOf("：");
            int length = builder.toString().length();


            if (end != -1) {
                // The name span runs from 0 through the colon, since end + 1 includes it. For
                // example, the name Tom gives end 3, so the name colour covers 0 to 4 and the
                // content colour covers 4 to the length.
                builder.setSpan(greenSpan, 0, end + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(blackSpan, end + 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_secondcomment.setText(builder);
        }
    }
}
