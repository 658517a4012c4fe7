/*
 * Finds an image's type or orientation by asking each ImageHeaderParser in list order and keeping
 * the first answer other than UNKNOWN or -1. Stream input must be markable, so a stream without
 * mark support is wrapped in a RecyclableBufferedInputStream that uses the ByteArrayPool. The
 * stream is then marked once and reset after each parser, so every parser reads from the same
 * start. With a FileDescriptorRewinder, each parser gets its own buffered stream, opened after a
 * rewind and closed before another rewind. g and c hold the shared search loops, and the callers
 * feed them through the g_2 and f_2 callbacks.
 */
package com.bumptech.glide.load;

import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.ByteArrayPool;

import rewind.FileDescriptorRewinder;

/**
 * Loads image orientation and image type metadata from a list of {@link com.bumptech.glide.load.ImageHeaderParser}s.
 */
public final class a_2 {
    // Read limit kept by the mark so every parser can start again from the beginning of the stream.
    private static final int MARK_POSITION = 5 * 1024 * 1024;

    /**
     * Returns UNKNOWN for a null stream without calling any parser. The finally block resets even
     * when a parser throws. The next parser, or the caller when its own stream supported mark,
     * then sees the marked position again.
     */
    @NonNull
    public static ImageHeaderParser.ImageType d(@NonNull List<ImageHeaderParser> parsers,
                                                @Nullable final InputStream is,
                                                @NonNull final ByteArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        final InputStream markStream;
        if (is.markSupported()) {
            markStream = is;
        } else {
            markStream = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Reset is only guaranteed while a parser has read at most MARK_POSITION bytes (5 * 1024 *
        // 1024 = 5,242,880) past this mark. Beyond that, reset may throw an IOException, which
        // ends the search.
        markStream.mark(MARK_POSITION);
        return g(parsers, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markStream);
                } finally {
                    markStream.reset();
                }
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType e(@NonNull List<ImageHeaderParser> parsers,
                                                @Nullable final ByteBuffer byteBuffer)
            throws IOException {
        // A null buffer gives UNKNOWN. Every parser receives the same buffer object, and nothing
        // in this method rewinds it between parsers.
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return g(parsers, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                return parser.getType(byteBuffer);
            }
        });
    }

    /**
     * Same flow as d, but it searches for an int orientation through c. A null stream gives -1
     * without calling a parser, and the pool is also handed to getOrientation.
     */
    public static int a(@NonNull List<ImageHeaderParser> parsers,
                        @Nullable final InputStream is, @NonNull final ByteArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            // -1: orientation unknown
            return -1;
        }

        final InputStream markStream;
        if (is.markSupported()) {
            markStream = is;
        } else {
            markStream = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        markStream.mark(MARK_POSITION);
        return c(parsers, new f_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(markStream, byteArrayPool);
                } finally {
                    markStream.reset();
                }
            }
        });
    }

    @RequiresApi
    public static int b(@NonNull List<ImageHeaderParser> parsers,
                        @NonNull final FileDescriptorRewinder parcelFileDescriptorRewinder,
                        @NonNull final ByteArrayPool byteArrayPool) throws IOException {
        return c(parsers, new f_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                InputStream markStream = null;
                try {
                    // Rewinding before each attempt makes the parser read from the rewinder's
                    // restored position, whatever earlier parsers consumed.
                    final ParcelFileDescriptor toRestore = parcelFileDescriptorRewinder.rewindAndGet();
                    final FileInputStream is = new FileInputStream(toRestore.getFileDescriptor());
                    markStream = new RecyclableBufferedInputStream(is, byteArrayPool);
                    return parser.getOrientation(markStream, byteArrayPool);
                } finally {
                    // markStream is still null if rewindAndGet or the FileInputStream constructor
                    // threw, so there is nothing to close. A failure while closing is swallowed so
                    // it cannot replace the parser's result or exception.
                    if (markStream != null) {
                        try {
                            markStream.close();
                        } catch (IOException e) {
                            // Do nothing.
                        }
                    }
                    // Runs after success or failure, leaving the descriptor restored for the next
                    // parser or the caller.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    @NonNull
    @RequiresApi
    public static ImageHeaderParser.ImageType f(
            @NonNull List<ImageHeaderParser> parsers,
            @NonNull final FileDescriptorRewinder parcelFileDescriptorRewinder,
            @NonNull final ByteArrayPool byteArrayPool)
            throws IOException {
        return g(parsers, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                InputStream markStream = null;
                try {
                    final ParcelFileDescriptor toRestore = parcelFileDescriptorRewinder.rewindAndGet();
                    final FileInputStream is = new FileInputStream(toRestore.getFileDescriptor());
                    markStream = new RecyclableBufferedInputStream(is, byteArrayPool);
                    return parser.getType(markStream);
                } finally {
                    if (markStream != null) {
                        try {
                            markStream.close();
                        } catch (IOException e) {
                            // Do nothing.
                        }
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Stops at the first result other than UNKNOWN. With [P1, P2, P3], if P1 gives UNKNOWN and P2
     * gives type T, T is returned and P3 never runs. An empty list gives UNKNOWN, and an
     * IOException from a parser propagates at once.
     */
    @NonNull
    private static ImageHeaderParser.ImageType g(@NonNull List<ImageHeaderParser> parsers, g_2 parser)
            throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser.ImageType result = parser.a(parsers.get(i));
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Same loop with -1 as the no-answer value. If P1 returns -1 and P2 returns 3, the result is
     * 3; if every parser returns -1, so does this method.
     */
    private static int c(@NonNull List<ImageHeaderParser> parsers, f_2 parser)
            throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            int result = parser.a(parsers.get(i));
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    private interface g_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    private interface f_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }
}
