/*
 * Collects app-wide static helpers: a list of live activities used to finish one class of screen
 * or all of them, a double-press exit check that ends in killing the process, list height
 * measuring, dp and px conversion, a touch-outside test, screen and view captures, a pixel alpha
 * change and status bar tinting. Activities must be registered with addActivity for finishActivity
 * and finishAllActivities to reach them.
 */
package com.zenlador.android.findjob.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.web.WebSessionManager;
import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.module.lbs.LbsManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {
    /**
     * Created on first addActivity and reset to null by finishAllActivities, so every reader
     * checks for null first.
     */
    private static List<Activity> activityStack = null;
    /**
     * Time of the last exit press that did not count as a repeat; it starts at 0, and
     * exitIntervalMs is the window in milliseconds for a repeat.
     */
    private static long lastExitClickTime;
    private static int exitIntervalMs = 800;

    /**
     * 将当前Activity放入栈
     */
    public static void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new ArrayList<>(5);
        }
        // Adding the same activity again is ignored, so each instance appears once.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public static boolean removeActivity(Activity activity) {
        if (activityStack == null) {
            return false;
        }
        return activityStack.remove(activity);
    }

    /**
     * 结束指定的Activity
     */
    public static void finishActivity(Class clazz) {
        if (activityStack != null) {
            for (int i = 0; i < activityStack.size(); i++) {
                if (clazz.equals(activityStack.get(i).getClass())) {
                    activityStack.get(i).finish();
                    activityStack.remove(i);
                    // Stepping back after a remove keeps the next entry, which has shifted into
                    // index i, from being skipped.
                    i--;
                }
            }
        }
    }

    /**
     * 获得栈中Activity数量
     */
    public static int getActivityCount() {
        if (activityStack == null) {
            return 0;
        }
        return activityStack.size();
    }

    /**
     * 结束所有Activity
     */
    public static void finishAllActivities() {
        if (activityStack != null && activityStack.size() >= 1) {
            for (Activity activity : activityStack) {
                activity.finish();
            }
            // The list is dropped rather than cleared, so the next addActivity starts a fresh one
            // and later removeActivity calls return false.
            activityStack = null;
        }
    }

    /**
     * 退出应用程序
     */
    public static void exitApp(Context context) {
        // The first press shows a hint toast and records its time; a second press within
        // exitIntervalMs kills the app.
        if (isRepeatedExitClick()) {
            killApp(context);
        } else {
            ToastUtil.showResource(R.string.double_click_exir);
        }
    }

    /**
     * Reports the process end to analytics, stops the location remote process, tears down the web
     * view session and finishes all activities before killing this process.
     */
    public static void killApp(Context context) {
        MobclickAgent.onKillProcess(context);
        LbsManager.getInstance(context).killRemoteProcess();
        WebSessionManager.getInstance().destroyWebView();
        finishAllActivities();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 距上次点击的间隔小于阈值时返回true，否则记录本次点击时间
     */
    public static boolean isRepeatedExitClick() {
        long currentTimeMillis = System.currentTimeMillis();
        long millisCost = currentTimeMillis
                - AppUtils.lastExitClickTime;
        // A gap of zero or less counts as a first press. With the last press at 10000 ms, a press
        // at 10500 gives 500, under 800, and returns true; a press at 11000 gives 1000, records
        // 11000 and returns false.
        if ((0 < millisCost) && (millisCost < exitIntervalMs)) {
            return true;
        } else {
            AppUtils.lastExitClickTime = currentTimeMillis;
            return false;
        }
    }

    /**
     * Fixes the list's layout height to the summed row heights plus additionHeight.
     */
    public static void setListViewHeight(ListView listView, int additionHeight) {
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = measureListViewHeight(listView) + additionHeight;
        listView.setLayoutParams(params);
    }

    /**
     * Builds and measures every row through the adapter, reusing current children as convert
     * views; a missing adapter or any null row view gives 0.
     */
    public static int measureListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (null == listAdapter) {
            return 0;
        }
        int totalHeight = 0;
        int count = listAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View view = listAdapter.getView(i, listView.getChildAt(i), listView);
            if (view == null) {
                // 存在itemView为null的情况
                return 0;
            }
            // Zero specs are UNSPECIFIED with size 0, so each row reports its natural height.
            view.measure(0, 0);
            totalHeight += view.getMeasuredHeight();
        }
        // Adds one divider between each pair of rows: three rows of 100 px with a 2 px divider
        // give 300 + 2 × 2 = 304.
        totalHeight = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        return totalHeight;
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to nearest: 7 dp at density 1.5 is
     * 10.5, plus 0.5 gives 11 px.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = MApplication.getInstance().getResources().getDisplayMetrics();
        return (int) ((dp * displayMetrics.density) + 0.5f);
    }

    /**
     * 11 px at density 1.5 is about 7.33, plus 0.5 truncates to 7 dp.
     */
    public static int pxToDp(int px) {
        DisplayMetrics displayMetrics = MApplication.getInstance().getResources().getDisplayMetrics();
        return (int) ((px / displayMetrics.density) + 0.5f);
    }

    public static int dpToPx(double dp) {
        DisplayMetrics displayMetrics = MApplication.getInstance().getResources().getDisplayMetrics();
        return (int) ((dp * displayMetrics.density) + 0.5d);
    }

    /**
     * Event coordinates are window-relative, so a point is outside only beyond the decor view's
     * bounds widened on each side by the window touch slop.
     */
    public static boolean isTouchOutside(Activity activity, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(activity).getScaledWindowTouchSlop();
        final View decor = activity.getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decor.getWidth() + slop)) || (y > (decor.getHeight() + slop));
    }


    /**
     * Crops the decor view's drawing cache below the status bar, whose height is the top of the
     * visible display frame. If cropping to the full display height throws, it retries with 48 dp
     * plus 4 px less height; both crops happen before the cache is destroyed.
     */
    public static Bitmap captureScreen(Activity activity) {
        View cv = activity.getWindow().getDecorView();
        cv.setDrawingCacheEnabled(true);
        cv.buildDrawingCache();
        Bitmap bmp = cv.getDrawingCache();
        Rect frame = new Rect();// 取得程序显示的区域
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();

        try {
            bmp = Bitmap.createBitmap(bmp, 0, statusBarHeight, width, height - statusBarHeight);
        } catch (Exception e) {
            bmp = Bitmap.createBitmap(bmp, 0, statusBarHeight, width, height - statusBarHeight - dpToPx(48) - 4);
        }
        cv.destroyDrawingCache();
        return bmp;
    }

    /**
     * Copies the drawing cache into a standalone bitmap while caching is forced on with a
     * transparent cache background, then restores both settings; null is returned if no cache can
     * be built.
     */
    public static Bitmap captureViewCache(View v) {
        Bitmap bmp = null;

        v.clearFocus();
        v.setPressed(false);
        boolean willNotCache = v.willNotCacheDrawing();
        v.setWillNotCacheDrawing(false);
        int color = v.getDrawingCacheBackgroundColor();
        v.setDrawingCacheBackgroundColor(0);
        if (color != 0) {
            v.destroyDrawingCache();
        }
        v.buildDrawingCache();
        Bitmap cacheBitmap = v.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }
        // The copy is needed because destroyDrawingCache on the next line releases the cache
        // bitmap.
        bmp = Bitmap.createBitmap(cacheBitmap);
        v.destroyDrawingCache();
        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheBackgroundColor(color);
        return bmp;
    }

    /**
     * Lays the view out at its natural size and returns its drawing cache itself, which stays
     * enabled.
     */
    public static Bitmap captureViewMeasured(View view) {
        view.destroyDrawingCache();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        Bitmap bmp = view.getDrawingCache(true);

        return bmp;
    }

    /**
     * 将截屏中黑色像素改变alpha。
     * <p/>
     * 注意此方法遍历像素，耗时耗内存
     */
    public static Bitmap translucentBlackPixels(Bitmap bmp) {

        // Reads every pixel into an int array, so a 1080 × 1920 bitmap needs about two million
        // ints; only exact opaque black is changed.
        final int width = bmp.getWidth();
        final int height = bmp.getHeight();

        final int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] == 0xff000000) {// 透明度为FF表示不透明，为0表示全透明
                // Replaces the alpha byte with 0x64, so 0xFF000000 becomes 0x64000000.
                pixels[i] = pixels[i] & 0x00ffffff | 0x64000000;
            }
        }

        // The result is a new ARGB_8888 bitmap; the input bitmap is left as it was.
        bmp = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);

        return bmp;
    }

    /**
     * 设置状态栏颜色为绿色
     */
    public static void setGreenStatusBar(Activity activity) {
        StatusBarHelper mTintManager = new StatusBarHelper(
                activity);
        mTintManager.setTintEnabled(true);
        mTintManager.setTintColor(activity.getResources().getColor(R.color.background_green));
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        // colorId reaches setTintColor unchanged, so it acts as a color value rather than a
        // resource id looked up as in setGreenStatusBar.
        StatusBarHelper mTintManager = new StatusBarHelper(activity);
        mTintManager.setTintEnabled(true);
        mTintManager.setTintColor(colorId);
    }
}
