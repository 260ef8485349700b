/*
 * Bitmap helpers for scaling, cutting a round avatar from the center square, and drawing a
 * Drawable into a Bitmap. Each method returns null for a null input.
 */
package com.zenlador.android.findjob.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 图片处理：缩放、圆形头像、Drawable转Bitmap
 */
public class BitmapUtils {

    /**
     * 头像边长（像素）
     */
    public static final int HEAD_SIZE = 160;

    /**
     * 缩放图片到指定的高和宽。bitmap为null时返回null；目标尺寸不大于0时（视图尚未测量）返回原图。
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newHeight, int newWidth) {
        if (bitmap == null) {
            return null;
        }
        if (newHeight <= 0 || newWidth <= 0) {
            return bitmap;
        }
        // The arguments are given as height and then width here, but createScaledBitmap takes
        // width and then height. The final true asks for filtering while scaling.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * 生成圆形头像：取图片中间的正方形，裁成圆形，圆外透明。bitmap为null时返回null。
     */
    public static Bitmap createHeadBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Takes the largest centered square. For example, a 200x100 image gives size 100, left 50
        // and top 0, so columns 50 to 150 are kept.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;

        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Clears the new bitmap to transparent, so the area outside the circle stays see-through.
        canvas.drawARGB(0, 0, 0, 0);
        // The circle's color is only a mask: SRC_IN replaces it with the image's pixels.
        paint.setColor(0xff424242);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN只保留刚画的圆内的原图像素
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size),
                new Rect(0, 0, size, size), paint);
        return result;
    }

    /**
     * Drawable转Bitmap，没有固有尺寸的Drawable返回null
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap rather than drawing a new one.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Color and shape drawables often report -1 here; returning null avoids creating a
        // zero-sized bitmap.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, or the drawable would draw into its old bounds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
