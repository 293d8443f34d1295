/*
 * Robolectric tests of two list adapters, which inflate rows with getView against a ListView
 * parent inside a bare activity. One test checks the photo grid's count and its trailing add cell
 * as photos are added. The other checks that the report category list marks the row whose name
 * matches the chosen one.
 */
package listen.juyun.com.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import listen.juyun.com.R;
import listen.juyun.com.bean.NewsBean;
import listen.juyun.com.bean.UploadEntity;

@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {
    private Activity activity;
    private ListView parent;

    @Before
    public void setUp() {
        // A new activity and parent are made before each test, so rows never share state across
        // tests.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new ListView(activity);
    }

    /** Publishing a post: photos can be added (a trailing add cell) until nine are picked. */
    @Test
    public void photoGridOffersAddCellUntilNinePhotos() {
        ArrayList<UploadEntity> photos = new ArrayList<>();
        // The adapter sees the same list, so photos added afterwards are counted without a notify
        // call.
        PhotoGridAdapter adapter = new PhotoGridAdapter(activity, photos);
        for (int i = 0; i < 8; i++) {
            UploadEntity photo = new UploadEntity();
            photo.setPath("/sdcard/p" + i + ".jpg");
            photos.add(photo);
        }
        // 8 photos plus the add cell give 9, with the add cell last at position 8.
        assertEquals(9, adapter.getCount());
        assertNotNull(adapter.getView(8, null, parent).findViewById(R.id.publish_add_photo_iv));

        // A ninth photo fills the grid: the count stays 9 and position 8 holds a photo, with no
        // add view.
        photos.add(new UploadEntity());
        assertEquals(9, adapter.getCount());
        assertNull(adapter.getView(8, null, parent).findViewById(R.id.publish_add_photo_iv));
    }

    /** Filing a reader report: the chosen category's row is the one marked, and the mark follows a new choice. */
    @Test
    public void reportCategoryListMarksTheChosenCategory() {
        ArrayList<NewsBean> categories = new ArrayList<>();
        for (String name : new String[]{"交通", "民生"}) {
            NewsBean category = new NewsBean();
            category.setName(name);
            categories.add(category);
        }
        BaoliaoCategoryAdapter adapter = new BaoliaoCategoryAdapter(activity, categories, "民生");
        assertFalse(row(adapter, 0).isSelected());
        assertTrue(row(adapter, 1).isSelected());

        // Each getView call passes a null convertView, so rows are inflated afresh and show the
        // new choice.
        adapter.setSelectCategory("交通");
        assertTrue(row(adapter, 0).isSelected());
        assertFalse(row(adapter, 1).isSelected());
    }

    private View row(BaoliaoCategoryAdapter adapter, int position) {
        return adapter.getView(position, null, parent).findViewById(R.id.tv_category);
    }
}
