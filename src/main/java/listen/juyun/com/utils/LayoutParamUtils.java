/*
 * Sizes a view's existing layout params from the screen width. Each method mutates the params
 * already attached to the child and returns that same object. One mode takes the full screen width
 * minus dp margins and repeated padding, converted through CommonUtils.dip2px. The other takes a
 * fraction of the screen width. In both modes height is the width times a ratio, truncated to int.
 */
package listen.juyun.com.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * This class deals with the Layout.LayoutParam
 *
 */
public class LayoutParamUtils {

    /**
     * padding is multiplied by papdingCount before conversion. Example: a 1080 px screen where
     * dip2px returns 30 for each of 10, 10 and 5*2: width = 1080-30-30-30 = 990, and ratio 0.5
     * gives height 495.
     */
    public static ViewGroup.LayoutParams getViewGroupParam(Context context,
            View child, int marginleft, int marginright,int padding,int papdingCount, double ratio){

        // The child must already carry layout params; they are edited in place, not copied.
        ViewGroup.LayoutParams para = child.getLayoutParams();
        para.width = ScreenUtil.getScreenWidth(context)-CommonUtils.dip2px(context,marginleft) - CommonUtils.dip2px(context,marginright)-CommonUtils.dip2px(context, padding*papdingCount);
        para.height = (int) (para.width * ratio);

        return para;
    }

    /**
     * Width is screen width times windth_rationToScrenn. For a TextView the height is left as it
     * was; only other views get width * ratioself.
     */
    public static ViewGroup.LayoutParams getViewGroupParam(Context context,
            View child, double windth_rationToScrenn, double ratioself) {
        ViewGroup.LayoutParams para = child.getLayoutParams();
        para.width = (int) (ScreenUtil.getScreenWidth(context) * windth_rationToScrenn);
        if(!(child instanceof TextView)){
            para.height = (int) (para.width * ratioself);
        }
        return para;
    }

    public static LinearLayout.LayoutParams getLinearLayoutParam(Context context,
            View child, int marginleft, int marginright,int padding,int papdingCount, double ratio) {
        // The child's params must be LinearLayout.LayoutParams, or the cast throws
        // ClassCastException.
        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) child.getLayoutParams();
        para.width = ScreenUtil.getScreenWidth(context)-CommonUtils.dip2px(context,marginleft)- CommonUtils.dip2px(context,marginright) - CommonUtils.dip2px(context,padding*papdingCount);
        para.height = (int) (para.width * ratio);
        // Unlike getLinearLayoutParamByWidth, this overload also overwrites rightMargin with
        // dip2px(5). Otherwise the two compute the same size.
        para.rightMargin = CommonUtils.dip2px(context, 5.0F);
        return para;
    }


    public static LinearLayout.LayoutParams getLinearLayoutParamByWidth(Context context,
                                                                        View child, int marginleft, int marginright,int padding,int papdingCount, double ratio) {
        // Same width and height as getLinearLayoutParam, but existing margins are left untouched.
        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) child.getLayoutParams();
        para.width = ScreenUtil.getScreenWidth(context)-CommonUtils.dip2px(context,marginleft)- CommonUtils.dip2px(context,marginright) - CommonUtils.dip2px(context,padding*papdingCount);
        para.height = (int) (para.width * ratio);
        return para;
    }

    public static LinearLayout.LayoutParams getLinearLayoutParam(Context context, View child,
            double windth_rationToScrenn, double ratioself) {
        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) child.getLayoutParams();
        // Example: 1080 px screen at 0.3 gives width 324; ratioself 1.5 gives height 486.
        para.width = (int) (ScreenUtil.getScreenWidth(context) * windth_rationToScrenn);
        para.height = (int) (para.width * ratioself);
        return para;
    }

    public static RelativeLayout.LayoutParams getRelativeLayoutParam(Context context,
            View child, int marginleft, int marginright,int padding,int papdingCount, double ratio) {
        // Requires the child to sit in a RelativeLayout, whose params type this cast expects.
        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) child.getLayoutParams();
        para.width = ScreenUtil.getScreenWidth(context)-CommonUtils.dip2px(context,marginleft) - CommonUtils.dip2px(context,marginright)-CommonUtils.dip2px(context, padding*papdingCount);
        para.height = (int) (para.width * ratio);
        return para;
    }

    public static RelativeLayout.LayoutParams getRelativeLayoutParam(Context context,
            View child, double windth_rationToScrenn, double ratioself) {
        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) child.getLayoutParams();
        para.width = (int) (ScreenUtil.getScreenWidth(context) * windth_rationToScrenn);
        para.height = (int) (para.width * ratioself);
        return para;
    }


}
