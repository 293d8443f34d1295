package listen.juyun.com.ui.activitys;

/**
 * The comment list of one item, given by the "itemid" extra: the first-level comment screen
 * already lists an item's comments when it gets no newsBean.
 */
public class CommentListActivity extends CommentFirDetailActivity {
}
