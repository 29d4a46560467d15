/*
 * Encodes values into a tagged binary layout for the COS message channels and decodes them back.
 * encodeMessage writes through a DataOutputStream into an in-memory byte array, and decodeMessage
 * reads the same layout from a ByteBuffer. Both work recursively: lists and maps write a count
 * followed by each element, with map entries written as key then value, and the two builder types
 * travel as their tag followed by a list of their fields. Enums travel as ordinals, so both ends
 * must declare the constants in the same order.
 */
package app.dispatch;

import io.flutter.plugin.common.MessageCodec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The COS channels' codec: a tag byte, then the value. Tags: 0 null, 1 true, 2 false, 3 Integer,
 * 4 Long, 5 Double, 6 String, 7 byte[], 8 List, 9 Map, 10 ScopeLimitBuilder, 11 LogEntryBuilder
 * (each as the list of its fields), 12 LogLevelMapper, 13 LogCategoryMapper (as ordinals).
 * Numbers are big-endian; strings and byte arrays are an int length and the bytes.
 */
public final class CosApiCodec implements MessageCodec<Object> {
    /**
     * The codec has no fields, so this one shared instance can serve every channel.
     */
    public static final CosApiCodec INSTANCE = new CosApiCodec();

    private CosApiCodec() {
    }

    @Override
    public ByteBuffer encodeMessage(Object message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            write(new DataOutputStream(bytes), message);
        } catch (IOException e) {
            // ByteArrayOutputStream itself never throws IOException; this catch is only there to
            // satisfy DataOutputStream's checked signature.
            throw new UncheckedIOException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        // A null buffer decodes to null, without reading a tag byte.
        return message == null ? null : read(message);
    }

    private static void write(DataOutputStream out, Object v) throws IOException {
        // null and Boolean share this branch: tag 0 for null, 1 for true and 2 for false, with no
        // payload after the tag.
        if (v == null || v instanceof Boolean) {
            out.write(v == null ? 0 : (Boolean) v ? 1 : 2);
        } else if (v instanceof Integer) {
            out.write(3);
            out.writeInt((Integer) v);
        } else if (v instanceof Long) {
            out.write(4);
            out.writeLong((Long) v);
        } else if (v instanceof Double) {
            out.write(5);
            out.writeDouble((Double) v);
        } else if (v instanceof String || v instanceof byte[]) {
            // A String is first encoded as UTF-8, so its length counts bytes rather than chars:
            // "é" is written with length 2.
            byte[] b = v instanceof String ? ((String) v).getBytes(StandardCharsets.UTF_8) : (byte[]) v;
            out.write(v instanceof String ? 6 : 7);
            out.writeInt(b.length);
            out.write(b);
        } else if (v instanceof List) {
            out.write(8);
            // The count comes before the elements, and each element carries its own tag, so nested
            // lists and maps recurse.
            out.writeInt(((List) v).size());
            for (Object o : (List) v) {
                write(out, o);
            }
        } else if (v instanceof Map) {
            out.write(9);
            out.writeInt(((Map) v).size());
            // Entries are written in the map's iteration order; read() rebuilds the map as a
            // LinkedHashMap, which keeps that order.
            for (Map.Entry e : ((Map<?, ?>) v).entrySet()) {
                write(out, e.getKey());
                write(out, e.getValue());
            }
        } else if (v instanceof ScopeLimitBuilder) {
            ScopeLimitBuilder scope = (ScopeLimitBuilder) v;
            out.write(10);
            // The four fields go as one list through tag 8, in the order that the tag 10 case
            // reads them back.
            write(out, Arrays.asList(scope.action, scope.region, scope.bucket, scope.prefix));
        } else if (v instanceof LogEntryBuilder) {
            LogEntryBuilder logEntry = (LogEntryBuilder) v;
            out.write(11);
            // The eight fields are sent in a fixed order that matches the reads in the tag 11
            // case; level and category inside the list are written through tags 12 and 13.
            write(out, Arrays.asList(logEntry.timestamp, logEntry.level, logEntry.category, logEntry.tag, logEntry.message,
                    logEntry.threadName, logEntry.extras, logEntry.throwable));
        } else if (v instanceof LogLevelMapper || v instanceof LogCategoryMapper) {
            out.write(v instanceof LogLevelMapper ? 12 : 13);
            // Only the ordinal is written, so reordering or inserting enum constants changes what
            // the other end decodes.
            out.writeInt(((Enum) v).ordinal());
        } else {
            // Any other type, including Float, Short or Set, is rejected rather than converted.
            throw new IllegalArgumentException("Unsupported value: " + v);
        }
    }

    private static Object read(ByteBuffer in) {
        // The tag is read as a signed byte; only 0 through 13 are handled.
        int tag = in.get();
        switch (tag) {
            case 0:
                return null;
            case 1:
            case 2:
                // Tags 1 and 2 share this case: 1 decodes to true and 2 to false.
                return tag == 1;
            case 3:
                return in.getInt();
            case 4:
                return in.getLong();
            case 5:
                return in.getDouble();
            case 6:
            case 7:
                // The int length is read first, then exactly that many bytes; tag 6 becomes a
                // UTF-8 String and tag 7 stays a byte array.
                byte[] b = new byte[in.getInt()];
                in.get(b);
                return tag == 6 ? new String(b, StandardCharsets.UTF_8) : b;
            case 8:
                int listSize = in.getInt();
                ArrayList list = new ArrayList(listSize);
                for (int i = 0; i < listSize; i++) {
                    // Each element is decoded recursively, in the order it was written.
                    list.add(read(in));
                }
                return list;
            case 9:
                int mapSize = in.getInt();
                Map map = new LinkedHashMap();
                for (int i = 0; i < mapSize; i++) {
                    // Java evaluates arguments left to right, so the key is read before its value,
                    // matching the write order.
                    map.put(read(in), read(in));
                }
                return map;
            case 10:
                // The field list is decoded through tag 8 first; the casts expect the four-field
                // order that write() uses.
                List scopeFields = (List) read(in);
                ScopeLimitBuilder scope = new ScopeLimitBuilder();
                scope.action = (String) scopeFields.get(0);
                scope.region = (String) scopeFields.get(1);
                scope.bucket = (String) scopeFields.get(2);
                scope.prefix = (String) scopeFields.get(3);
                return scope;
            case 11:
                List entryFields = (List) read(in);
                LogEntryBuilder logEntry = new LogEntryBuilder();
                logEntry.timestamp = (Long) entryFields.get(0);
                logEntry.level = (LogLevelMapper) entryFields.get(1);
                logEntry.category = (LogCategoryMapper) entryFields.get(2);
                logEntry.tag = (String) entryFields.get(3);
                logEntry.message = (String) entryFields.get(4);
                logEntry.threadName = (String) entryFields.get(5);
                // extras comes back as the LinkedHashMap that tag 9 builds, or null if null was
                // written.
                logEntry.extras = (Map) entryFields.get(6);
                logEntry.throwable = (String) entryFields.get(7);
                return logEntry;
            case 12:
                // An ordinal outside the local enum's range throws ArrayIndexOutOfBoundsException.
                return LogLevelMapper.values()[in.getInt()];
            case 13:
                return LogCategoryMapper.values()[in.getInt()];
            default:
                // A tag outside 0 to 13 aborts the whole decode, including any enclosing list or
                // map.
                throw new IllegalArgumentException("Unknown tag: " + tag);
        }
    }
}
