/*
 * Handles the result of a photo upload. On success it stores the returned file id as the photo
 * preference and renames the local file to the head-image path keyed by the MD5 hex digest of that
 * id. A failed result or a request error shows the failure toast.
 */
package com.zenlador.android.findjob.controller.photo;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.UploadFileResultDto;
import com.zenlador.android.findjob.module.storage.AppFileManager;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.network.Action;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.HashUtils;
import com.zenlador.android.findjob.util.ToastUtil;

import java.io.File;

final class PhotoUploadCallback extends SimpleTaskListener<Void, ModelResult> {

    final String filePath;

    PhotoUploadCallback(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void onResult( ModelResult result) {
        super.onResult(result);
        if (result != null && result.isSuccess()) {
            // A successful result's bean is cast to the upload result type, whose id is used for
            // the preference and the file name.
            UploadFileResultDto uploadFileResultDto = (UploadFileResultDto) result.getBean();
            PreferenceStore.getInstance().putString2("photo", uploadFileResultDto.getId());

            File file = new File(filePath);
            if (file.exists()) {
                // The new location is derived only from the id, so the head image can later be
                // found from the stored id.
                File fileNew = new File(AppFileManager.getInstance().getImagePath(
                        HashUtils.hexDigest(uploadFileResultDto.getId(), "MD5"),
                        Action.ResponseType.IMAGE_HEAD
                ));
                file.renameTo(fileNew);
            }
        } else {
            ToastUtil.showResource(R.string.faild);
        }
    }

    @Override
    public void onError( RequestHandle.ApiError apiError) {
        super.onError(apiError);
        ToastUtil.showResource(R.string.faild);
    }
}
