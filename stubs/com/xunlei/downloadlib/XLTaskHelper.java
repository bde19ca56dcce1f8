// Stand-in for the Xunlei download library: keeps the ids of running tasks; its stop step removes one.
package com.xunlei.downloadlib;

import com.xunlei.downloadlib.parameter.GetTaskId;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class XLTaskHelper {
    public final Set<Long> tasks = ConcurrentHashMap.newKeySet();

    public static void stopTask(XLTaskHelper helper, GetTaskId id) {
        helper.tasks.remove(id.taskId);
    }
}
