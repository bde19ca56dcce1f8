/*
 * Robolectric tests for ChainedLoader downloads served by a MockWebServer, and for one-step
 * SwitchRunnable and DeferredTask jobs picked by kind. The download helper enqueues one response
 * and starts a load. It then idles the main looper and polls the shared record got for up to 250
 * rounds of 20 ms, returning as soon as a File or an error String arrives. Because got and cb are
 * shared, each download clears got first.
 */
package app.holder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.TelephonyManager;

import app.tasks.SwitchRunnable;

import com.tornerix.quickjs.crawler.Spider;
import com.tvbus.engine.TVCore;
import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.GetTaskId;

import download.DownloadCallback;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import okhttp3.mockwebserver.*;
import okio.Buffer;

import org.chromium.net.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    @Rule public MockWebServer server = new MockWebServer();
    /**
     * Ten thousand zero bytes serve as the body of every download.
     */
    private final byte[] body = new byte[10000];
    private final List<Object> got = new ArrayList<>();
    /**
     * Progress is recorded as an Integer, success as the File and failure as "error " plus the
     * message, so download can tell the outcome by its type.
     */
    private final DownloadCallback cb = new DownloadCallback() {
        public void progress(int percent) { got.add(percent); }
        public void success(File file) { got.add(file); }
        public void error(String message) { got.add("error " + message); }
    };

    private Object download(MockResponse response, File file) throws Exception {
        got.clear();
        server.enqueue(response);
        new ChainedLoader(server.url("/f").toString(), file, cb).load();
        // The wait lasts about five seconds at most; idling runs any callbacks queued on the main
        // looper, so results posted there reach got.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Object last = got.isEmpty() ? null : got.get(got.size() - 1);
            // Integers are progress and keep the loop going; a File or a String ends the wait.
            if (last instanceof File || last instanceof String) return last;
            Thread.sleep(20);
        }
        // A timeout fails with everything recorded so far.
        throw new AssertionError(got);
    }

    private byte[] read(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void downloadsWithAndWithoutLengthFailsAndSkips() throws Exception {
        File file = new File(tmp.getRoot(), "d/a.bin");
        assertEquals(file, download(new MockResponse().setBody(new Buffer().write(body)), file));
        // The entry just before the File must be a final progress of 100.
        assertEquals(100, got.get(got.size() - 2));
        assertArrayEquals(body, read(file));
        file.delete();
        // A chunked body in 1000-byte chunks has no Content-Length, yet the same bytes must still
        // arrive.
        assertEquals(file, download(new MockResponse().setChunkedBody(new Buffer().write(body), 1000), file));
        assertArrayEquals(body, read(file));
        // Dropping the connection mid-body must end in an error entry rather than a File.
        Object last = download(new MockResponse().setBody(new Buffer().write(body))
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY), new File(tmp.getRoot(), "c.bin"));
        assertTrue(last.toString().startsWith("error "));
        // A 404 must report the status code and reason phrase as the message.
        assertEquals("error 404 Client Error", download(new MockResponse().setResponseCode(404).setBody("gone"), file));

        File skipped = new File(tmp.getRoot(), "s.bin");
        // A file: URL with no callback must not produce a file.
        new ChainedLoader("file:///sdcard/x", skipped, null).load();
        assertFalse(skipped.exists());
        server.enqueue(new MockResponse().setBody("sync"));
        // With a null callback the file is read right after load returns, so this load is expected
        // to finish synchronously.
        new ChainedLoader(server.url("/s").toString(), file, null).load();
        assertEquals("sync", new String(read(file)));
        // There are five requests: the four downloads plus this one, while the file: load never
        // reached the server.
        assertEquals(5, server.getRequestCount());
    }

    @Test
    public void savesBytesAndRunsEngineSteps() throws Exception {
        File file = new File(tmp.getRoot(), "m/n/o.txt");
        // Writing shorter bytes over a longer file must leave only the new bytes, so the write
        // truncates.
        new SwitchRunnable(file, "longer text".getBytes(), 22).run();
        new SwitchRunnable(file, "new".getBytes(), 22).run();
        assertEquals("new", new String(read(file)));

        XLTaskHelper helper = new XLTaskHelper();
        helper.tasks.addAll(Arrays.asList(5L, 6L));
        // Kind 99 with a task id removes just that id from the helper's task set.
        new SwitchRunnable(helper, new GetTaskId(5), 99).run();
        assertEquals(Set.of(6L), helper.tasks);
        TVCore core = new TVCore();
        // Kind 19 starts the TVCore and kind 9 destroys a Spider; kind 18 run twice on the search
        // holder must call its callback only once.
        new DeferredTask(19, core).run();
        assertTrue(core.running);
        int[] calls = new int[2];
        new DeferredTask(9, new Spider() {
            public void destroy() { calls[0]++; }
        }).run();
        search.LiveSearchHolder search = new search.LiveSearchHolder(() -> ++calls[1]);
        new DeferredTask(18, search).run();
        new DeferredTask(18, search).run();
        assertArrayEquals(new int[] {1, 1}, calls);

        TelephonyManager manager = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // The shadow supplies the operator code that kind 21 is expected to copy into the bridge.
        shadowOf(manager).setNetworkOperator("46001");
        AndroidTelephonyManagerBridge bridge = new AndroidTelephonyManagerBridge(manager);
        new DeferredTask(21, bridge).run();
        assertEquals("46001", bridge.networkOperator);
        ProxyChangeListener proxy = new ProxyChangeListener();
        System.setProperty("http.proxyHost", "proxy.lan");
        // Kind 11 reads the proxy host property; with no port property set the expected result
        // ends in :80, and the property is cleared afterward so later code sees none.
        new DeferredTask(11, proxy).run();
        System.clearProperty("http.proxyHost");
        assertEquals("proxy.lan:80", proxy.proxy);
    }
}
