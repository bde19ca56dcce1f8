/*
 * Bundles several unrelated jobs into one class, chosen by the constructor, which sets kind and
 * fills the three untyped fields binding, payload and extra. With kind 8 the fields are three
 * counters updated by record. Other kinds from the int constructor build a string cache used by
 * insertNode, getBest, getNode, indexOf, unwrap and getIndex. Further modes drive a slider or list
 * dialog (show, then initView, then initEvent), download a URL to a file (load, downloadFile,
 * downloadTo), or search elements with an evaluator (findFirst, onNodeAttached). Each method casts
 * the fields to what its mode stores, so calling it on an instance built for another mode fails
 * with a cast or null error.
 */
package app.holder;

import trie.StringTrie;
import trie.TrieNode;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import buffer.AbstractBuffer;
import buffer.Buffer;
import buffer.ByteArrayBuffer;
import buffer.CachedBuffer;
import buffer.ViewBuffer;

import com.tornerix.android.gc.R;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.activity.SettingCustomActivity;
import com.tornerix.android.tv.ui.activity.SettingDanmuActivity;
import com.tornerix.android.tv.ui.adapter.DisplayAdapter;
import com.tornerix.android.tv.ui.custom.CustomRecyclerView;
import com.github.catvod.utils.FileUtil;
import com.google.android.material.slider.Slider;

import databinding.RecyclerBinding;
import app.ui.binding.SliderBinding;

import decoration.SpaceItemDecoration;

import dialog.DialogBuilder;

import download.DownloadCallback;
import download.DownloadRunnable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

import net.HttpClient;

import nodes.Element;
import nodes.Node;

import progress.ProgressRunnable;

import select.Elements;
import select.Evaluator;
import select.NodeVisitor;

import setting.Setting;

import slider.SliderView;

import util.ViewUtil;

import widget.AppDialog;
import widget.FailureTask;

import okhttp3.Response;

public class ChainedLoader implements NodeVisitor {
    /**
     * Selects the branch in show, initView, initEvent and toString; it also records which
     * constructor built the instance.
     */
    public int kind;
    /**
     * Holds the buffer-to-entry map, the maximum counter, the dialog view binding, the target file
     * or the search root, depending on the mode.
     */
    public Object binding;
    /**
     * Holds the string trie, the running total, the adapter or activity, the download URL, or the
     * found element or collected Elements.
     */
    public Object payload;
    /**
     * Holds the id-indexed entry list, the positive-delta sum, the dialog, the download callback
     * or the evaluator.
     */
    public Object extra;

    public ChainedLoader() {
        // Leaves all three fields null with kind 4.
        this(4, 0);
    }

    public ChainedLoader(int type) {
    	this.kind = type;
        // Every type except 8 gets the cache structures; ignoreCase lets getBest also accept each
        // node's other-case characters.
        if (type != 8) {
            binding = new HashMap<>();
            StringTrie trie = new StringTrie();
            trie.ignoreCase = true;
            payload = trie;
            extra = new ArrayList<>();
            return;
        }
        // For record: binding is the highest total, payload the running total, extra the sum of
        // positive deltas.
        binding = new AtomicLong();
        payload = new AtomicLong();
        extra = new AtomicLong();
    }

    /**
     * Only kind is set; the second argument is ignored and the fields stay null.
     */
    public ChainedLoader(int type, int unused) {
        this.kind = type;
    }

    public ChainedLoader(SettingCustomActivity activity) {
        kind = 1;
        payload = new DisplayAdapter();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_display, null, false);
        CustomRecyclerView recycler = (CustomRecyclerView) ViewUtil.findChildViewById(R.id.recycler, view);
        // A missing view fails at once with the resource name instead of a later null error on the
        // recycler.
        if (recycler == null) {
            String resourceName = view.getResources().getResourceName(R.id.recycler);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new RecyclerBinding((LinearLayout) view, recycler, 2);
        // The dialog wraps the inflated root; initView shows it only when the adapter has items.
        extra = new DialogBuilder(activity).setView(((RecyclerBinding) binding).root).create();
    }

    public ChainedLoader(SettingDanmuActivity activity) {
        kind = 0;
        payload = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_danmu_size, null, false);
        Slider slider = (Slider) ViewUtil.findChildViewById(R.id.slider, view);
        if (slider == null) {
            String resourceName = view.getResources().getResourceName(R.id.slider);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The frame is the dialog content; show makes its window transparent before displaying it.
        binding = new SliderBinding((FrameLayout) view, slider, 3);
        extra = new DialogBuilder(activity).setView(((SliderBinding) binding).frame).create();
    }

