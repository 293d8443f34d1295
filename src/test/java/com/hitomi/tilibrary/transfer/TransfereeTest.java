package com.hitomi.tilibrary.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hitomi.glideloader.GlideImageLoader;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TransfereeTest {

    @Test
    public void showPutsEveryImageOnAPageAndOpensOnTheGivenOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> images = Arrays.asList("file:///none/a.jpg", "file:///none/b.jpg", "file:///none/c.jpg");
        TransferConfig config = TransferConfig.build()
                .setNowThumbnailIndex(1)
                .setSourceImageList(images)
                .setThumbnailImageList(images)
                .setProgressIndicator(new ProgressPieIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setJustLoadHitImage(true)
                .setImageLoader(GlideImageLoader.with(activity))
                .create();

        Transferee.getDefault(activity).apply(config).show();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ViewPager pager = (ViewPager) root.getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", ((TextView) root.getChildAt(1)).getText().toString());

        pager.setCurrentItem(2);
        assertEquals("3/3", ((TextView) root.getChildAt(1)).getText().toString());
    }
}
