/*
 * Robolectric tests for the roles of ChainedLoader and UiHelper, each picked by constructor
 * arguments or a kind number. The roles covered are a case-insensitive header-name cache, element
 * search and collection, running counters, a node queue and task chain, future results, an
 * in-place block multiply, frame timing, text and HTML writing of markup, permission splitting and
 * sheet inset handling. Each test builds its inputs directly and checks the outputs, often joined
 * into one string so a single assertion covers several values.
 */
package app.holder;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RelativePadding;

import app.ui.binding.UiHelper;
import buffer.*;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import frame.FrameTiming;
import graphics.InsetValues;
import insets.WindowInsetsInfo;
import markup.*;
import nodes.*;
import request.*;
import select.*;
import sheet.SheetInsetsState;
import support.QueueNode;
import tags.TagInfo;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class HolderDataJobsTest {
    @Test
    public void cachesBuffersByBestMatch() {
        // Kind 7 builds the name cache; Con is inserted last with index 0, and toString later
        // lists the names in index order.
        ChainedLoader cache = new ChainedLoader(7);
        cache.insertNode(1, "Content-Type");
        cache.insertNode(2, "Content-Length");
        cache.insertNode(0, "Con");
        // getBest takes bytes, an offset and a length: the 14 bytes from offset 2 spell
        // content-length in lower case and match index 2.
        assertEquals(2, cache.getBest("xxcontent-lengthyy".getBytes(), 2, 14).index);
        assertEquals(0, cache.getBest("Conx".getBytes(), 0, 4).index);
        // Conte and Contx both give null even though Con is a prefix of each, while Conx matches
        // Con.
        assertNull(cache.getBest("Conte".getBytes(), 0, 5));
        assertNull(cache.getBest("Contx".getBytes(), 0, 4));
        // String lookups ignore case, and getOrCreateNode for an unknown name returns a node with
        // index -1.
        assertEquals("1 2 -1", cache.getNode("content-TYPE").index + " " + cache.indexOf("CONTENT-LENGTH") + " " + cache.getOrCreateNode("new").index);
        assertEquals(1, cache.getIndex(new ByteArrayBuffer("Content-Type".getBytes(), 12)));
        // A ViewBuffer over xDate, which is not a cached name, unwraps to itself and has index -1.
        ViewBuffer other = new ViewBuffer("xDate".getBytes(), 1, 5);
        assertSame(other, cache.unwrap(other));
        assertEquals(-1, cache.getIndex(other));
        assertTrue(cache.toString().matches("CACHE\\[bufferMap=\\{.+},stringMap=\\{.+},index=\\[Con, Content-Type, Content-Length]]"));
    }

    @Test
    public void findsElementsAndCounts() {
        // The tree is div holding text t, span and p2, with span holding text u and p1.
        Element root = new Element("div"), span = new Element("span"), p1 = new Element("p"), p2 = new Element("p");
        root.appendChild(new Representation("t")).appendChild(span).appendChild(p2);
        span.appendChild(new Representation("u")).appendChild(p1);
        // The evaluator accepts p elements only when the root argument is the div.
        Evaluator isP = (r, e) -> r == root && e.tagName.equals("p");
        // p1 sits inside span, which precedes p2, so a depth-first search in document order finds
        // it first.
        assertSame(p1, new ChainedLoader(isP).findFirst(root, root));
        span.childNodes().remove(p1);
        // After p1 is removed, searching from span finds nothing.
        assertNull(new ChainedLoader(isP).findFirst(root, span));
        assertSame(p2, new ChainedLoader(isP).findFirst(root, root));
        // Kind 10 collects into the Elements list the attached nodes that the evaluator accepts.
        ChainedLoader collector = new ChainedLoader(root, new Elements(), isP, 10);
        for (Node node : Arrays.asList(root, span.childNodes().get(0), p2, p1)) collector.onNodeAttached(node, 0);
        // Only p2 and p1 match, and they are kept in the order attached; the div and the text node
        // are skipped.
        assertEquals(Arrays.asList(p2, p1), collector.payload);

        // Kind 8 counters: the expected numbers match a running total in payload (5-3=2, then
        // 2+4=6), its peak in binding (5, then 6) and a sum of positive inputs in extra (5, then
        // 9).
        ChainedLoader counters = new ChainedLoader(8);
        counters.record(5);
        counters.record(-3);
        assertEquals("5 2 5", counters.binding + " " + counters.payload + " " + counters.extra);
        counters.record(4);
        assertEquals("6 6 9", counters.binding + " " + counters.payload + " " + counters.extra);
    }

    @Test
    public void uiHelperDataMembers() throws Exception {
        // Kind 5 is a first-in first-out queue of QueueNode links, so the polls return a, then b,
        // then null once it is empty.
        UiHelper queue = new UiHelper(5);
        QueueNode a = new QueueNode(), b = new QueueNode(), c = new QueueNode();
        queue.enqueue(a);
        queue.enqueue(b);
        assertEquals(Arrays.asList(a, b, null), Arrays.asList(queue.poll(), queue.poll(), queue.poll()));
        // awaitPoll must wait until the other thread enqueues c.
        new Thread(() -> queue.enqueue(c)).start();
        assertSame(c, queue.awaitPoll());
        RequestTask t1 = new RequestTask(), t2 = new RequestTask();
        UiHelper chain = new UiHelper(5);
        // addTask chains tasks: the first becomes target and the second hangs from its next.
        chain.addTask(t1);
        chain.addTask(t2);
        assertTrue(chain.target == t1 && t1.next == t2);

        // Kind 3 wraps a future: a completed one yields its value, and a failed one reports
        // failure and keeps an ExecutionException in extra.
        assertEquals("x", new UiHelper(CompletableFuture.completedFuture("x"), null, 3).getResult());
        UiHelper failed = new UiHelper(CompletableFuture.failedFuture(new Exception()), null, 3);
        assertFalse(failed.isSuccessful());
        assertTrue(failed.extra instanceof ExecutionException);

        // Row n of the table holds n shifted left by 55 bits, followed by a zero word.
        long[][] table = new long[256][];
        for (int n = 0; n < 256; n++) table[n] = new long[] {(long) n << 55, 0};
        byte[] block = new byte[16], reduced = new byte[16];
        block[15] = 1;
        reduced[0] = (byte) 0xE1;
        // Kind 4 multiplies the 16-byte block in place using the table; with only the last byte
        // set to 1, the expected result has only its first byte set, to 0xE1.
        new UiHelper(null, table, 4).multiply(block);
        assertArrayEquals(reduced, block);

        FrameTiming timing = new FrameTiming();
        // configureTiming is expected to set minimum 40 and maximum 100, and the final
        // frameInterval of 32 reflects the Runnable's doubling.
        new UiHelper((Runnable) () -> timing.frameInterval *= 2, timing, 0).configureTiming();
        assertEquals("40 100 32", timing.minInterval + " " + timing.maxInterval + " " + timing.frameInterval);
    }

    /**
     * A depth-first walk that calls enter before a node's children and exit after them.
     */
    private static void walk(MarkupNode node, int depth, UiHelper hook) {
        hook.enter(node, depth);
        for (Node child : node.childNodes()) walk((MarkupNode) child, depth + 1, hook);
        hook.exit(node, depth);
    }

    @Test
    public void writesMarkupAndSplitsPermissionsAndInsets() {
        MarkupElement div = new MarkupElement(new TagInfo("div", true)), p = new MarkupElement(new TagInfo("p", true));
        MarkupElement span = new MarkupElement(new TagInfo("span", false));
        // The div holds the text " Hello  <world>", p with "a & b", the text "tail" and span with
        // é.
        div.appendChild(new MarkupText(" Hello  <world>")).appendChild(p).appendChild(new MarkupText("tail")).appendChild(span);
        p.appendChild(new MarkupText("a & b"));
        span.appendChild(new MarkupText("\u00e9"));
        StringBuilder text = new StringBuilder(), html = new StringBuilder();
        // Kind 15 writes plain text: whitespace runs collapse and the edges are trimmed, block p
        // adds one space on each side of its text, and inline span adds none.
        walk(div, 0, new UiHelper(text, null, 15));
        assertEquals("Hello <world> a & b tail\u00e9", text.toString());
        OutputOptions options = new OutputOptions();
        options.charset = StandardCharsets.US_ASCII;
        // With an ASCII charset the HTML writer escapes <, > and &, keeps whitespace as given and
        // writes é as a numeric character reference.
        walk(div, 0, new UiHelper(html, options));
        assertEquals("<div> Hello  &lt;world&gt;<p>a &amp; b</p>tail<span>&#233;</span></div>", html.toString());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String x = "android.permission.";
        // The expected split puts CAMERA and POST_NOTIFICATIONS in the normal list, and
        // SYSTEM_ALERT_WINDOW and ACCESS_BACKGROUND_LOCATION in the special list.
        PermissionRequest request = new UiHelper(activity).getPermissionRequest(x + "CAMERA", x + "SYSTEM_ALERT_WINDOW", x + "POST_NOTIFICATIONS", x + "ACCESS_BACKGROUND_LOCATION");
        assertEquals("[CAMERA, POST_NOTIFICATIONS][SYSTEM_ALERT_WINDOW, ACCESS_BACKGROUND_LOCATION]",
                (request.normalPermissions.toString() + request.specialPermissions).replace(x, ""));

        View view = new View(activity);
        view.setLayoutParams(new MarginLayoutParams(10, 10));
        view.setPadding(1, 2, 3, 4);
        BottomSheetBehavior sheet = new BottomSheetBehavior();
        // The flags request bottom and left padding and a left margin from system insets, with a
        // peek height of 100.
        sheet.paddingBottomSystemWindowInsets = sheet.paddingLeftSystemWindowInsets = sheet.marginLeftSystemWindowInsets = true;
        sheet.peekHeight = 100;
        SheetInsetsState state = new SheetInsetsState();
        state.behavior = sheet;
        state.useGestureInsets = true;
        WindowInsetsInfo insets = new WindowInsetsInfo();
        insets.byType[0] = new InsetValues(5, 30, 6, 40);
        insets.byType[5] = new InsetValues(0, 0, 0, 50);
        // The expected values follow the sums: left padding 7+5=12 and bottom padding 9+40=49 from
        // RelativePadding plus the type 0 insets; right padding keeps its 3, the left margin takes
        // 5, the top margin stays 0, and peek height 100 grows by the gesture bottom of 50 to 150.
        new UiHelper(state, new RelativePadding(7, 8, 9), 0).onApplyInsets(view, insets);
        MarginLayoutParams m = (MarginLayoutParams) view.getLayoutParams();
        assertEquals("12 3 49 5 0 150", view.getPaddingLeft() + " " + view.getPaddingRight() + " " + view.getPaddingBottom() + " "
                + m.leftMargin + " " + m.topMargin + " " + sheet.effectivePeekHeight);
    }
}
