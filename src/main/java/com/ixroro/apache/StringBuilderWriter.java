/*
 * Adapts a StringBuilder to the Writer API, so text written by any Writer-based code collects in
 * memory and can be read back with toString or getBuilder. Close and flush do nothing, so the text
 * stays available after the writer is closed.
 */
package com.ixroro.apache;

import java.io.Serializable;
import java.io.Writer;

public class StringBuilderWriter extends Writer
    implements Serializable {
    public StringBuilderWriter() {
        builder = new StringBuilder();
    }

    public StringBuilderWriter(int capacity) {
        builder = new StringBuilder(capacity);
    }

    public StringBuilderWriter(StringBuilder builder) {
        // A null builder falls back to a new empty one, so builder is never null.
        this.builder = builder != null ? builder : new StringBuilder();
    }

    public void close() {
    }

    public void flush() {
    }

    public void write(String value) {
        // Null input is skipped here. The append(CharSequence) overload instead hands null to
        // StringBuilder, which adds the four characters null.
        if (value != null) {
            builder.append(value);
        }
    }

    public void write(char value[], int offset, int length) {
        if (value != null) {
            builder.append(value, offset, length);
        }
    }

    /**
     * Returns the live buffer rather than a copy, so later writes show up in it.
     */
    public StringBuilder getBuilder() {
        return builder;
    }

    public Writer append(char c) {
        builder.append(c);
        return this;
    }

    public Writer append(CharSequence seq) {
        builder.append(seq);
        return this;
    }

    public Writer append(CharSequence seq, int start, int end) {
        builder.append(seq, start, end);
        return this;
    }

    public String toString() {
        return builder.toString();
    }

    private final StringBuilder builder;
}
