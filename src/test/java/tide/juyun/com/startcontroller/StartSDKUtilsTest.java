/*
 * Calls StartSDKUtils.BottomBarSelect directly with a one-channel configuration to reach pages
 * that the home screen's own data never picks. config builds a single CategoryMore whose type,
 * company and baoliao values steer the choice, while the second argument sets the list style. An
 * audio channel type yields no page and starts the login screen instead.
 */
package tide.juyun.com.startcontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import listen.juyun.com.bean.CategoryMore;
import tide.juyun.com.ui.activitys.LoginNewActivity;
import tide.juyun.com.ui.fragment.CompanyHomeFragment;
import tide.juyun.com.ui.fragment.NewsFragmentIndicatorImg;
import tide.juyun.com.ui.fragment.NewsFragmentIndicatorOther;
import tide.juyun.com.ui.fragment.ReportFragment;

/** The branches of BottomBarSelect that the home screen's data.json does not reach. */
@RunWith(RobolectricTestRunner.class)
public class StartSDKUtilsTest {

    /**
     * Built once per test instance. It serves as the context, and its shadow records any activity
     * that BottomBarSelect starts.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static List<CategoryMore> config(String type, boolean company, boolean baoliao) {
        CategoryMore channel = new CategoryMore();
        channel.setChannelName("频道");
        channel.setListUrl("a/a/channel_list_1_0.json");
        channel.setType(type);
        channel.setCompany(company);
        channel.setBaoliao(baoliao);
        List<CategoryMore> list = new ArrayList<>();
        list.add(channel);
        return list;
    }

    @Test
    public void theChannelsKindAndTheTabsListStylePickThePage() {
        // With type 0, the company flag picks the company page and the baoliao flag the report
        // page. With both flags false, list style 1 gives the image indicator and style 2 the
        // other indicator.
        assertTrue(StartSDKUtils.BottomBarSelect(activity, 0, true, 0, config("0", true, false), "") instanceof CompanyHomeFragment);
        assertTrue(StartSDKUtils.BottomBarSelect(activity, 0, true, 0, config("0", false, true), "") instanceof ReportFragment);
        assertTrue(StartSDKUtils.BottomBarSelect(activity, 1, true, 0, config("0", false, false), "") instanceof NewsFragmentIndicatorImg);
        assertTrue(StartSDKUtils.BottomBarSelect(activity, 2, true, 0, config("0", false, false), "") instanceof NewsFragmentIndicatorOther);
    }

    @Test
    public void anAudioChannelGivesNoPageAndAsksAGuestToLogIn() {
        // Type 1 returns null. No login is saved in this test, so the activity started is the
        // login screen.
        assertNull(StartSDKUtils.BottomBarSelect(activity, 0, true, 0, config("1", false, false), ""));
        assertEquals(LoginNewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
