/*
 * Static helpers built around a JSON library: parsing a stream or string into a JsonObject,
 * binding JSON fields or map entries onto objects through an ObjectReader, serializing objects
 * back to text, and encoding strings in a tagged binary form. readMap calls toJsonString to
 * re-parse values that need the field's own reader, and toBytes writes the header codes that
 * typeName labels. The rest map small integers or names to labels, enum constants or codes, or
 * pass a value straight on to a callback. No state is kept between calls; each parse or write
 * builds its own reader or writer context from the shared JsonFactory providers.
 */
package engine;

import json.BinaryWriter;
import json.Jdk8Writer;
import json.JsonArray;
import json.JsonException;
import json.JsonFactory;
import json.JsonObject;
import json.JsonReader;
import json.JsonReaderUtf16;
import json.JsonReaderUtf8;
import json.JsonWriter;
import json.PrettyWriter;
import json.ReaderContext;
import json.ReaderFeature;
import json.Utf16Writer;
import json.Utf8Writer;
import json.WriterContext;

import reader.FieldConsumer;
import reader.FieldReader;
import reader.MethodCallback;
import reader.MethodConsumer;
import reader.MethodVisitor;
import reader.ObjectFunction;
import reader.ObjectReader;
import reader.ReaderProvider;
import reader.SubtypeReader;
import reader.ValueSupplier;

import android.widget.LinearLayout;

import casting.CastTarget;
import control.SliderValueListener;
import hash.Fnv;
import setting.SettingClickListener;
import transform.Transformer;
import util.JvmInfo;
import util.TypeCaster;
import util.ValuePredicate;

import com.tornerix.android.tv.ui.activity.SettingCustomActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.fourthline.cling.support.model.TransportState;

public abstract class LiveSearchHolder {
    /**
     * Parses a whole stream as one JSON object. A null stream gives null without reading. A null
     * or UTF_8 charset selects the UTF-8 reader and UTF_16 the UTF-16 reader. Any other charset
     * throws JsonException before a reader is opened. A literal null at the start of the input
     * also gives null.
     */
    public static JsonObject
    readStream(InputStream stream, Charset charset)
            throws IOException {
        if (stream == null) {
            return null;
        }

        ReaderProvider provider = JsonFactory.getReaderProvider();
        ReaderContext context = new ReaderContext(provider);

        JsonReader reader_;
        if (charset == null || charset == StandardCharsets.UTF_8) {
            reader_ = new JsonReaderUtf8(context, stream);
        } else if (charset == StandardCharsets.UTF_16) {
            reader_ = new JsonReaderUtf16(context, stream);
        } else {
            throw new JsonException("not support charset " + charset);
        }

        // try-with-resources closes the reader on every path, including the early null return and
        // the "input not end" exception.
        try (JsonReader reader = reader_) {
            if (reader.nextIfNull()) {
                return null;
            }

            JsonObject object = new JsonObject();
            reader.readObject(0L, object);
            // Pending resolve tasks run only after the whole object is read, so they can resolve
            // against the completed object.
            if (reader.resolveTasks != null) {
                reader.handleResolveTasks(object);
            }
            // '\u001a' marks the end of input
            if (reader.ch != '\u001a'
                    && (reader.context.features & 0x100000L) == 0L) {
                throw new JsonException(reader.info("input not end"));
            }
            return object;
        }
    }

    /**
     * Joins the three parts with no separator and passes them to the reader's info, the same call
     * other methods here use to build exception messages.
     */
    public static String concatThree(String first, String second, String third, JsonReader writer) {
        return writer.info(new StringBuilder(first).append(second).append(third).toString());
    }

    /**
     * Returns the builder's whole content, not just the digits, so the prefix stays; "INT8 " with
     * -67 gives "INT8 -67".
     */
    public static String appendInt(int paramByte, StringBuilder localStringBuilder) {
        localStringBuilder.append(Integer.toString(paramByte));
        return localStringBuilder.toString();
    }

