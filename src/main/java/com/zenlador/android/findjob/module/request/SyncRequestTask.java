/*
 * Background step of a RequestHandle that runs an HTTP request for the first Action and returns
 * its ModelResult.
 */
package com.zenlador.android.findjob.module.request;

import com.zenlador.android.findjob.module.network.Action;
import com.zenlador.android.findjob.module.network.HttpRequestTask;
import com.zenlador.android.findjob.module.network.ModelResult;

/**
 * @desp : 异步请求网络
 */
public class SyncRequestTask extends RequestHandle<Action, Void, ModelResult> {

    /**
     * Holds the last result on the instance as well as returning it.
     */
    private ModelResult result = null;

    @Override
    protected ModelResult doInBackground(Action... params) throws Exception {
        // A null or empty argument array throws a plain Exception, which TaskCallable reports as
        // an unexpected error with message 5.
        if (params == null || params.length < 1) {
            throw new Exception();
        }
        try {
            result = new HttpRequestTask(params[0]).execute();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

    }

}
