/*
 * Gets a square head photo and uploads it, with Fragment and Activity versions of each entry point
 * launching identical intents. All helpers are static and share no state except the capture file
 * path, so the camera step and the later crop step must both resolve captureFile() to the same
 * place. showHeadImage is the last step: it shows the cropped bitmap and uploads the saved head
 * file if it exists.
 */
package com.zenlador.android.findjob.controller.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.network.Action;
import com.zenlador.android.findjob.module.network.FilePart;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.storage.AppFileManager;

import java.io.File;

/**
 * 头像：拍照或从相册选取，裁剪后显示并上传
 *
 * A photo taken with the camera is written to a file and comes back with REQUEST_IMPORT; the
 * caller then calls startImport to crop it. A picture chosen from the album is cropped at once.
 * Both crops come back with REQUEST_CROP, the square head image in the "data" extra.
 */
public class ResumeImportController {

    /** 拍照完成 */
    public static final int REQUEST_IMPORT = 100;
    /** 裁剪完成 */
    public static final int REQUEST_CROP = 200;

    /** 裁剪后的头像边长 */
    private static final int HEAD_SIZE = 200;

    /** 拍照临时文件名 */
    private static final String CAPTURE_FILE_NAME = "capture.jpg";

    // 拍照
    public static void captureImage(Fragment fragment) {
        // The camera writes the full photo into captureFile() through EXTRA_OUTPUT instead of
        // returning it, which is why startImport later reads that same file.
        fragment.startActivityForResult(captureIntent(), REQUEST_IMPORT);
    }

    public static void takePhoto(Activity activity) {
        activity.startActivityForResult(captureIntent(), REQUEST_IMPORT);
    }

    // 从相册选择
    public static void chooseImage(Fragment fragment) {
        // The album intent already carries crop extras, so its result skips REQUEST_IMPORT and
        // comes back directly as a crop.
        fragment.startActivityForResult(albumIntent(), REQUEST_CROP);
    }

    public static void pickFromAlbum(Activity activity) {
        activity.startActivityForResult(albumIntent(), REQUEST_CROP);
    }

    /**
     * 裁剪刚拍的照片
     */
    public static void startImport(Fragment fragment) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Points the crop at the file captureIntent told the camera to write, so this should run
        // only after a REQUEST_IMPORT result has come back.
        intent.setDataAndType(Uri.fromFile(captureFile()), "image/*");
        putCropExtras(intent);
        fragment.startActivityForResult(intent, REQUEST_CROP);
    }

    public static void startImport(Activity activity) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(captureFile()), "image/*");
        putCropExtras(intent);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Shows the head image rounded and uploads the saved head file; PhotoUploadCallback keeps the
     * returned photo id.
     */
    public static void showHeadImage(ImageView imageView, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Radius is half the width, e.g. 100 for a 200-pixel crop, which turns the square into a
        // circle; if rounding returns null the original bitmap is shown instead.
        Bitmap rounded = AppFileManager.toRoundedBitmap(bitmap, bitmap.getWidth() / 2);
        imageView.setImageBitmap(rounded != null ? rounded : bitmap);

        // Uploads head.jpg from the head image folder, a file this method does not write; it is
        // separate from the bitmap just displayed.
        String filePath = AppFileManager.getInstance().getImagePath("head.jpg", Action.ResponseType.IMAGE_HEAD);
        File file = new File(filePath);
        // Without the file the upload is skipped silently while the image is still shown.
        if (file.exists()) {
            ApiRequests.uploadFile(new PhotoUploadCallback(filePath), new FilePart[]{new FilePart(file)},
                    SearchParams.FILTER_58, UserSession.getUserId(), "", "");
        }
    }

    private static File captureFile() {
        // captureIntent and both startImport overloads call this, so they always resolve to the
        // same capture.jpg path.
        return new File(AppFileManager.getInstance().getImagePath(CAPTURE_FILE_NAME, Action.ResponseType.IMAGE_HEAD));
    }

    private static Intent captureIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile()));
        return intent;
    }

    private static Intent albumIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        putCropExtras(intent);
        return intent;
    }

    private static void putCropExtras(Intent intent) {
        intent.putExtra("crop", "true");
        // Aspect 1:1 with a 200x200 output (HEAD_SIZE) forces a square crop, and return-data asks
        // for the cropped bitmap in the result's data extra rather than in a file.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", HEAD_SIZE);
        intent.putExtra("outputY", HEAD_SIZE);
        intent.putExtra("return-data", true);
    }
}
