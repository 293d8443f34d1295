package tide.juyun.com.startcontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listen.juyun.com.bean.CategoryMore;
import tide.juyun.com.ui.fragment.DefaultFragment;
import tide.juyun.com.ui.fragment.NewsFragmentIndicator;
import tide.juyun.com.ui.fragment.WebviewFragment;

@RunWith(RobolectricTestRunner.class)
public class StartSDKUtilsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static List<CategoryMore> channel(String listUrl) {
        CategoryMore channel = new CategoryMore();
        channel.setChannelName("服务");
        channel.setListUrl(listUrl);
        channel.setType("0");
        return new ArrayList<>(Collections.singletonList(channel));
    }

    @Test
    public void aChannelWhoseListIsAWebPageOpensTheWebTabWithItsUrl() {
        Fragment tab = StartSDKUtils.BottomBarSelect(activity, 2, true, 0, channel("http://app.example/html/service.html"), "");
        assertTrue(tab instanceof WebviewFragment);
        assertEquals("http://app.example/html/service.html", tab.getArguments().getString("url"));
    }

    @Test
    public void aNewsChannelOfTheFirstTabOpensTheChannelTabs() {
        Fragment tab = StartSDKUtils.BottomBarSelect(activity, 0, true, 0, channel("a/a/channel_list_1_0.json"), "");
        assertTrue(tab instanceof NewsFragmentIndicator);
        assertEquals("a/a/channel_list_1_0.json", tab.getArguments().getString("listUrl"));
    }

    @Test
    public void noChannelConfigShowsTheNetworkMessagePage() {
        assertTrue(StartSDKUtils.BottomBarSelect(activity, 0, true, 0, new ArrayList<CategoryMore>(), "") instanceof DefaultFragment);
    }
}
