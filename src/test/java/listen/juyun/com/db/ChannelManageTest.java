package listen.juyun.com.db;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listen.juyun.com.bean.ChannelItem;

@RunWith(RobolectricTestRunner.class)
public class ChannelManageTest {

    @Test
    public void savedChannelsReplaceTheOldOnesAndKeepTheUsersOrder() {
        ChannelManage manage = ChannelManage.getManage(new SqliteHelper(RuntimeEnvironment.getApplication()));
        manage.saveUserChannel(Arrays.asList("1", "2", "3"));
        manage.saveUserChannel(Arrays.asList("30", "4", "12"));
        List<String> channels = new ArrayList<>();
        for (ChannelItem item : manage.getUserChannel()) {
            channels.add(item.getChannel());
        }
        assertEquals(Arrays.asList("30", "4", "12"), channels);
    }
}
