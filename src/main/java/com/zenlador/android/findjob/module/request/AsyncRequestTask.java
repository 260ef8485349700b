/*
 * Background step of a RequestHandle that runs a multipart upload for the first Action and returns
 * its ModelResult.
 */
package com.zenlador.android.findjob.module.request;

import com.zenlador.android.findjob.module.network.Action;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.network.MultipartUploadTask;

/**
 * @desp : 异步上传
 */
public class AsyncRequestTask extends RequestHandle<Action, Integer, ModelResult> {

    @Override
    protected ModelResult doInBackground(Action... params) throws Exception {
        try {
            // Only params[0] is used; an empty array throws ArrayIndexOutOfBoundsException, which
            // is printed and rethrown like any other failure.
            return new MultipartUploadTask(params[0]).execute();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

    }

}
