package setup;

import android.app.Activity;

import java.io.Serializable;

// The crash screens' settings, carried in their starting intent: the screen a restart opens.
public class ErrorDialogConfig implements Serializable {
    public Class<? extends Activity> restartActivityClass;
}