    /**
     * Reads one object field by field, matching each name by its hash. Returns an instance from
     * the reader's own type, an instance from the reader the type key selects, or an array-mapped
     * object.
     */
    public static Object readValue(ObjectReader objectReader, JsonReader jsonReader, Type fieldType, Object fieldName, long features) {
        Object object = null;
        // An input that opens with an array is read positionally, but only when the reader
        // supports that bean-array form.
        if (jsonReader.isArrayStart() && jsonReader.supportsBeanArray())
            return objectReader.readArrayMappingObject(jsonReader, fieldType, fieldName, features);
        jsonReader.nextIfObjectStart();
        int count = 0;
        while (true) {
            boolean end = jsonReader.nextIfObjectEnd();
            ReaderContext context = jsonReader.context;
            // The target is created lazily, so an empty object, or one with only unknown fields,
            // still ends with a fresh instance built with the combined features.
            if (end)
                return (object != null) ? object : objectReader.newInstance(context.features | features);
            long l = jsonReader.readFieldNameHashCode();
            // The type key is honoured only as the first field (count 0); later it is looked up
            // like any other name.
            if (l == objectReader.getTypeKeyHash() && count == 0) {
                ObjectReader autoTypeReader = objectReader.autoType(context, jsonReader.readTypeHashCode());
                // When the hash is not known to this reader, the raw type name is read and
                // resolved through the context, and failing both throws.
                if (autoTypeReader == null) {
                    String str = jsonReader.getString();
                    autoTypeReader = context.getReaderAutoType(null, str);
                    if (autoTypeReader == null)
                        throw new JsonException(jsonReader.info("No suitable ObjectReader found for" + str));
                }
                // A different reader takes over the rest of the input and its result is returned
                // directly; the same reader simply keeps reading.
                if (autoTypeReader != objectReader)
                    return autoTypeReader.readObjectDirect(jsonReader, fieldType, fieldName, features);
            } else if (l != 0L) {
                FieldReader fieldReader = objectReader.getFieldReader(l);
                // With smart matching enabled, a missed exact hash gets a second lookup by the
                // lower-case hash, skipped when both hashes are equal.
                if (fieldReader == null && jsonReader.supportsSmartMatch(objectReader.getFeatures() | features)) {
                    long lowerCaseHash = jsonReader.nameHashLowerCase();
                    if (lowerCaseHash != l)
                        fieldReader = objectReader.getFieldReaderLowerCase(lowerCaseHash);
                }
                if (fieldReader == null) {
                    // Unknown fields are skipped value and all, so the loop stays aligned on the
                    // next name.
                    jsonReader.skipValue();
                } else {
                    if (object == null)
                        object = objectReader.newInstance(context.features | features);
                    fieldReader.readFieldValue(jsonReader, object);
                }
            }
            count++;
        }
    }

    /**
     * Integer division, then remainder, then shift: 17, 4, 3, 1 gives 17/4 = 4, 4 % 3 = 1, 1 + 1 =
     * 2. Java truncates toward zero, so negative inputs can yield a negative remainder.
     */
    public static int computeIndex(int fieldIndex, int divisor, int modulus, int offset) {
        return (fieldIndex / divisor) % modulus + offset;
    }

