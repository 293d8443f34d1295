/*
 * Binds each FavorBean2's avatar into the row's ImageView through Utils.loadingImage.
 */
package listen.juyun.com.adapter;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import listen.juyun.com.R;
import listen.juyun.com.bean.FavorBean2;
import listen.juyun.com.brvahelper.BaseQuickAdapter;
import listen.juyun.com.brvahelper.BaseViewHolder;
import listen.juyun.com.utils.Utils;

/**
 * The strip of avatars of the users who liked a post. The context may be null: the rows take
 * theirs from the list.
 */
public class CommunityUserIconAdapter extends BaseQuickAdapter<FavorBean2> {

    public CommunityUserIconAdapter(Context context, List<FavorBean2> data) {
        // Only the layout and the data reach the base; the context argument is not used.
        super(R.layout.jushi_item_community_usericon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FavorBean2 item) {
        Utils.loadingImage((ImageView) helper.getView(R.id.iv_usericon), item.getAvatar());
    }
}
