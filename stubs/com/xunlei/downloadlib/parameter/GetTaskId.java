// Stand-in for the Xunlei download library: the id of one download task.
package com.xunlei.downloadlib.parameter;

public class GetTaskId {
    public final long taskId;

    public GetTaskId(long taskId) {
        this.taskId = taskId;
    }
}
