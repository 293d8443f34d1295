// Stand-in for the zxinglib QR scanner (not served): there is no camera here, so it finishes at once with no scan result.
package com.zxinglib.zxing.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the library's scanner, which opens the camera and returns the decoded text, this
        // always gives RESULT_CANCELED with no result Intent.
        setResult(RESULT_CANCELED);
        finish();
    }
}
