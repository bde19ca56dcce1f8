/*
 * Turns one payload into another, given that request's options.
 */
package manager;

import model.Payload;

public interface ManagerFactory {
    Payload transform(Payload payload, RequestOptions options);
}
