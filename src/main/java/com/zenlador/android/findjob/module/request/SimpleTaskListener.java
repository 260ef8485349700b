/*
 * Adapter that implements every TaskListener callback as an empty method, so a subclass overrides
 * only the callbacks it needs.
 */
package com.zenlador.android.findjob.module.request;

/**
 * 接口回调
 */
public abstract class SimpleTaskListener<Progress, ModelResult> implements TaskListener<Progress, ModelResult> {

	public SimpleTaskListener() {
	}

	public void onStart() {
	}

	public void onResult(ModelResult result) {
	}

	public void onFinish() {
	}

	public void onProgress(Progress... values) {
	}

	public void onError(RequestHandle.ApiError error) {
	}

}
