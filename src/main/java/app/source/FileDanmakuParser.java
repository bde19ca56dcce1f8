/*
 * Reads the whole file as UTF-8, finds each d element with a regex, splits its p attribute on
 * commas into time, mode, size and color, and returns the items sorted by time in milliseconds.
 */
package app.source;

import android.text.Html;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.parser.DanmakuParser;

/** Reads the items of a danmaku XML file: <d p="seconds,mode,size,color,...">text</d>; bad items are left out. */
public final class FileDanmakuParser extends DanmakuParser {
    /**
     * The p attribute must be the only one and close the tag, and text containing '<' breaks the
     * match, so such elements are not read.
     */
    private static final Pattern ITEM = Pattern.compile("<d p=\"([^\"]*)\">([^<]*)</d>");
    public final String path;

    public FileDanmakuParser(String path) {
        this.path = path;
    }

    @Override
    public List<Item> parse() {
        List<Item> items = new ArrayList<>();
        // A missing or unreadable file gives an empty list, not an exception.
        try {
            Matcher m = ITEM.matcher(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            while (m.find()) {
                try {
                    String[] p = m.group(1).split(",");
                    // Seconds become milliseconds, e.g. "12.5" gives 12500; fewer than four fields
                    // or a bad number throws and only that item is dropped; HTML entities in the
                    // text are decoded.
                    items.add(new Item((long) (Float.parseFloat(p[0]) * 1000), Integer.parseInt(p[1]), Float.parseFloat(p[2]), Integer.parseInt(p[3]), Html.fromHtml(m.group(2), 0).toString()));
                } catch (RuntimeException ignored) {
                }
            }
        } catch (IOException ignored) {
        }
        // The sort is stable, so items at the same time keep their file order.
        items.sort(Comparator.comparingLong(item -> item.time));
        return items;
    }
}
