/*
 * Wraps an output stream so that any Throwable from close, flush or either write is caught and
 * passed on as a call to the editor's onStreamError, and never reaches the caller. The array form
 * of write also flushes right after writing, but the single-byte form does not.
 */
package com.melnodex.utils;

import java.io.FilterOutputStream;
import java.io.OutputStream;

/** Reports failures of the underlying stream to the editor instead of throwing them. */
final class FaultHidingOutputStream extends FilterOutputStream {
	
    private LruDiskCache.Editor editor;

    private FaultHidingOutputStream(LruDiskCache.Editor editor, OutputStream out) {
        super(out);
        this.editor = editor;
    }

    /**
     * The byte argument is ignored. This package-visible constructor only forwards to the private
     * one.
     */
    FaultHidingOutputStream(LruDiskCache.Editor editor, OutputStream out, byte unused) {
        this(editor, out);
    }

    @Override
    public void close() {
        try {
            out.close();
        } catch (Throwable e) {
        	editor.onStreamError();
        }
    }

    @Override
    public void flush() {
        try {
            out.flush();
        } catch (Throwable e) {
        	editor.onStreamError();
        }
    }

    @Override
    public void write(int oneByte) {
        try {
            out.write(oneByte);
        } catch (Throwable e) {
        	editor.onStreamError();
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        try {
            out.write(buffer, offset, length);
            out.flush();
        } catch (Throwable e) {
        	editor.onStreamError();
        }
    }
}
