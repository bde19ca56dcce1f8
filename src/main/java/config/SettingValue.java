package config;

/**
 * The value found for a setting key.
 */
public class SettingValue {}