    /**
     * Labels a binary type byte and appends its numeric value, such as "BINARY -111". The first
     * switch handles single codes; -92 breaks out so it lands in the ARRAY range -108..-92.
     */
    public static String typeName(byte type) {
        switch (type) {
            case -111:
                return appendInt(type, new StringBuilder("BINARY "));
            case -110:
                return appendInt(type, new StringBuilder("TYPED_ANY "));
            case -109:
                return appendInt(type, new StringBuilder("REFERENCE "));
            case -91:
                return appendInt(type, new StringBuilder("OBJECT_END "));
            case -90:
                return appendInt(type, new StringBuilder("OBJECT "));
            case -89:
                return appendInt(type, new StringBuilder("LOCAL_TIME "));
            case -88:
                return appendInt(type, new StringBuilder("LOCAL_DATETIME "));
            case -87:
                return appendInt(type, new StringBuilder("LOCAL_DATE "));
            case -86:
                return appendInt(type, new StringBuilder("TIMESTAMP_WITH_TIMEZONE "));
            case -85:
                return appendInt(type, new StringBuilder("TIMESTAMP_MILLIS "));
            case -84:
                return appendInt(type, new StringBuilder("TIMESTAMP_SECONDS "));
            case -83:
                return appendInt(type, new StringBuilder("TIMESTAMP_MINUTES "));
            case -82:
                return appendInt(type, new StringBuilder("TIMESTAMP "));
            case -81:
                return appendInt(type, new StringBuilder("NULL "));
            case -80:
                return appendInt(type, new StringBuilder("FALSE "));
            case -79:
                return appendInt(type, new StringBuilder("TRUE "));
            case -78:
            case -77:
            case -76:
            case -75:
                return appendInt(type, new StringBuilder("DOUBLE "));
            case -74:
            case -73:
                return appendInt(type, new StringBuilder("FLOAT "));
            case -72:
            case -71:
                return appendInt(type, new StringBuilder("DECIMAL "));
            case -70:
            case -69:
                return appendInt(type, new StringBuilder("BIGINT "));
            case -68:
                return appendInt(type, new StringBuilder("INT16 "));
            case -67:
                return appendInt(type, new StringBuilder("INT8 "));
            case -66:
            case -65:
                return appendInt(type, new StringBuilder("INT64 "));
            case -92:
                break;
        }
        if (type >= -108 && type <= -92)
            return appendInt(type, new StringBuilder("ARRAY "));
        // Codes 73..121 break out of this switch and fall to the STR_ASCII range check, while 72
        // is labelled INT32 here directly.
        switch (type) {
            case 123:
                return appendInt(type, new StringBuilder("STR_UTF16 "));
            case 122:
                return appendInt(type, new StringBuilder("STR_UTF8 "));
            case 121:
            case 120:
            case 119:
            case 118:
            case 117:
            case 116:
            case 115:
            case 114:
            case 113:
            case 112:
            case 111:
            case 110:
            case 109:
            case 108:
            case 107:
            case 106:
            case 105:
            case 104:
            case 103:
            case 102:
            case 101:
            case 100:
            case 99:
            case 98:
            case 97:
            case 96:
            case 95:
            case 94:
            case 93:
            case 92:
            case 91:
            case 90:
            case 89:
            case 88:
            case 87:
            case 86:
            case 85:
            case 84:
            case 83:
            case 82:
            case 81:
            case 80:
            case 79:
            case 78:
            case 77:
            case 76:
            case 75:
            case 74:
            case 73:
                break;
            case 72:
                return appendInt(type, new StringBuilder("INT32 "));
            default:
                // Only 124, 125 and 127 are named here; other values fall through to the range
                // checks.
                switch (type) {
                    case 127:
                        return appendInt(type, new StringBuilder("SYMBOL "));
                    case 124:
                        return appendInt(type, new StringBuilder("STR_UTF16LE "));
                    case 125:
                        return appendInt(type, new StringBuilder("STR_UTF16BE "));
                }
                break;
        }
        // The bounds of this range match the inline headers toBytes writes for ASCII strings of 0
        // to 47 characters.
        if (type >= 73 && type <= 121)
            return appendInt(type, new StringBuilder("STR_ASCII "));
        if (type >= -16 && type <= 47)
            return appendInt(type, new StringBuilder("INT32 "));
        if (type >= 48 && type <= 63)
            return appendInt(type, new StringBuilder("INT32 "));
        if (type >= 64 && type <= 71)
            return appendInt(type, new StringBuilder("INT32 "));
        if (type >= -40 && type <= -17)
            return appendInt(type, new StringBuilder("INT64 "));
        if (type >= -56 && type <= -41)
            return appendInt(type, new StringBuilder("INT64 "));
        if (type >= -64 && type <= -57)
            return appendInt(type, new StringBuilder("INT64 "));
        // Bytes outside every case and range, such as 126 or -112, come back as the bare number
        // with no label.
        return Integer.toString(type);
    }

    /**
     * Passes the activity and the index to a new SettingClickListener. setOnClickListener replaces
     * any listener already on the layout.
     */
    public static void setClickListener(SettingCustomActivity activity, int index, LinearLayout layout) {
        layout.setOnClickListener(new SettingClickListener(activity, index));
    }

    /**
     * Appends the class's toString form, such as "class java.lang.String", and returns the
     * builder's whole content; a null object throws NullPointerException.
     */
    public static String classString(Object putObject, StringBuilder builder) {
        builder.append(putObject.getClass());
        return builder.toString();
    }

