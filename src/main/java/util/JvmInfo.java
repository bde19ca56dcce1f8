package util;

import com.alibaba.fastjson2.util.JDKUtils;

public final class JvmInfo {
    // The running JVM's major version, e.g. 8 or 17.
    public static final int version = JDKUtils.JVM_VERSION;
}
