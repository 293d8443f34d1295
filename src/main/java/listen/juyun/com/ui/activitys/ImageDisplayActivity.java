/*
 * Feeds ShowPictureActivity a one-item list from image_url, so the viewer shows a single page and
 * hides its index.
 */
package listen.juyun.com.ui.activitys;

import java.util.Collections;
import java.util.List;

/**
 * One picture full screen: the page's image tapped in a web article ("image_url").
 */
public class ImageDisplayActivity extends ShowPictureActivity {

    @Override
    protected List<String> pictures() {
        return Collections.singletonList(getIntent().getStringExtra("image_url"));
    }
}