    /**
     * Builds an object from a map: it first lets the type key choose a reader, then sets each
     * entry through its field reader, converting values as needed.
     */
    public static Object readMap(ObjectReader objectReader, Map vmap, long featureLong) {
        ReaderProvider provider = JsonFactory.getReaderProvider();
        Object classNameObj = vmap.get(objectReader.getTypeKey());
        if (classNameObj instanceof String) {
            String className = (String) classNameObj;
            long classNameHash = Fnv.hashCode64(className);
            ObjectReader classNameReader;

            // The cached findAutoType lookup is used only when bit 0x20 is set or the reader is a
            // SubtypeReader. Otherwise checkAutoType checks the name against the reader's class
            // and features, and if that fails nothing is found and a JsonException follows.
            if ((featureLong & 0x20L) == 0L &&
                    !(objectReader instanceof SubtypeReader)) {
                classNameReader = null;
            } else {
                classNameReader = objectReader.findAutoType(provider, classNameHash);
            }
            if (classNameReader == null) {
                classNameReader = provider.checkAutoType(className, objectReader.getObjectClass(), objectReader.getFeatures() | featureLong);
                if (classNameReader == null) {
                    throw new JsonException("No suitable ObjectReader found for".concat(className));
                }
            }
            // A different reader builds the whole result from the same map; the same reader
            // continues below.
            if (classNameReader != objectReader) {
                return classNameReader.createFromMap(featureLong, vmap);
            }
        }

        Object targetObject = objectReader.newInstance(0L);
        // Every entry is visited, including the type key itself; names without a field reader go
        // to acceptExtra rather than being dropped.
        for (Map.Entry entry : (Set<Map.Entry>) vmap.entrySet()) {
            String fieldName = entry.getKey().toString();
            Object value = entry.getValue();
            FieldReader fieldReader = objectReader.getFieldReaderByName(fieldName);
            if (fieldReader == null) {
                objectReader.acceptExtra(targetObject, fieldName, entry.getValue());
                continue;
            }

            Class fieldClass = fieldReader.fieldClass;
            if (value != null) {
                Class valueClass = value.getClass();
                if (valueClass != fieldClass) {
                    // A registered converter between the value's class and the field class runs
                    // first, such as a String into a numeric field when one exists.
                    Function typeConvert = provider.getTypeConvert(valueClass, fieldClass);
                    if (typeConvert != null) {
                        value = typeConvert.apply(value);
                    }
                }
            }

            // This compares against fieldType, a Type. For a generic field, fieldType is a
            // parameterized type, never equal to a Class, so non-null values always take one of
            // the conversion branches below.
            if (value != null && value.getClass() != fieldReader.fieldType) {
                if (value instanceof JsonObject) {
                    JsonObject jsonObject = (JsonObject) value;
                    Type fieldType = fieldReader.fieldType;
                    // A String field receives the nested object's JSON text instead of a bound
                    // object.
                    if (fieldType == String.class) {
                        value = jsonObject.toString();
                    } else {
                        ObjectReader jsonObjectReader = JsonFactory.getReaderProvider().getObjectReader(fieldType, false);
                        value = jsonObjectReader.createFromMap(0L, jsonObject);
                    }
                } else if (value instanceof JsonArray) {
                    JsonArray jsonArray = (JsonArray) value;
                    Type fieldType = fieldReader.fieldType;
                    if (fieldType == String.class) {
                        value = jsonArray.toString();
                    } else {
                        ObjectReader jsonArrayReader = JsonFactory.getReaderProvider().getObjectReader(fieldType, false);
                        value = jsonArrayReader.createFromCollection(jsonArray);
                    }
                } else {
                    // The plain cast is used only with no features, a value not already of the
                    // field class, and no field format. Any other case serializes the value and
                    // reads it back.
                    if (featureLong == 0L && !fieldClass.isInstance(value) && fieldReader.format == null) {
                        value = TypeCaster.cast(value, fieldClass, provider);
                    } else {
                        // re-parse the value's JSON form with the field's own reader
                        try (JsonReader jsonReader = JsonReader.of(toJsonString(value))) {
                            value = fieldReader.getObjectReader(jsonReader)
                                    .readObject(jsonReader, null, entry.getKey(), featureLong);
                        }
                    }
                }
            }

            // Null values reach the setter unchanged, since every conversion above is guarded by a
            // non-null check.
            fieldReader.setValue(targetObject, value);
        }

        Function buildFunction = objectReader.getBuildFunction();
        // When the reader has a build function, its output replaces the instance that was filled.
        if (buildFunction != null) {
            return buildFunction.apply(targetObject);
        }

        return targetObject;
    }

