// Stand-in for the customactivityoncrash library: its default error screen, whose details, restart
// and close buttons use the crash config of the starting intent.
package cat.ereza.customactivityoncrash.activity;

import android.app.Activity;
import android.os.Bundle;

import com.tornerix.android.gc.R;

import app.ui.listener.ActionClickListener;
import app.ui.listener.CrashActionListener;
import crash.CrashHelper;
import setup.ErrorDialogConfig;

public class DefaultErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash);
        ErrorDialogConfig config = CrashHelper.getConfig(getIntent());
        findViewById(R.id.details).setOnClickListener(new ActionClickListener(0, this));
        findViewById(R.id.restart).setOnClickListener(new CrashActionListener(this, config, 0));
        findViewById(R.id.close).setOnClickListener(new CrashActionListener(this, config, 1));
    }
}
