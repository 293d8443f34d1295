package listen.juyun.com.ui.activitys;

import tide.juyun.com.ui.activitys.FocusWriteNewActivity;

/** The library's name for the screen that writes a reader report; the app's screen does it. */
public class ReportActivity extends FocusWriteNewActivity {
}