    /**
     * Encodes a string in the binary form. Null becomes the single byte -81, which typeName labels
     * NULL.
     */
    public static byte[] toBytes(String value) {
        if (value == null)
            return new byte[]{-81};
        if (JvmInfo.version == 8) {
            char[] chars = value.toCharArray();
            int length = chars.length;
            // The inline form is tried only when JvmInfo.version is 8 and the string has at most
            // 47 characters, all in 0..127.
            if (length <= 47) {
                boolean ascii = true;
                for (int i = 0; i < length; i++) {
                    if (chars[i] > '\u007f') {
                        ascii = false;
                        break;
                    }
                }
                // short ASCII strings are encoded inline with a length-tagged header byte
                if (ascii) {
                    byte[] bytes = new byte[chars.length + 1];
                    // The header is the length plus 73, so "hi" becomes 75, 104, 105, and lengths
                    // 0..47 give headers 73..120.
                    bytes[0] = (byte) (length + 73);
                    for (int i = 0; i < length; i++) {
                        bytes[i + 1] = (byte) chars[i];
                    }
                    return bytes;
                }
            }
        }
        // Longer or non-ASCII strings, and every string when the version is not 8, are written by
        // BinaryWriter, which is closed after its bytes are taken.
        try (BinaryWriter bin = new BinaryWriter(new WriterContext(JsonFactory.writerProvider))) {
            bin.writeString(value);
            return bin.getBytes();
        }
    }

    /**
     * Maps codes 1..21 to operator names. Any other code returns the four-letter string "null",
     * not a null reference.
     */
    public static String opName(int op) {
        if (op == 1)
            return "EQ";
        if (op == 2)
            return "NE";
        if (op == 3)
            return "GT";
        if (op == 4)
            return "GE";
        if (op == 5)
            return "LT";
        if (op == 6)
            return "LE";
        if (op == 7)
            return "LIKE";
        if (op == 8)
            return "NOT_LIKE";
        if (op == 9)
            return "RLIKE";
        if (op == 10)
            return "NOT_RLIKE";
        if (op == 11)
            return "IN";
        if (op == 12)
            return "NOT_IN";
        if (op == 13)
            return "BETWEEN";
        if (op == 14)
            return "NOT_BETWEEN";
        if (op == 15)
            return "AND";
        if (op == 16)
            return "OR";
        if (op == 17)
            return "REG_MATCH";
        if (op == 18)
            return "STARTS_WITH";
        if (op == 19)
            return "ENDS_WITH";
        if (op == 20)
            return "CONTAINS";
        if (op == 21)
            return "NOT_CONTAINS";
        return "null";
    }


    /**
     * Hands the method to the callback unchanged.
     */
    public static void acceptMethod(MethodCallback consumer, Method method) {
        consumer.accept(method);
    }

    /**
     * Always throws ClassCastException without using its argument, so a call never returns
     * normally.
     */
    public static void throwClassCast(Runnable clickListener) {
        throw new ClassCastException();
    }


    /**
     * Same parsing steps as readStream, but from a string, and both null and empty text return
     * null instead of failing.
     */
    public static JsonObject readString(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }

