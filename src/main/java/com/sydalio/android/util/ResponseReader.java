/*
 * Wraps android.util.JsonReader over a CountingReader, so callers parse with this package's
 * JsonToken while getBytesRead reports how many characters JsonReader has pulled from the source.
 * Most methods delegate directly, and beginObject first checks the next token. Because JsonReader
 * reads ahead into a buffer, the count can run ahead of what has been parsed.
 */
package com.sydalio.android.util;

import android.util.JsonReader;

import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Streaming JSON reader over a server response or a file, counting the characters it consumed.
 */
public class ResponseReader {
    public final CountingReader source;
    public final JsonReader reader;

    public ResponseReader(Reader in) {
        this.source = new CountingReader(in);
        this.reader = new JsonReader(source);
    }

    /**
     * Opens the object that must come next; expected names the token the caller wants there.
     */
    public void beginObject(JsonToken expected) throws IOException {
        // When the next token differs, this throws an IOException naming both tokens, such as
        // "Expected BEGIN_OBJECT but was BEGIN_ARRAY".
        JsonToken next = peek();
        if (next != expected) {
            throw new IOException("Expected " + expected + " but was " + next);
        }
        reader.beginObject();
    }

    public void endObject() throws IOException {
        reader.endObject();
    }

    public void beginArray() throws IOException {
        reader.beginArray();
    }

    public void endArray() throws IOException {
        reader.endArray();
    }

    public JsonToken peek() throws IOException {
        // Maps by constant name, which works because JsonToken repeats every
        // android.util.JsonToken name.
        return JsonToken.valueOf(reader.peek().name());
    }

    public boolean hasNext() throws IOException {
        return reader.hasNext();
    }

    public String nextName() throws IOException {
        return reader.nextName();
    }

    public String nextString() throws IOException {
        return reader.nextString();
    }

    public boolean nextBoolean() throws IOException {
        return reader.nextBoolean();
    }

    public int nextInt() throws IOException {
        return reader.nextInt();
    }

    public void skipValue() throws IOException {
        reader.skipValue();
    }

    public void close() throws IOException {
        reader.close();
    }

    /**
     * This counts characters, not bytes, after any decoding done by the Reader passed in.
     */
    public long getBytesRead() {
        return source.count;
    }

    static final class CountingReader extends FilterReader {
        long count;

        CountingReader(Reader in) {
            super(in);
        }

        @Override
        public int read() throws IOException {
            // -1 marks the end of input and must not be counted.
            int c = super.read();
            if (c >= 0) {
                count++;
            }
            return c;
        }

        @Override
        public int read(char[] buffer, int offset, int length) throws IOException {
            int n = super.read(buffer, offset, length);
            // n is -1 at the end of input and 0 for a zero-length request, so only positive counts
            // are added.
            if (n > 0) {
                count += n;
            }
            return n;
        }
    }
}
