// Replacement for cn.jzvdt, a renamed fork of the JiaoZi player (not served): the list row player, with close and share buttons.
package cn.jzvdt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class JzvdStdYwl_vl extends JzvdStdYwl {
    /** The source last set up, with the share listener the caller gives it. */
    public JZDataSource jzDataSource;
    public ImageView iv_close;

    public JzvdStdYwl_vl(Context context) {
        super(context);
    }

    public JzvdStdYwl_vl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        ImageView share = addTopButton(View.NO_ID, R.drawable.jz_click_share_selector);
        share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jzDataSource != null) {
                    jzDataSource.share();
                }
            }
        });
        iv_close = addTopButton(View.NO_ID, android.R.drawable.ic_menu_close_clear_cancel);
    }

    @Override
    public void setUp(cn.jzvd.JZDataSource source, int screen, Class mediaInterface) {
        jzDataSource = source instanceof JZDataSource ? (JZDataSource) source : new JZDataSource(source);
        super.setUp(jzDataSource, screen, mediaInterface);
    }
}
