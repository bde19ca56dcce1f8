// Stand-in for the TVBus engine: no stream engine; its start step only marks the core running.
package com.tvbus.engine;

public class TVCore {
    public volatile boolean running;

    public static void start(TVCore core) {
        core.running = true;
    }
}
