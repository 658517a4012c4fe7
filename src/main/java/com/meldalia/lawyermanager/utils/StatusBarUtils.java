/*
 * Static helpers that change the status bar's color and icon tint, and how activity content is
 * laid out against the bar. adjustForStatusBar chains the others. It removes a view with
 * android.R.id.custom from the decor and stops content children from fitting system windows. It
 * then makes the bar transparent with layout extending under it, and pads a given view by the
 * bar's height so that view sits below the bar. No state is kept between calls.
 */
package com.meldalia.lawyermanager.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**设置沉浸状态栏
 */
public class StatusBarUtils {

    /**6.0以下使用的半透明状态栏颜色*/
    private static final int scrimColor = Color.parseColor("#40000000");

    /**
     * Reads the platform dimension named status_bar_height by name and returns it in pixels for
     * this device.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**6.0以上清除浅色状态栏标志，状态栏图标及文字恢复为浅色*/
    @TargetApi(Build.VERSION_CODES.M)
    public static void clearLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            View decorView =activity.getWindow().getDecorView();
            int vis =decorView.getSystemUiVisibility();
            // Masks out only the light-status-bar bit, so every other visibility flag already set
            // on the decor view is kept.
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(vis);
        }
    }
    /**状态栏 动态改变背景颜色*/
    public static void setStatusBarColorRes(Activity activity, @ColorRes int color){
        Window window = activity.getWindow();
        Resources resources = activity.getResources();
        // setStatusBarColor only takes effect while the window draws system bar backgrounds, so
        // the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(resources.getColor(color));
    }
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTransparentStatusBar(Activity activity){
       //6.0以上状态栏文字和图标改为黑色，6.0以下使用半透明状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Replaces all visibility flags with the light-status-bar flag alone, unlike
            // clearLightStatusBar, which masks out a single bit.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//6.0 以下
            activity.getWindow().setStatusBarColor(scrimColor);
        }
    }


    /**重置状态栏颜色·API >= 21通过setStatusBarColor方法完成*/
    public static void resetStatusBarColor(@NonNull Activity activity) {
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        Activity activityObject = activityWeakReference.get();
        // The transparent bar with LAYOUT_STABLE and LAYOUT_FULLSCREEN lets content draw under the
        // status bar. The call overwrites any earlier visibility flags, including the
        // light-status-bar flag.
        Window window = activityObject.getWindow();
        /**状态栏设为透明*/
        window.setStatusBarColor(Color.TRANSPARENT);
        /**设置全屏flag*/
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }


    /** 设置半透明状态栏，content的第一个子布局不预留状态栏空间*/
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup content = window.getDecorView().findViewById(android.R.id.content);
        // Only the first child of the content frame is changed.
        content.getChildAt(0).setFitsSystemWindows(false);
    }

    /**通过增加顶部padding适配状态栏*/
    public static void addStatusBarPadding(Context context,View topView) {
        ViewGroup.LayoutParams params = topView.getLayoutParams();
        // Height grows only when it is a fixed positive value. MATCH_PARENT (-1) and WRAP_CONTENT
        // (-2) are left alone. Example: a 48 px bar with a 24 px status bar becomes 72 px, and the
        // padding below adds 24, so the content keeps its 48 px.
        if (null != params && params.height > 0) {
            params.height += getStatusBarHeight(context);
        }
        // Each call adds the status bar height again, so calling twice on one view doubles the
        // offset.
        topView.setPadding(
                topView.getPaddingLeft(),
                topView.getPaddingTop() + getStatusBarHeight(context),
                topView.getPaddingRight(),
                topView.getPaddingBottom()
        );
    }
    //设置activity的content子布局是否适配系统窗口
    private static void setContentFitsSystemWindows(Activity activity, boolean need){
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        Activity activityObject =activityWeakReference.get();
        ViewGroup contentLayout = activityObject.findViewById(android.R.id.content);
        int count = contentLayout.getChildCount();
        for(int i = 0; i<count; i++) {
            View mContentChild = contentLayout.getChildAt(i);
            /**特别注意，需要考虑子布局的根布局为ViewGroup*/
            if (mContentChild instanceof ViewGroup) {
                // Only ViewGroup children are changed, and clip-to-padding follows the same flag,
                // so padded content is clipped only while it fits system windows.
                mContentChild.setFitsSystemWindows(need);
                ((ViewGroup) mContentChild).setClipToPadding(need);
            }
        }

    }

    public static void adjustForStatusBar(@NonNull Activity activity,View additionalWrapperView) {
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        Activity activityObject =activityWeakReference.get();
        // decorView 为了 去除加入的布局
        ViewGroup decorView = (ViewGroup) activityObject.getWindow().getDecorView();
        // findViewById searches the whole decor tree, but removeView only detaches the view if it
        // is a direct child of the decor.
        View statusBarView = decorView.findViewById(android.R.id.custom);
        if (statusBarView != null) {
            decorView.removeView(statusBarView);
        }

        // content子布局不适配系统窗口，内容延伸到状态栏下
        setContentFitsSystemWindows(activityObject,false);

        // Run after content stops fitting system windows, so the transparent, full-screen layout
        // lets content reach under the bar.
        resetStatusBarColor(activityObject);

        // The padding given to additionalWrapperView offsets the content that now draws beneath
        // the status bar.
        addStatusBarPadding(activityObject,additionalWrapperView);
    }


}
