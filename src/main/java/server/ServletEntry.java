package server;

import java.util.HashMap;

import servlet.ServletEnvironment;

/** Something a handler holds, with its init parameters (null when none). */
public class ServletEntry {
    public HashMap initParams;
    public Handler handler;

    public static final class Handler {
        public ServletEnvironment servletContext;
    }
}
