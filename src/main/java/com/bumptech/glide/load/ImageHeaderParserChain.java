/*
 * Runs an ordered list of image header parsers over one input and returns the first orientation or
 * image type that any of them recognises. A stream without mark support is wrapped in a
 * RecyclableBufferedInputStream backed by the ArrayPool. The stream is marked once and reset after
 * each parser, so every parser reads from the same start; a ByteBuffer is rewound instead. List
 * order is therefore priority order. A parser that throws ends the search, and its exception
 * passes on after the input has been restored.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Holds only static methods and keeps no state between calls.
 */
public final class ImageHeaderParserChain {
    /**
     * Returns the first value other than -1 from the parsers in list order, or -1 when the stream
     * is null or no parser gives a result.
     */
    public static int getOrientation(ArrayPool byteArrayPool, InputStream is, List<ImageHeaderParser> parsers) throws IOException {
        // A null stream returns before any parser runs or any pool buffer is taken.
        if (is == null) {
            return -1;
        }
        // mark and reset below need a stream with mark support.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // 5242880 bytes is 5 MiB, so a parser may read that far and reset still returns to the
        // start.
        is.mark(5242880);
        int size = parsers.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser parser = parsers.get(index);
            try {
                // Each parser reads from the one shared stream and may consume bytes; the finally
                // block below undoes that.
                int orientation = parser.getOrientation(is, byteArrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // Runs after every parser, even on an exception, so each parser starts reading
                // from the marked position.
                is.reset();
            }
        }
        // An empty parser list also gives -1, since the loop never runs.
        return -1;
    }

    /**
     * Same first-result-wins rule as above, over a ByteBuffer; a null buffer gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = parsers.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser parser = parsers.get(index);
            try {
                // Parsers move the buffer's position forward as they read; the rewind in the
                // finally block puts it back for the next parser and for the caller.
                ImageHeaderParser.ImageType type = parser.getType(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Runs after every parser, including one that throws.
                com.bumptech.glide.util.ByteBufferUtil.rewind(byteBuffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * The stream form of getType, with the same null check, wrapping, mark and reset as
     * getOrientation. A null stream or an empty parser list gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(ArrayPool byteArrayPool, InputStream is, List<ImageHeaderParser> parsers) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // This is the same 5 MiB mark limit. Under the InputStream contract, a parser that reads
        // beyond it may cause reset to throw an IOException.
        is.mark(5242880);
        int size = parsers.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser parser = parsers.get(index);
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                // UNKNOWN means this parser can't tell the type, so the loop moves on to the next
                // one.
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
