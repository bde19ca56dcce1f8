/*
 * Holds one mutable url string, which stays null until assigned.
 */
package app.config;

public class ConfigDefaults {
    public String url;
}
