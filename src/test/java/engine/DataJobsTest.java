/*
 * Tests of the static helpers of LiveSearchHolder: reading JSON from bytes or strings and writing
 * it back, filling Bean through a reader from JsonFactory, naming byte codes and table values, and
 * building VideoFormat and AudioFormat objects from MediaParams. read encodes text and hands it to
 * readStream; error returns the message of the RuntimeException a call must throw.
 */
package engine;

import static engine.LiveSearchHolder.*;
import static java.nio.charset.StandardCharsets.*;
import static org.junit.Assert.*;

import app.media.*;
import app.params.MediaParams;

import com.alibaba.fastjson2.annotation.JSONField;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.util.*;

import json.*;

import org.fourthline.cling.support.model.TransportState;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import reader.ObjectReader;

public class DataJobsTest {
    /**
     * Covers an int read from a string, a name matched in other cases, a raw JSON string, a nested
     * bean, and keys with no field.
     */
    public static class Bean {
        public int id;
        public String userName;
        public String raw;
        public Bean child;
        /**
         * With unwrapped set, keys that match no field land in extra, as "other" does below.
         */
        @JSONField(unwrapped = true)
        public Map<String, Object> extra = new HashMap<>();
    }

    private final ObjectReader reader = JsonFactory.getReaderProvider().getObjectReader(Bean.class, false);

    private static JsonObject read(String text, Charset charset) throws Exception {
        // A null charset encodes as UTF-8 yet is passed on as null, so the round trip below checks
        // readStream's default.
        return readStream(new ByteArrayInputStream(text.getBytes(charset == null ? UTF_8 : charset)), charset);
    }

    private static String error(ThrowingRunnable call) {
        // The test fails when no RuntimeException is thrown.
        return assertThrows(RuntimeException.class, call).getMessage();
    }

    @Test
    public void readsAndWritesJson() throws Exception {
        JsonObject object = read("{\"a\":1,\"b\":{\"c\":[1,2]}}", UTF_8);
        assertTrue(object.get("b") instanceof JsonObject);
        // toString output read back with no charset gives an equal object.
        assertEquals(object, read(object.toString(), null));
        assertEquals("\u00e9", read("{\"a\":\"\u00e9\"}", UTF_16).getString("a"));
        assertEquals(object, readString(toJsonString(object)));
        assertEquals("null", toJsonString(null));

        // "12" becomes the int 12, a parsed object fills child, and raw gets that object's JSON
        // text.
        Bean bean = (Bean) readMap(reader, Map.of("id", "12", "child", readString("{\"id\":3}"), "raw", readString("{\"k\":1}"), "other", 5), 0);
        assertEquals("12 3", bean.id + " " + bean.child.id);
        assertEquals("{\"k\":1}", bean.raw);
        assertEquals(5, bean.extra.get("other"));

        // USER_NAME finds the userName field reader; smart match below also maps user_name.
        findFieldReader(reader, "USER_NAME").setValue(bean, "bob");
        assertEquals("bob", bean.userName);
        assertEquals("ann", ((Bean) readFeatures(reader, Map.of("user_name", "ann"), ReaderFeature.SupportSmartMatch)).userName);
        // The unknown key x and its array are skipped.
        bean = (Bean) readValue(reader, JsonReader.of("{\"x\":[1],\"id\":7,\"child\":{\"id\":8}}"), Bean.class, null, 0);
        assertEquals("7 8", bean.id + " " + bean.child.id);
        assertEquals(9, ((Bean) readDefault(reader, JsonReader.of("{\"id\":9}"))).id);
    }

    @Test
    public void refusesOtherCharsetsAndTrailingInput() throws Exception {
        // A JSON null or an empty string reads as null rather than failing.
        assertNull(read("null", UTF_8));
        assertNull(readString(""));
        // ISO-8859-1 is refused with this message, while UTF-8 and UTF-16 read.
        assertEquals("not support charset ISO-8859-1", error(() -> read("{}", ISO_8859_1)));
        // Text left after the value fails the read.
        assertTrue(error(() -> read("{} x", UTF_8)).contains("input not end"));
        // An unknown @type throws; its message is not checked.
        error(() -> readMap(reader, Map.of("@type", "no.such.Type"), 0));
    }

    @Test
    public void namesBytesAndNumbers() {
        assertEquals("STR_UTF8 122 ARRAY -92 STR_ASCII 73 INT64 -64 126", String.join(" ", typeName((byte) 122),
                typeName((byte) -92), typeName((byte) 73), typeName((byte) -64), typeName((byte) 126)));
        assertEquals("Nhello", new String(toBytes("hello")));
        assertArrayEquals(new byte[] {-81}, toBytes(null));
        // Values with no name give null from opName and sourceName but throw NullPointerException
        // from modeName, toLong and toTransportState below.
        assertEquals("NOT_CONTAINS null ERROR null FINISHED TRANSFORMED null", String.join(" ", opName(21), opName(22),
                modeName(5), stageName(4), stateName(6), sourceName(2), sourceName(0)));
        assertThrows(NullPointerException.class, () -> modeName(6));
        assertThrows(NullPointerException.class, () -> toLong(3));
        assertEquals(2L, toLong(2));
        assertEquals(TransportState.PLAYING, toTransportState(3));
        assertEquals(TransportState.NO_MEDIA_PRESENT, toTransportState(9));
        assertThrows(NullPointerException.class, () -> toTransportState(0));
        assertEquals(2, computeIndex(17, 4, 3, 1));
        assertEquals(29, computeOffset(10, 2, 3, 5));
    }

    private static MediaParams params(Object... pairs) {
        MediaParams params = new MediaParams();
        // Pairs alternate key and value; an odd count throws ArrayIndexOutOfBoundsException and a
        // key that is not a String throws ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) params.put((String) pairs[i], pairs[i + 1]);
        return params;
    }

    @Test
    public void readsStreamFormats() {
        // size "1280x720" wins over width 1 for both width and height.
        VideoFormat video = new VideoFormat(params("fps", 30, "size", "1280x720", "width", 1, "quality", "hd720"), false);
        assertEquals("30 1280 720", video.frameRate + " " + video.width + " " + video.height);
        // Without size, width and height are read directly, fps "25" is parsed from a string, and
        // an unknown quality still builds.
        video = new VideoFormat(params("fps", "25", "width", 640, "height", 360, "quality", "weird"), false);
        assertEquals("25 640 360", video.frameRate + " " + video.width + " " + video.height);
        assertEquals(44100, (int) new AudioFormat(params("audioSampleRate", 44100, "audioQuality", "AUDIO_QUALITY_LOW"), false).audioSampleRate);
        assertEquals(24, new AudioStreamFormat(params("fps", 24, "size", "2x1", "audioQuality", "AUDIO_QUALITY_HIGH"), false).frameRate);
    }
}
