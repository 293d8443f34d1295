/*
 * Chooses one of three fragments by the intent's showtype string, sets the matching title, and
 * places the fragment in fl_content.
 */
package tide.juyun.com.ui.activitys;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import listen.juyun.com.ui.activitys.PublicUseFirstActivity;
import listen.juyun.com.ui.fragment.CollectionCommFragment;
import listen.juyun.com.ui.fragment.CollectionHistoryFragment;
import listen.juyun.com.ui.fragment.ReadHistoryFragment;

import calberia.app.zstj.R;

/**
 * The user's collections ("showtype" "0"), reading history ("1") or the messages pushed to the app
 * ("2"). The first two register their delete mode with the PublicUseFirstActivity that hosts them,
 * so this page is one, showing the delete button in its title bar for them.
 */
public class CollectHistoryActivity extends PublicUseFirstActivity {

    @Override
    public void init() {
        super.init();
        String showtype = getIntent().getStringExtra("showtype");
        Fragment fragment;
        int title;
        if ("0".equals(showtype)) {
            // The number passed to each getInstance equals its showtype.
            fragment = CollectionHistoryFragment.getInstance(0);
            title = R.string.user_collection;
        } else if ("1".equals(showtype)) {
            fragment = ReadHistoryFragment.getInstance(1);
            title = R.string.user_read_history;
        } else if ("2".equals(showtype)) {
            fragment = CollectionCommFragment.getInstance("", 2);
            title = R.string.user_push_history;
        } else {
            // Any other showtype, or none at all, leaves the page without a title or fragment.
            return;
        }
        TextView title_name = findViewById(R.id.title_name);
        title_name.setVisibility(View.VISIBLE);
        title_name.setText(title);
        // The delete area shows only for collections and history; the push message list has no
        // delete mode.
        findViewById(R.id.rl_delete).setVisibility(fragment instanceof CollectionCommFragment ? View.GONE : View.VISIBLE);
        // Within the delete area, the icon is shown and the text is hidden.
        findViewById(R.id.tv_delete).setVisibility(View.GONE);
        findViewById(R.id.iv_delete).setVisibility(View.VISIBLE);
        // replace drops any fragment already in the container, so only one list shows.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }
}
