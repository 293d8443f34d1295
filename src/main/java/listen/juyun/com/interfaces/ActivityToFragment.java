/*
 * One callback with the same three arguments as Activity.onActivityResult.
 */
package listen.juyun.com.interfaces;

import android.content.Intent;

/**
 * 返回Activity的操作结果， 由Activity传给Fragment
 */
public interface ActivityToFragment {
    void executeResult(int requestCode, int resultCode, Intent data);
}