        try (JsonReader reader
                     = JsonReader
                .of(text)) {
            if (reader.nextIfNull()) {
                return null;
            }

            JsonObject object = new JsonObject();
            reader.readObject(0L, object);
            if (reader.resolveTasks != null) {
                reader.handleResolveTasks(object);
            }
            if (reader.ch != '\u001a' && (reader.context.features & 0x100000L) == 0L) {
                throw new JsonException(reader.info("input not end"));
            }
            return object;
        }
    }

    /**
     * Only 1 and 2 are accepted. Any other value executes throw null, which raises a
     * NullPointerException.
     */
    public static long toLong(int top) {
        if (top == 1) {
            return 1L;
        }
        if (top != 2) {
            throw null;
        }
        return 2L;
    }

    /**
     * Codes 2 and 3 give PLAYING, 4 gives PAUSED_PLAYBACK, and 5 and 6 give STOPPED. 0 throws
     * NullPointerException, and 1, 7 and higher, and negative codes give NO_MEDIA_PRESENT.
     */
    public static final TransportState toTransportState(int i) {
        switch (i) {
            case 0:
                throw null;
            case 2:
            case 3:
                return TransportState.PLAYING;
            case 4:
                return TransportState.PAUSED_PLAYBACK;
            case 5:
            case 6:
                return TransportState.STOPPED;
            default:
                return TransportState.NO_MEDIA_PRESENT;
        }
    }


    /**
     * Codes 1..5 map to names; any other code raises NullPointerException through throw null.
     */
    public static String modeName(int i) {
        switch (i) {
            case 1:
                return "FORWARD";
            case 2:
                return "INCLUDE";
            case 3:
                return "REQUEST";
            case 4:
                return "ASYNC";
            case 5:
                return "ERROR";
            default:
                throw null;
        }
    }

    /**
     * Serializes any object to JSON text with the default writer settings.
     */
    public static String toJsonString(Object object) {
        WriterContext writerContext = new WriterContext(JsonFactory.writerProvider);
        long features = writerContext.features;
        boolean pretty = (0x10000L & features) != 0L;
        JsonWriter writer;
        // The writer is chosen in order: Jdk8Writer on version 8, otherwise Utf8Writer when bit
        // 0x20000000 is set, otherwise Utf16Writer.
        if (JvmInfo.version == 8) {
            writer = new Jdk8Writer(writerContext);
        } else if ((features & 0x20000000L) != 0L) {
            writer = new Utf8Writer(writerContext);
        } else {
            writer = new Utf16Writer(writerContext);
        }
        try {
            // When the pretty bit 0x10000 is set, the chosen writer is wrapped in a PrettyWriter,
            // and the wrapper is the one later closed.
            if (pretty)
                writer = new PrettyWriter(writer);
            try (JsonWriter out = writer) {
                if (object == null) {
                    out.writeNull();
                } else {
                    // The root object is recorded before writing starts, so writers that check
                    // references can see it.
                    out.setRootObject(object);
                    Class clazz = object.getClass();
                    if (clazz == JsonObject.class) {
                        out.write((JsonObject) object);
                    } else {
                        WriterContext context = out.context;
                        // Bit 1 of the features decides whether the writer for the class is built
                        // from fields.
                        boolean fieldBased = (context.features & 1L) != 0L;
                        context.provider.getObjectWriter(clazz, clazz, fieldBased)
                                .write(out, object, null, null, 0L);
                    }
                }
                // The text is taken inside the try block, before the writer is closed.
                return out.toString();
            }
        } catch (NullPointerException | NumberFormatException e) {
            throw new JsonException("JSON#toJSONString cannot serialize '" + object + "'", e);
        }
    }

    /**
     * Returns whatever the transformer returns for the given object.
     */
    public static Object applyFunction(Transformer function, Object bundle) {
        return function.apply(bundle);
    }

    /**
     * Hands the method to the visitor unchanged.
     */
    public static void acceptMethodWriter(MethodVisitor consumer, Method method) {
        consumer.accept(method);
    }

    /**
     * Rebases an offset: 10, 4, 3, 100 gives (10 - 4) * 3 + 100 = 118.
     */
    public static int computeOffset(int initialOffset, int start, int scale, int base) {
        return (initialOffset - start) * scale + base;
    }

    /**
     * ORs the feature masks together before building from the map. No features gives 0, and a
     * repeated feature has no extra effect.
     */
    public static Object readFeatures(ObjectReader objectReader, Map map, ReaderFeature... readerFeatures) {
        long features = 0L;
        for (ReaderFeature feature : readerFeatures) {
            features |= feature.mask;
        }
        return objectReader.createFromMap(features, map);
    }

    /**
     * Returns the function's result for the JSON object.
     */
    public static Object applyReader(ObjectFunction function, JsonObject object) {
        return function.apply(object);
    }

    /**
     * Only the value is forwarded; the slider and the fromUser flag are not passed on.
     */
    public static void acceptSlider(SliderValueListener listener, Object slider, float value, boolean fromUser) {
        listener.onValue(value);
    }


    /**
     * Codes 1..3 map to names; others return the string "null".
     */
    public static String stageName(int i) {
        if (i == 1)
            return "INITIALIZE";
        if (i == 2)
            return "SWITCH_TO_SOURCE_SERVICE";
        if (i == 3)
            return "DECODE_DATA";
        return "null";
    }

    /**
     * Case-sensitive exact match of a quality name to codes 1..12, with "hd2880p" spelled as
     * written. Null throws NullPointerException, and an unmatched name throws
     * IllegalArgumentException, worded like a missing enum constant.
     */
    public static int parseVideoQuality(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("unknown")) {
            return 1;
        }
        if (name.equals("noVideo")) {
            return 2;
        }
        if (name.equals("tiny")) {
            return 3;
        }
        if (name.equals("small")) {
            return 4;
        }
        if (name.equals("medium")) {
            return 5;
        }
        if (name.equals("large")) {
            return 6;
        }
        if (name.equals("hd720")) {
            return 7;
        }
        if (name.equals("hd1080")) {
            return 8;
        }
        if (name.equals("hd1440")) {
            return 9;
        }
        if (name.equals("hd2160")) {
            return 10;
        }
        if (name.equals("hd2880p")) {
            return 11;
        }
        if (name.equals("highres")) {
            return 12;
        }
        throw new IllegalArgumentException("No enum constant com.github.kiulian.downloader.model.videos.quality.VideoQuality."
                .concat(name));
    }

    /**
     * Reads with no field type or name, using only the reader's own features.
     */
    public static Object readDefault(ObjectReader objectReader, JsonReader jsonReader) {
        return objectReader.readObject(jsonReader, null, null, objectReader.getFeatures());
    }

    /**
     * Codes 1..6 map to names; others return the string "null".
     */
    public static String stateName(int i) {
        switch (i) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }

    /**
     * Passes only when the target is null; any value throws ClassCastException.
     */
    public static void requireNull(CastTarget target) {
        if (target != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Case-sensitive mapping of five audio quality names to codes 1..5, with the same null and
     * unknown-name errors as parseVideoQuality.
     */
    public static int parseAudioQuality(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("unknown")) {
            return 1;
        }
        if (name.equals("noAudio")) {
            return 2;
        }
        if (name.equals("low")) {
            return 3;
        }
        if (name.equals("medium")) {
            return 4;
        }
        if (name.equals("high")) {
            return 5;
        }
        throw new IllegalArgumentException("No enum constant com.github.kiulian.downloader.model.videos.quality.AudioQuality."
                .concat(name));
    }

    /**
     * Codes 1..3 map to names; others return the string "null".
     */
    public static String sourceName(int kind) {
        if (kind == 1)
            return "SOURCE";
        if (kind == 2)
            return "TRANSFORMED";
        if (kind == 3)
            return "NONE";
        return "null";
    }

    /**
     * Hands the field to the consumer unchanged.
     */
    public static void acceptField(FieldConsumer consumer, Field field) {
        consumer.accept(field);
    }

    /**
     * Hands the method to the consumer unchanged.
     */
    public static void acceptMethodConsumer(MethodConsumer consumer, Method method) {
        consumer.accept(method);
    }

    /**
     * Returns the function's result for the collection.
     */
    public static Object applyCollection(ObjectFunction function, Collection collection) {
        return function.apply(collection);
    }

    /**
     * Looks up a field reader by exact name hash, then by lower-case hash. The second lookup runs
     * whenever the hashes differ, with no smart-match check, unlike readValue.
     */
    public static FieldReader findFieldReader(ObjectReader objectReader, String name) {

        long nameHash = Fnv.hashCode64(name);
        FieldReader fieldReader = objectReader.getFieldReader(nameHash);
        if (fieldReader == null) {
            long nameHash2 = Fnv.hashCode64LowerCase(name);
            if (nameHash2 != nameHash) {
                fieldReader = objectReader.getFieldReaderLowerCase(nameHash2);
            }
        }
        return fieldReader;
    }

    /**
     * Returns the supplier's value unchanged.
     */
    public static Object getFromSupplier(ValueSupplier supplier) {
        return supplier.get();
    }

    /**
     * Always throws, with the reader's fully qualified class name as the message.
     */
    public static void throwUnsupported(ObjectReader reader) {
        throw new UnsupportedOperationException(reader.getClass().getName());
    }

    /**
     * Tests the predicate against null and returns its answer.
     */
    public static boolean testPredicate(ValuePredicate predicate) {
        return predicate.test(null);
    }
}
