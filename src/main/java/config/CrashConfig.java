package config;

import setup.ErrorDialogConfig;

// The crash config as the app's own crash screen names it.
public class CrashConfig extends ErrorDialogConfig {
}
