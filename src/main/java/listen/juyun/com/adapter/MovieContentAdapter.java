/*
 * Binds movie filter results to rows showing the title, score, a pay badge and the poster. The
 * badge follows movietype: 0 hides it, 1 shows 付费, and any other value, such as 2, shows VIP. The
 * edit and check-all flags and the listener are held here, and setCkechAll stores its flag and
 * forces every row to rebind.
 */
package listen.juyun.com.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.SearchMovieBean;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.utils.Utils;

/**
 * Description: 电影筛选内容adapter
 */
public class MovieContentAdapter extends BaseQuickAdapter<SearchMovieBean> {
    public boolean isEdit = false;
    private boolean ckechAll = false;
    private OnCheckBoxSelectedChangedListner mListner;


    public MovieContentAdapter(List<SearchMovieBean> data) {
        super(R.layout.jushi_item_movie_filtrate, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMovieBean item) {
        int position = helper.getPosition();
        TextView tv_title = helper.getView(R.id.tv_movie_title);
        TextView tv_grade = helper.getView(R.id.tv_grade);
        TextView tv_money = helper.getView(R.id.vip_sign);
        tv_title.setText(item.getTitle());
        tv_grade.setText(item.getScore());
        // Every branch sets the badge visibility, so a row recycled from a paid movie loses the
        // badge when bound to a free one.
        if (item.getMovietype() == 0) {
            //0免费，1 付费 ，其他vip
            tv_money.setVisibility(View.GONE);
        } else if (item.getMovietype() == 1) {
            tv_money.setVisibility(View.VISIBLE);
            tv_money.setText("付费");
        } else {
            tv_money.setVisibility(View.VISIBLE);
            tv_money.setText("VIP");
        }

        Utils.loadingImage((ImageView) helper.getView(R.id.iv_photo), item.getPhoto());
    }

    /**
     * notifyDataSetChanged makes every visible row run convert again.
     */
    public void setCkechAll(boolean ckechAll) {
        this.ckechAll = ckechAll;
        notifyDataSetChanged();
    }

    public void setOnCheckBoxSelectedChangedListner(OnCheckBoxSelectedChangedListner listner) {
        mListner = listner;
    }

    /**
     * Each callback takes a row position.
     */
    public interface OnCheckBoxSelectedChangedListner {
        public void onItemChecked(int postion);

        public void onItemUnChecked(int postion);

        public void onRightClick(int postion);
    }
}
