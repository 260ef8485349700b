package com.zenlador.android.findjob.controller.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.AsyncImageLoader;
import com.zenlador.android.findjob.util.BitmapUtils;

/**
 * Receives images from AsyncImageLoader for CompanyRedAdapter and sets each one on the ImageView
 * registered for its URL in the adapter's imageViews map. A URL with no registered view is
 * ignored, and a drawable that BitmapUtils cannot turn into a bitmap gives the default head icon
 * instead.
 */
class RedHeadImageCallback implements AsyncImageLoader.ImageLoadCallback {
    final CompanyRedAdapter adapter;

    RedHeadImageCallback(CompanyRedAdapter adapter2) {
        this.adapter = adapter2;
    }

    @Override
    public void onImageLoaded(Drawable drawble, String imageUrl) {
        ImageView imageV = (ImageView) this.adapter.imageViews.get(imageUrl);
        if (null != imageV) {
            Bitmap bitmap = BitmapUtils.drawableToBitmap(drawble);
            if (null != bitmap) {
                imageV.setImageBitmap(bitmap);
            } else {
                imageV.setImageResource(R.drawable.icon_head_image);
            }
        }
    }
}
