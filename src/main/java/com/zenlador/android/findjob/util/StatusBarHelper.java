/*
 * Colours the status bar for one Activity. The constructor prepares the window for the API level.
 * The setters record the wanted state and apply it, through setStatusBarColor on 5.0 and later or
 * through a view sized like the status bar on 4.4.
 */
package com.zenlador.android.findjob.util;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 状态栏着色。5.0及以上直接设置状态栏颜色；4.4把状态栏设为半透明，在其下方放一个同高的着色View，
 * 内容区留出状态栏的高度。4.4以下不支持，不做处理。需在setContentView之后创建。
 */
public class StatusBarHelper {

    private final Window window;
    private View tintView;
    private boolean tintEnabled;
    /**
     * Opaque black until setTintColor is called.
     */
    private int tintColor = 0xff000000;

    public StatusBarHelper(Activity activity) {
        window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The window must draw system bar backgrounds, and must not be translucent, for
            // setStatusBarColor to show.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            if (content != null && content.getChildAt(0) != null) {
                // Lets the first content view pad itself below the translucent status bar.
                content.getChildAt(0).setFitsSystemWindows(true);
            }
            tintView = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
            params.gravity = Gravity.TOP;
            tintView.setLayoutParams(params);
            // Hidden until setTintEnabled(true); below 4.4 no view is created and tintView stays
            // null.
            tintView.setVisibility(View.GONE);
            ((ViewGroup) window.getDecorView()).addView(tintView);
        }
    }

    /**
     * 是否给状态栏着色
     */
    public void setTintEnabled(boolean enabled) {
        tintEnabled = enabled;
        if (tintView != null) {
            tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        apply();
    }

    /**
     * 设置状态栏颜色（颜色值，不是资源id）
     */
    public void setTintColor(int color) {
        tintColor = color;
        if (tintView != null) {
            tintView.setBackgroundColor(color);
        }
        apply();
    }

    private void apply() {
        // On 5.0 and later the colour is set only while tint is enabled, so a colour given before
        // enabling is applied once setTintEnabled(true) runs; below 5.0 only the tint view shows
        // it.
        if (tintEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(tintColor);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the system dimension is missing, the height is 0 and the tint view shows nothing.
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
