/*
 * Builds the personal-centre menu from MyMebuBean items. An item whose code is "cutoffrule"
 * becomes a separator row instead of a menu entry. The thin divider under a row is hidden on the
 * last row and on every position listed in mCutoffrulePosiList. Each row's icon is loaded with
 * ImageUtils.GildeWithNoCache and its title is set as text.
 */
package tide.juyun.com.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.librarywl.adapter.base.BaseQuickAdapter;
import com.chad.librarywl.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import tide.juyun.com.bean.MyMebuBean;
import listen.juyun.com.utils.ImageUtils;
import listen.juyun.com.utils.ListUtil;

import calberia.app.zstj.R;

/**
 * 个人中心菜单Adapter
 */
public class MyMeumAdapter extends BaseQuickAdapter<MyMebuBean, RecyclerView.ViewHolder> {

    /**
     * Adapter positions whose rows hide their bottom divider. It stays null when the one-argument
     * constructor is used.
     */
    private  ArrayList<Integer> mCutoffrulePosiList;

    /**
     * This takes a raw List and leaves mCutoffrulePosiList unset, so only the last row hides its
     * divider.
     */
    public MyMeumAdapter(List data) {
        super(R.layout.item_usermainnew, data);
    }

    public MyMeumAdapter(ArrayList<MyMebuBean> data, ArrayList<Integer> cutoffrulePosiList) {
        super(R.layout.item_usermainnew, data);
        this.mCutoffrulePosiList=cutoffrulePosiList;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMebuBean item) {
        ImageView imageview = helper.getView(R.id.imageview);
        TextView textview = helper.getView(listen.juyun.com.R.id.textview);
        View divider = helper.getView(R.id.divider);
        View item_divider = helper.getView(R.id.item_divider);
        LinearLayout ll_menu = helper.getView(R.id.ll_menu);
        // getCode() must not be null, because equals is called on it. A separator row hides the
        // menu content and shows the divider view.
        if (item.getCode().equals("cutoffrule")) {
            ll_menu.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        } else {
            ll_menu.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
        }


        //1、最后一条不显示分割线
        //2、在特殊的条目下面也不显示分割线 根据mCutoffrulePosiList
        if (!ListUtil.isEmpty(mCutoffrulePosiList)&&mCutoffrulePosiList.contains(helper.getPosition())||(helper.getPosition() == mData.size() - 1)) {
            item_divider.setVisibility(View.GONE);
        }else{
            item_divider.setVisibility(View.VISIBLE);
        }
        // The icon comes from the item's photo and is loaded again on each bind through
        // ImageUtils.
        ImageUtils.GildeWithNoCache(mContext, item.getPhoto(), imageview);
        textview.setText(item.getTitle());
    }
}
