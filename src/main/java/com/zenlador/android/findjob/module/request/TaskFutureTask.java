/*
 * Wraps a RequestHandle's callable. Its done hook runs once the callable finishes or is cancelled
 * and sends message 1 with the result, or message 3 on cancellation, to RequestHandle.handler.
 * When TaskCallable has already marked the task UNEXPECTED it sends nothing, because an error
 * message was already posted.
 */
package com.zenlador.android.findjob.module.request;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Task's wrapper to {@link FutureTask} class.
 */
class TaskFutureTask extends FutureTask {

    final RequestHandle task;

    TaskFutureTask(RequestHandle task, Callable callable) {
        super(callable);
        this.task = task;
    }

    @Override
    protected void done() {
        Object r = null;

        if (task.status != RequestHandle.TaskStatus.UNEXPECTED) {
            try {
                // get() returns at once because done runs after completion; an interrupt leaves r
                // null, and message 1 is still posted with null.
                r = get();
            } catch (InterruptedException e) {
            } catch (ExecutionException e) {
                // TaskCallable catches Exception around doInBackground, so this mostly carries
                // throwables raised outside that block or Errors, rethrown as RuntimeException.
                throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
            } catch (CancellationException e) {
                // cancelled
                RequestHandle.handler.obtainMessage(3, new RequestHandle.TaskMessage(task, (Object[]) null))
                        .sendToTarget();
                return;
            } catch (Throwable t) {
                throw new RuntimeException("An error occured while executing doInBackground()", t);
            }
            // post result
            RequestHandle.handler.obtainMessage(1, new RequestHandle.TaskMessage(task, r))
                    .sendToTarget();
        }
    }
}
