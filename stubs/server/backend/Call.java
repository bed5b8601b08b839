package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request to an endpoint: its name, headers (names case-insensitive, first value), the JSON
 * body (empty object when there is none) and, for uploads, the multipart parts by form name.
 */
public class Call {

    public final String name;
    public final Map<String, String> headers;
    public final JsonObject body;
    public final Map<String, Part> parts;

    Call(String name, Map<String, String> headers, JsonObject body, Map<String, Part> parts) {
        this.name = name;
        this.headers = headers;
        this.body = body;
        this.parts = parts;
    }

    /** A header's value, or null. */
    public String header(String name) {
        return headers.get(name);
    }

    /** A body field as text (numbers as written); null when absent or JSON null. */
    public String str(String field) {
        JsonElement e = body.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A body field as an int; the fallback when absent, empty or not a number. */
    public int integer(String field, int fallback) {
        try {
            return Integer.parseInt(str(field).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** One part of a multipart upload. */
    public static class Part {
        public final String name;
        public final String fileName;
        public final byte[] bytes;

        Part(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Splits a multipart/form-data body into its parts. */
    static Map<String, Part> parseMultipart(String contentType, byte[] body) {
        Map<String, Part> parts = new LinkedHashMap<>();
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) {
            return parts;
        }
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2; // the delimiter's CRLF
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0 || headersStart > body.length) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || headersEnd > next) {
                break;
            }
            String head = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2); // CRLF before delimiter
            Matcher name = NAME.matcher(head);
            Matcher fileName = FILE_NAME.matcher(head);
            String partName = name.find() ? name.group(1) : "";
            parts.put(partName, new Part(partName, fileName.find() ? fileName.group(1) : null, content));
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
