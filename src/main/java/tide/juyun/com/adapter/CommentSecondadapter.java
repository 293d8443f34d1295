/*
 * Renders each entry of a nested reply list as one coloured line. The line reads
 * "username：content", or "username回复target：content" when a target user is set. Spans colour the
 * name parts with comment_username, and in the plain form the rest with main_title. Only rows at
 * layout positions 0 to 3 show their text.
 */
package tide.juyun.com.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;

import java.util.List;

import listen.juyun.com.bean.FavorBean2;
import tide.juyun.com.utils.Utils;

import calberia.app.zstj.R;

public class CommentSecondadapter extends BaseQuickAdapter<FavorBean2,RecyclerView.ViewHolder> {

    public CommentSecondadapter(List<FavorBean2> data) {
        super(R.layout.item_commentsecond, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FavorBean2 item) {
        // Rows past position 3 keep their place but hide the text, so six replies display four
        // lines.
        if (helper.getLayoutPosition()>3){
            helper.setVisible(R.id.tv_secondcomment,false);
        }else {
            helper.setVisible(R.id.tv_secondcomment,true);
            TextView tv_secondcomment=helper.getView(R.id.tv_secondcomment);
            if (item.getTargetusername()==null || item.getTargetusername().isEmpty()){
                SpannableStringBuilder builder = new SpannableStringBuilder(item.getUsername()+"："+item.getContent());
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Utils.getContext().getResources().getColor(listen.juyun.com.R.color.comment_username));
                ForegroundColorSpan blackSpan= new ForegroundColorSpan(Utils.getContext().getResources().getColor(listen.juyun.com.R.color.main_title));
                // indexOf finds the first full-width colon, which is the added separator unless
                // the username holds one; for "Ann：hi", end is 3, red covers 0 to 4 including the
                // colon, and black covers 4 to 6.
                int end=builder.toString().indexOf("：");
                int length=builder.toString().length();
                if (end != -1) {
                    builder.setSpan(redSpan, 0, end + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    builder.setSpan(blackSpan, end+1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                tv_secondcomment.setText(builder);
            }else {
                // Here only the two names and the colon are coloured; the two-character 回复 and the
                // content keep the view's default colour.
                String username=item.getUsername();
                String targetUserName=item.getTargetusername();
                String content=item.getContent();
                SpannableStringBuilder builder = new SpannableStringBuilder(username+"回复"+targetUserName+"："+content);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Utils.getContext().getResources().getColor(listen.juyun.com.R.color.comment_username));
                ForegroundColorSpan blackSpan= new ForegroundColorSpan(Utils.getContext().getResources().getColor(listen.juyun.com.R.color.main_title));
                int end=builder.toString().indexOf("：");
                int length=builder.toString().length();
                if (end != -1) {
                    // CharacterStyle.wrap makes a distinct span per range, because setting one
                    // span object again would move it; for "Ann回复Bo：hi", the ranges are 0 to 3 and
                    // 5 to 8, end being 7, so the colon is coloured too.
                    builder.setSpan(CharacterStyle.wrap(redSpan), 0, username.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    builder.setSpan(CharacterStyle.wrap(redSpan), username.length()+2, end + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                tv_secondcomment.setText(builder);

            }

        }

    }
}
