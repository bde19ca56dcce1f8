package app.request;

import app.result.ResultCallback;
import app.tasks.SwitchRunnable;

import com.tornerix.android.tv.App;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * An HTTP callback that hands a failed call's message to its result callback on the main thread.
 */
public final class FailureNotifier implements Callback {
    public final ResultCallback callback;

    public FailureNotifier(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        App.post(new SwitchRunnable(this, e, 20));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        response.close();
    }
}