    /**
     * Stores the values as given without checking their types; later casts depend on them matching
     * kind.
     */
    public ChainedLoader(Object binding, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * A null callback makes load run the download on the calling thread and suppresses all
     * progress, success and failure posts.
     */
    public ChainedLoader(String url, File file, DownloadCallback callback) {
        this.kind = 3;
        this.payload = url;
        this.binding = file;
        this.extra = callback;
    }

    /**
     * findFirst fills binding and payload for each search.
     */
    public ChainedLoader(Evaluator evaluator) {
        this.kind = 10;
        this.binding = null;
        this.payload = null;
        this.extra = evaluator;
    }

    // Looks up the best-matching cached entry for the given bytes in the string trie.
    public final CachedBuffer getBest(byte[] bytes, int offset, int length) {
        StringTrie trie = (StringTrie) payload;
        TrieNode node = trie.root;
        int pos = 0;
        // Position inside the current node's chars; -1 means a node boundary, where the next byte
        // must select a child.
        int charIndex = -1;
        outer: while (true) {
            if (pos < length) {
                char c = (char) bytes[offset + pos];
                if (charIndex == -1) {
                    TrieNode[] children = node.children;
                    TrieNode child;
                    if (children == null) {
                        child = null;
                    } else {
                        // Children are bucketed by c % width; entries sharing a bucket are chained
                        // through next and tried in the loop below.
                        child = children[c % trie.width];
                    }
                    // Past the first byte a missing child ends the walk at the last completed
                    // node, giving its value. E.g. with an entry for "abc", the bytes "abcd" stop
                    // at the missing child for 'd' and return the "abc" entry.
                    if (child == null && pos > 0) {
                        break;
                    }
                    node = child;
                    charIndex = 0;
                }
                for (; node != null; node = node.next) {
                    char[] chars = node.chars;
                    if (chars[charIndex] == c
                            || trie.ignoreCase && node.otherCaseChars[charIndex] == c) {
                        charIndex++;
                        if (charIndex == chars.length) {
                            charIndex = -1;
                        }
                        pos++;
                        continue outer;
                    }
                    // Only the first character of a node is tried against siblings; a mismatch
                    // further in ends the walk with no result.
                    if (charIndex > 0) {
                        break;
                    }
                }
            } else if (charIndex <= 0 && (node == null || node.key != null)) {
                break;
            }
            // Any other exit, such as no matching child at the first byte, yields null.
            node = null;
            break;
        }
        if (node != null) {
            return (CachedBuffer) node.getValue();
        }
        return null;
    }

    /**
     * Gives the list index of the cached entry for a buffer, or -1 when unwrap finds none.
     */
    public final int getIndex(Buffer node) {
        if (node instanceof CachedBuffer) {
            return ((CachedBuffer) node).index;
        }
        Buffer buffer = unwrap(node);
        if (buffer != null && buffer instanceof CachedBuffer) {
            return ((CachedBuffer) buffer).index;
        }
        return -1;
    }

    public final CachedBuffer insertNode(int id, String str) {
        CachedBuffer node = new CachedBuffer(str, id);
        ((HashMap) binding).put(node, node);
        ((StringTrie) payload).insert(node, str);
        // Pads the list with nulls until id is a valid index; e.g. size 2 and id 4 add three
        // nulls, giving size 5. A negative id fails on the get below.
        while (id - ((ArrayList) extra).size() >= 0) {
            ((ArrayList) extra).add(null);
        }
        // An entry already at id is kept; other entries stay at their ids.
        if (((ArrayList) extra).get(id) == null) {
            ((ArrayList) extra).set(id, node);
        }
        return node;
    }

    public final Buffer unwrap(Buffer value) {
        if (value instanceof CachedBuffer) {
            return value;
        }
        // A map hit returns the cached entry in place of the given buffer.
        ByteArrayBuffer result = (CachedBuffer) ((HashMap) binding).get(value);
        if (result == null) {
            if (value instanceof ViewBuffer) {
                return value;
            }
            AbstractBuffer source = (AbstractBuffer) value;
            // Uncached buffers other than view buffers are wrapped in a new ByteArrayBuffer over
            // the source array, of length end - start.
            result = new ByteArrayBuffer(source.array(), source.end - source.start);
        }
        return result;
    }

    public final void show() {
        switch (kind) {
            // The danmu dialog is shown before its views are filled; other kinds leave showing to
            // initView.
            case 0:
                ((AppDialog) extra).getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                ((AppDialog) extra).show();
                initView();
                initEvent();
                return;
            default:
                initView();
                initEvent();
                return;
        }
    }

    // Depth-first walk from start, stopping at the first element the evaluator matches under root.
    public final Element findFirst(Element root, Element start) {
        // The evaluator compares each candidate against this root; payload is cleared so a miss
        // returns null.
        this.binding = root;
        payload = null;
        Node node = start;
        int depth = 0;
        while (node != null) {
            boolean isElement = node instanceof Element;
            int tailResult = 1;
            int result;
            if (isElement) {
                Element element = (Element) node;
                if (((Evaluator) extra).matches((Element) this.binding, element)) {
                    payload = element;
                    result = 5;
                } else {
                    result = 1;
                }
            } else {
                result = 1;
            }
            if (result == 5) {
                break;
            }
            // Descends to the first child; depth counts levels below start, so the climb below
            // never rises above it.
            if (result == 1 && node.childNodeSize() > 0) {
                node = node.childNodes().get(0);
                depth++;
                continue;
            }
            // Climbs until an ancestor has a next sibling. Siblings of start are never visited:
            // with start holding children A (with child B) and C, the order is start, A, B, C,
            // then the walk stops back at start.
            while (node.nextSibling() == null && depth > 0) {
                if (result == 1 || result == 2) {
                    result = 1;
                }
                Node parent = node.parentNode;
                depth--;
                if (result == 4) {
                    node.remove();
                }
                node = parent;
                result = 1;
            }
            if (result != 1 && result != 2) {
                tailResult = result;
            }
            if (node == start) {
                break;
            }
            Node next = node.nextSibling();
            if (tailResult == 4) {
                node.remove();
            }
            node = next;
        }
        return (Element) payload;
    }

    public final void initEvent() {
        switch (kind) {
            case 0:
                {
                    // Both listeners get this instance; other kinds register nothing.
                    SliderView slider = ((SliderBinding) this.binding).slider;
                    ValueChangeListener listener = new ValueChangeListener(3, this);
                    slider.changeListeners.add(listener);
                    ((SliderBinding) this.binding).slider
                            .setOnKeyListener(new KeyEventListener(3, this));
                    return;
                }
            default:
                return;
        }
    }

    public final void initView() {
        switch (kind) {
            case 0:
                ((SliderBinding) this.binding).slider.setValue(Setting.getDanmuSize());
                return;
            default:
                {
                    ((RecyclerBinding) this.binding).recycler.setAdapter((DisplayAdapter) payload);
                    ((RecyclerBinding) this.binding).recycler.setHasFixedSize(true);
                    ((RecyclerBinding) this.binding).recycler.setItemAnimator(null);
                    ((RecyclerBinding) this.binding).recycler.addItemDecoration(new SpaceItemDecoration(1, 16));
                    RecyclerView recycler = ((RecyclerBinding) this.binding).recycler;
                    // One column, so the grid lays items out as a vertical list.
                    recycler.setLayoutManager(new GridLayoutManager(((AppDialog) extra).getContext(), 1));
                    ((RecyclerBinding) this.binding).recycler
                            .post(new androidx.activity.ActivityStepTask(27, this));
                    // An empty list leaves the dialog hidden. Otherwise it is 40% of screen width,
                    // e.g. 768 px on a 1920 px screen, with no dimming.
                    if (((DisplayAdapter) payload).getItemCount() != 0) {
                        WindowManager.LayoutParams attributes = ((AppDialog) extra).getWindow().getAttributes();
                        attributes.width = (int) (ViewUtil.getScreenWidth() * 0.4F);
                        ((AppDialog) extra).getWindow().setAttributes(attributes);
                        ((AppDialog) extra).getWindow().setDimAmount(0.0F);
                        ((AppDialog) extra).show();
                    }
                    return;
                }
        }
    }

    // Adds delta to the running total, sums positive deltas and keeps the highest total seen.
    public final void record(long delta) {
        long total = ((AtomicLong) payload).addAndGet(delta);
        // Only positive deltas are added, so extra counts growth and ignores decreases.
        if (delta > 0L) {
            ((AtomicLong) extra).addAndGet(delta);
        }
        AtomicLong max = (AtomicLong) this.binding;
        long current;
        // Retries only while the new total exceeds the stored maximum and another thread changed
        // it; e.g. max 10 and total 12 stores 12, while total 8 leaves 10.
        do {
            current = max.get();
        } while (total > current && !max.compareAndSet(current, total));
    }

	@Override
	public final String toString() {
    	switch (kind) {
			// Kind 7 from the int constructor holds the cache map, trie and index list, printed
			// here.
			case 7:
				return "CACHE[bufferMap=" + binding
					+",stringMap="
					+payload
					+",index=" + extra
					+"]";
		}
		return super.toString();
	}

	@Override
    public final void onNodeAttached(Node node, int num) {
		// Collects each attached element the evaluator matches against the root in binding into
		// the Elements in payload.
		if (node instanceof Element) {
			Element element = (Element) node;
			if (((Evaluator) extra).matches((Element) binding, element)) {
				((Elements) payload).add(element);
			}
		}
    }

	@Override
	public final void onNodeChanged(Node node, int i) {}

	public final void load() {
		String str = (String) payload;
		// URLs starting with "file" return without downloading or calling back.
		if (str.startsWith("file")) return;
		// With a callback, the work is handed to a DownloadRunnable through App.execute; without
		// one it runs here.
		if ((DownloadCallback) extra != null) {
			App.execute(new DownloadRunnable(this, 0));
			return;
		}
		downloadFile();
	}
    
	public final CachedBuffer getNode(String key) {
    	// Exact trie lookup, unlike getBest's prefix match.
    	return (CachedBuffer) ((StringTrie) this.payload).find(key);
    }

	public final CachedBuffer getOrCreateNode(String str) {
		CachedBuffer node = this.getNode(str);
		if (node == null) {
			// A miss gives a new entry with index -1 that is not added to the map, trie or list.
			node = new CachedBuffer(str, -1);
		}
		return node;
	}

	public final void downloadTo(java.io.InputStream inputStream, double total) throws IOException {
		// Opening the stream replaces any existing file content; the finally block closes it even
		// when a read fails.
		FileOutputStream fileOutputStream = new FileOutputStream((File) binding);
		try {
			try (BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream)) {
				int read;
				byte[] bytes = new byte[4096]; // 4KB buffer
				long totalRead = 0;
				// Each chunk is written as soon as it is read, so the file grows until read
				// returns -1.
				while ((read = bufferedInputStream.read(bytes)) != -1) {
					totalRead += read;
					fileOutputStream.write(bytes, 0, read);
					// Percentage of the expected size; e.g. 2048 of 8192 bytes gives 25. It is
					// posted after every chunk when a callback is set and the size is known.
					int progress = (int) ((totalRead / total) * 100);
					if (extra != null && total > 0) {
						App.post(new ProgressRunnable(progress, 4, this));
					}
				}
			}
		} finally {
			fileOutputStream.close();
		}
	}

