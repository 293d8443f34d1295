/*
 * Checks that a MagicIndicator driven by a CommonNavigator keeps its title colours in step with a
 * ViewPager of four blank pages. This holds both when the pager moves and when a title is tapped.
 * setUp wires both directions by hand. Each title's click sets the pager item, and a page-change
 * listener forwards every pager callback to the indicator. Titles are collected in the order the
 * navigator requests them, so titles.get(i) is the title for page i.
 */
package listen.juyun.com.indicator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonNavigatorTest {
    /**
     * Both adapters report this count, and assertOnlySelected checks this many titles. If the
     * counts differed, titles and pages would not line up.
     */
    private static final int PAGES = 4;

    private ViewPager pager;
    /**
     * Filled by getTitleView while the navigator builds its titles. JUnit creates a new instance
     * per test, so the list starts empty each time.
     */
    private final List<SimplePagerTitleView> titles = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The pages are empty views, because only their count matters here.
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });

        // Wired as the screens wire it: a title click sets the page, page events go to the indicator.
        final MagicIndicator indicator = new MagicIndicator(activity);
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return PAGES;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Grey and red are the only two colours that assertOnlySelected accepts as a
                // title's current text colour.
                SimplePagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setText("T" + index);
                title.setNormalColor(Color.GRAY);
                title.setSelectedColor(Color.RED);
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pager then reports the new selection, which reaches the indicator
                        // only through the page-change listener below.
                        pager.setCurrentItem(index);
                    }
                });
                titles.add(title);
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new LinePagerIndicator(context);
            }
        });
        indicator.setNavigator(navigator);
        // Without this forwarding the indicator never learns of page changes, and the titles keep
        // their starting colours.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Fixed heights give the indicator and the pager a real size, so the navigator can lay out
        // its titles.
        root.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        activity.setContentView(root);
        // Draining the main looper lets posted layout and the first selection finish before any
        // test reads colours.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertOnlySelected(int selected) {
        for (int i = 0; i < PAGES; i++) {
            // The assertion expects exactly the selected colour or exactly the normal colour, so
            // the looper must be idle first and no colour change may be left halfway.
            assertEquals("title " + i, i == selected ? Color.RED : Color.GRAY, titles.get(i).getCurrentTextColor());
        }
    }

    @Test
    public void selectingAPageSelectsOnlyItsTitle() {
        assertOnlySelected(0);
        // Passing false skips the scroll animation, so the jump to page 2 arrives as a selection
        // rather than a run of scroll offsets.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertOnlySelected(2);
    }

    @Test
    public void clickingATitleMovesThePagerAndSelectsThatTitle() {
        // performClick runs the title's listener, which moves the pager. The selection then comes
        // back to the indicator through the forwarding listener.
        titles.get(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        assertOnlySelected(3);
    }
}
