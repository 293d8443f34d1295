package tide.juyun.com.ui.activitys;

import listen.juyun.com.ui.activitys.ScrollviewRecyclerActivity;

/**
 * The detail page of a news item under the name the app's callers start: the library's article
 * screen (the page, its comments, writing one, collect, share), which reads the same "newsBean",
 * "type" and "channelid" extras.
 */
public class NewsDetailX5WebActivity extends ScrollviewRecyclerActivity {
}
