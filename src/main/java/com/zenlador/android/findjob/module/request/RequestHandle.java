/*
 * Base class for network tasks, in the style of AsyncTask. Subclasses implement doInBackground.
 * executeTask moves status from PENDING to RUNNING and hands the future to one shared pool.
 * TaskHandler on the main thread then turns each posted message into the matching TaskListener
 * call, so listeners always run on the UI thread. The pool and the handler are static and shared
 * by all tasks.
 */
package com.zenlador.android.findjob.module.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 网络任务基类
 *
 * doInBackground runs on a pool thread through TaskCallable and TaskFutureTask; its result,
 * progress and errors are posted to the main-thread handler, which calls the TaskListener there.
 * Messages: 1 result, 2 progress, 3 cancelled, 4 timeout, 5 unexpected error, 6 bad request.
 */
public abstract class RequestHandle<Params, Progress, Result> {

	private static final int MESSAGE_POST_RESULT = 1;
	private static final int MESSAGE_POST_PROGRESS = 2;
	private static final int MESSAGE_POST_CANCEL = 3;
	private static final int MESSAGE_POST_TIMEOUT = 4;
	private static final int MESSAGE_POST_ERROR = 5;
	private static final int MESSAGE_POST_BAD_REQUEST = 6;

	private static final int CORE_POOL_SIZE = 5;
	private static final int MAXIMUM_POOL_SIZE = 128;
	private static final int KEEP_ALIVE = 1;

	/**
	 * Holds at most 10 waiting tasks. Once the 5 core threads are busy, new tasks queue here, and
	 * only when the queue is full are extra threads started, up to 128.
	 */
	private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(10);

	/**
	 * Extra threads above the core five stop after one idle second.
	 */
	private static final Executor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
			TimeUnit.SECONDS, workQueue, new TaskThreadFactory());

	/**
	 * 主线程回调
	 */
	static final Handler handler = new TaskHandler();

	/**
	 * 网络请求错误类型
	 */
	public enum ApiError {
		/** 连接超时 */
		TIMEOUT,
		/** 错误请求 */
		BAD_REQUEST,
		/** 未知错误 */
		UNEXPECTED
	}

	/**
	 * UNEXPECTED is set by TaskCallable after it has posted an error, so that TaskFutureTask posts
	 * no result.
	 */
	enum TaskStatus {
		PENDING, RUNNING, FINISHED, UNEXPECTED
	}

	/**
	 * Volatile because it is written on the calling thread, the pool thread and the main thread.
	 */
	volatile TaskStatus status = TaskStatus.PENDING;

	private final TaskWorker<Params, Result> worker;
	private final TaskFutureTask future;

	/**
	 * Stays null if setTaskListener was never called; every callback checks for null before use.
	 */
	private TaskListener listener;

	public RequestHandle() {
		worker = new TaskCallable(this);
		future = new TaskFutureTask(this, worker);
	}

	protected abstract Result doInBackground(Params... params) throws Exception;

	public void setTaskListener(TaskListener<?, ?> listener) {
		this.listener = listener;
	}

	/**
	 * Starts the task on the pool; the listener's onStart runs first, on the calling thread. A
	 * task runs only once: a second call (ApiRequests retrying a pending action that has already
	 * gone, when two device registrations answer) does nothing.
	 */
	public final RequestHandle<Params, Progress, Result> executeTask(Params... params) {
		// Any state other than PENDING (running, finished or unexpected) ends the call, so a
		// handle runs at most once.
		if (status != TaskStatus.PENDING) {
			return this;
		}
		status = TaskStatus.RUNNING;
		if (listener != null) {
			// Called synchronously before the work is queued, so onStart always comes before any
			// result or error callback.
			listener.onStart();
		}
		// Set before execute, so the worker sees these params when the pool runs it.
		worker.params = params;
		executor.execute(future);
		return this;
	}

	public final boolean cancel(boolean mayInterruptIfRunning) {
		return future.cancel(mayInterruptIfRunning);
	}

	public final boolean isCancelled() {
		return future.isCancelled();
	}

	protected final void publishProgress(Progress... values) {
		// Progress published after cancel is dropped rather than delivered.
		if (!isCancelled()) {
			handler.obtainMessage(MESSAGE_POST_PROGRESS, new TaskMessage<Progress>(this, values)).sendToTarget();
		}
	}

	@SuppressWarnings("unchecked")
	private void finish(Result result) {
		// Set even when there is no listener, so the task still counts as done.
		status = TaskStatus.FINISHED;
		if (listener != null) {
			listener.onResult(result);
			listener.onFinish();
		}
	}

	@SuppressWarnings("unchecked")
	private void progress(Object[] values) {
		if (listener != null) {
			listener.onProgress(values);
		}
	}

	private void cancelled() {
		// A cancelled task gets onFinish without onResult.
		status = TaskStatus.FINISHED;
		if (listener != null) {
			listener.onFinish();
		}
	}

	private void error(ApiError error) {
		if (listener != null) {
			// onError is always followed by onFinish, just like onResult.
			listener.onError(error);
			listener.onFinish();
		}
	}

	/**
	 * The work handed to the pool: doInBackground with the params given to executeTask.
	 */
	static abstract class TaskWorker<Params, Result> implements Callable<Result> {
		/**
		 * Filled by executeTask just before the task is queued.
		 */
		Params[] params;
	}

	/**
	 * A task with the data posted for it.
	 */
	static class TaskMessage<Data> {
		final RequestHandle task;
		final Data[] data;

		TaskMessage(RequestHandle task, Data... data) {
			this.task = task;
			this.data = data;
		}
	}

	private static class TaskHandler extends Handler {

		TaskHandler() {
			super(Looper.getMainLooper());
		}

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			// Every message type is expected to carry a TaskMessage; the switch reads its task for
			// each case.
			TaskMessage message = (TaskMessage) msg.obj;
			switch (msg.what) {
			case MESSAGE_POST_RESULT:
				// Only the first element carries the result; a null data array gives a null
				// result.
				message.task.finish(message.data == null ? null : message.data[0]);
				break;
			case MESSAGE_POST_PROGRESS:
				message.task.progress(message.data);
				break;
			case MESSAGE_POST_CANCEL:
				message.task.cancelled();
				break;
			case MESSAGE_POST_TIMEOUT:
				message.task.error(ApiError.TIMEOUT);
				break;
			case MESSAGE_POST_ERROR:
				message.task.error(ApiError.UNEXPECTED);
				break;
			case MESSAGE_POST_BAD_REQUEST:
				message.task.error(ApiError.BAD_REQUEST);
				break;
			default:
				break;
			}
		}
	}
}
