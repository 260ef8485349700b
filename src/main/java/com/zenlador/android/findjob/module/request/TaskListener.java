/*
 * Callbacks through which a request task reports start, error, result, progress values and finish.
 */
package com.zenlador.android.findjob.module.request;

/**
 * 接口回调
 */
public interface TaskListener<Progress, Result> {

	public void onStart();

	public void onError(RequestHandle.ApiError error);

	public void onResult(Result result);

	public void onProgress(Progress... values);

	public void onFinish();
}
