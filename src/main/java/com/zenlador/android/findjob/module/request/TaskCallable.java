/*
 * Runs a task's work on a worker thread. It lowers the thread to background priority and calls the
 * owning task's doInBackground with this worker's params. Failures become handler messages, 4 for
 * a connect timeout, 6 for ReportException and 5 for anything else, and each marks the task
 * UNEXPECTED and returns null.
 */
package com.zenlador.android.findjob.module.request;

import com.zenlador.android.findjob.module.crash.ReportException;

import org.apache.http.conn.ConnectTimeoutException;

class TaskCallable extends RequestHandle.TaskWorker {

    final RequestHandle task;

    TaskCallable(RequestHandle task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        Object r = null;
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        try {
            r = task.doInBackground(this.params);
        } catch (ConnectTimeoutException e) {
            // timeout
            RequestHandle.handler.obtainMessage(4, new RequestHandle.TaskMessage(task, (Object[]) null))
                    .sendToTarget();
            // The status is set after posting; TaskFutureTask.done checks UNEXPECTED so it does
            // not post a result message as well.
            task.status = RequestHandle.TaskStatus.UNEXPECTED;
        } catch (ReportException e) {
            // bad request
            RequestHandle.handler.obtainMessage(6, new RequestHandle.TaskMessage(task, (Object[]) null))
                    .sendToTarget();
            // ConnectTimeoutException and ReportException must stay ahead of the general Exception
            // clause, or their specific messages would never be sent.
            task.status = RequestHandle.TaskStatus.UNEXPECTED;
        } catch (Exception e) {
            // unexpected error
            RequestHandle.handler.obtainMessage(5, new RequestHandle.TaskMessage(task, (Object[]) null))
                    .sendToTarget();
            task.status = RequestHandle.TaskStatus.UNEXPECTED;
        }
        return r;
    }
}
