/*
 * Sets up a JiaoZi standard player from the intent and starts it at once. It then ties the player
 * to the activity lifecycle: pause and resume go through Jzvd's static helpers, and every video is
 * released on destroy.
 */
package listen.juyun.com.ui.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import listen.juyun.com.R;

/**
 * Plays the "video" address full screen on the served JiaoZi player, titled with "name" and with
 * the "photo" (or "jushi_photo") picture as the cover.
 */
public class AdvancedPlayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jushi_activity_advanced_play);
        JzvdStd player = (JzvdStd) findViewById(R.id.advanced_player);
        String name = getIntent().getStringExtra("name");
        String photo = getIntent().getStringExtra("photo");
        // photo takes priority; jushi_photo is read only when photo is absent.
        if (photo == null) {
            photo = getIntent().getStringExtra("jushi_photo");
        }
        player.setUp(getIntent().getStringExtra("video"), name == null ? "" : name);
        Glide.with(this).load(photo).into(player.thumbImageView);
        player.startVideo();
    }

    @Override
    public void onBackPressed() {
        // When the player uses the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources so that playback does not outlive the screen.
        Jzvd.releaseAllVideos();
    }
}
