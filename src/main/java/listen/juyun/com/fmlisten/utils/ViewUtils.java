/*
 * Shows exactly one of three views for a load state and hides the other two with GONE, so the
 * hidden views take no layout space.
 */
package listen.juyun.com.fmlisten.utils;

import android.view.View;

import listen.juyun.com.fmlisten.enums.LoadStateEnum;

public class ViewUtils {

    public static void changeViewState(View success, View loading, View fail, LoadStateEnum state){
        // A null state throws NullPointerException at this switch, and a state other than these
        // three cases leaves all visibilities unchanged.
        switch (state){
            case LOADING:
                success.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
                fail.setVisibility(View.GONE);
                break;
            case LOAD_SUCCESS:
                success.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
                fail.setVisibility(View.GONE);
                break;
            case LOAD_FAIL:
                success.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
                fail.setVisibility(View.VISIBLE);
                break;
        }
    }
}
