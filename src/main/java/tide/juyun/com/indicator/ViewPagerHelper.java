/*
 * Connects a ViewPager to a MagicIndicator by forwarding page change callbacks to it. One bind
 * variant forwards everything. The other treats one page index as a trigger rather than a real
 * page: selecting it snaps the pager back to the last other page. When MyApplication.bookIsFinish
 * is set, it then either calls JsSDKEntryMannager.start with user fields read from SharePreUtil,
 * or opens LoginNewActivity if login_state is false. The static pos and selePos are shared by
 * every pager bound this way.
 */
package tide.juyun.com.indicator;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.Log;

import listen.juyun.com.JsSDKEntryMannager;
import listen.juyun.com.indicator.MagicIndicator;

import tide.juyun.com.app.MyApplication;
import tide.juyun.com.ui.activitys.LoginNewActivity;
import listen.juyun.com.utils.SharePreUtil;

public class ViewPagerHelper {
    /**
     * Last selected page that was not the trigger page, and the target of the snap-back. It starts
     * at 0 and is static, so two bound pagers overwrite each other's value.
     */
    private static int pos = 0;

    /**
     * While this keeps -1 and selectPos is a real index, the onPageScrolled branch never launches
     * anything; only onPageSelected does.
     */
    public static int  selePos = -1;

    /**
     * selectPos is the trigger page index; the indicator gets no scroll or select events for it,
     * so it keeps showing the previous page.
     */
    public static void bind(int selectPos,Context mContext,
            final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d("ViewPagerHelperAST","onPageScrolled---"+position);
                if (position != selectPos){
                    magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }else {
                    // onPageScrolled fires many times during one drag, so both paths clear
                    // bookIsFinish before launching; this runs the launch at most once until the
                    // flag is set again.
                    if(MyApplication.bookIsFinish&&selePos==selectPos) {
                        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                            MyApplication.bookIsFinish = false;
                            JsSDKEntryMannager.start(
                                    mContext,
                                    SharePreUtil.getString(mContext, "userid", ""),
                                    SharePreUtil.getString(mContext, "userphone", ""),
                                    SharePreUtil.getString(mContext, "username", ""),
                                    "1",
                                    SharePreUtil.getString(mContext, "avatar", ""),true);
                            MyApplication.jumpTsType=0;
                        } else {
                            //用户未登录
                            MyApplication.bookIsFinish = false;
                            mContext.startActivity(new Intent(mContext, LoginNewActivity.class));
                        }
                    }
                }


            }

            @Override
            public void onPageSelected(int position) {
                if (position!=selectPos){
                    magicIndicator.onPageSelected(position);
                    pos = position;
                }
                else {
                    // Example: with selectPos 2 and the current page 1 (pos 1), selecting page 2
                    // calls setCurrentItem(1). The pager returns to page 1, and the indicator
                    // never left it.
                    viewPager.setCurrentItem(pos);
                    if(MyApplication.bookIsFinish){
                        if (SharePreUtil.getBoolean(mContext, "login_state", false)) {
                            MyApplication.bookIsFinish = false;
                            JsSDKEntryMannager.start(
                                    mContext,
                                    SharePreUtil.getString(mContext, "userid", ""),
                                    SharePreUtil.getString(mContext, "userphone", ""),
                                    SharePreUtil.getString(mContext, "username", ""),
                                    "1",
                                    SharePreUtil.getString(mContext, "avatar", ""),true);
                            MyApplication.jumpTsType=0;
                        } else {
                            //用户未登录
                            mContext.startActivity(new Intent(mContext, LoginNewActivity.class));
                        }
                    }
                }
                Log.d("ViewPagerHelperAST","onPageSelected---" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Scroll state always reaches the indicator, even for the trigger page.
                magicIndicator.onPageScrollStateChanged(state);

                Log.d("ViewPagerHelperAST","onPageScrollStateChanged");
            }
        });
    }

    /**
     * Plain binding: every scroll, select and state event goes to the indicator unchanged.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d("ViewPagerHelperAST","onPageScrolled---"+position);
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                Log.d("ViewPagerHelperAST","onPageSelected---" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);

                Log.d("ViewPagerHelperAST","onPageScrollStateChanged");
            }
        });
    }
}