	public final void downloadFile() {
		try {
			FileUtil.create((File) binding);
			// Runs the request synchronously, blocking the calling thread until it completes.
			Response response = HttpClient.newCall((String) payload).execute();
			// An error status fails the download; its body is not written.
			if (!response.isSuccessful()) {
				response.close();
				throw new IOException(response.code() + " " + response.message());
			}
			// When the Content-Length header is absent the total is -1 and no progress is posted.
			downloadTo(response.body().byteStream(), Double.parseDouble(response.header("Content-Length", "-1")));
			// Success is posted through App.post only after every byte is written and the file is
			// closed.
			if (extra != null) {
				App.post(new DownloadRunnable(this, 1));
			}
		} catch (Exception e) {
			// A failed download leaves no partial file.
			((File) binding).delete();
			if (extra != null) {
				// The failure task receives the exception, whether it came from the request, the
				// status check or the write.
				App.post(new FailureTask(this, e, 20));
			}
		}
	}

	/**
	 * The argument is ignored; the instance has kind 6 and null fields.
	 */
	public ChainedLoader(Object owner) {
        this(6, 0);
	}

	public final int indexOf(String str) {
		CachedBuffer node = (CachedBuffer) ((StringTrie) payload).find(str);
		// -1 marks a string with no entry in the trie.
		return node == null ? -1 : node.index;
	}
}
