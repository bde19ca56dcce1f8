package resource;

import java.security.MessageDigest;

public interface Resource {
    // Adds the value to the cache key digest.
    void update(byte[] keyBytes, Object value, MessageDigest digest);
}
