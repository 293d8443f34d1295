/*
 * Concrete activity that reuses the Umeng Weibo share callback handling as is and adds nothing.
 */
package calberia.app.zstj;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
