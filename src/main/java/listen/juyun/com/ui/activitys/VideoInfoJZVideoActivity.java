/*
 * Declares an empty AppCompat activity that has no members of its own.
 */
package listen.juyun.com.ui.activitys;

import android.support.v7.app.AppCompatActivity;

public class VideoInfoJZVideoActivity extends AppCompatActivity {
}
