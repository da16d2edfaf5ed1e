/*
 * Detects an image's type or orientation by running a list of header parsers over one stream. The
 * stream is rewound to the same mark before each parser, and the first parser that gives a known
 * answer wins.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class HeaderParsers {
  // A parser reading past this many bytes can make reset fail.
  private static final int MARK_READ_LIMIT = 5 * 1024 * 1024;

  /**
   * Parsers are tried in list order, and the first result that is not UNKNOWN wins. A null stream
   * gives UNKNOWN.
   */
  public static ImageHeaderParser.ImageType getType(
      List<ImageHeaderParser> parsers,
      InputStream is,
      ArrayPool byteArrayPool)
      throws IOException {

    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Streams without mark support are wrapped so every parser can rewind.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // The mark is set once, before the loop, so every reset returns to the first header byte; the
    // limit is 5 * 1024 * 1024 = 5,242,880 bytes.
    is.mark(MARK_READ_LIMIT);
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        // An exception from a parser ends the search after the reset and reaches the caller; later
        // parsers are not tried.
        ImageHeaderParser.ImageType result = parser.getType(is);
        if (result != ImageHeaderParser.ImageType.UNKNOWN) {
          return result;
        }
      } finally {
        // Reset runs even on return or exception, so the next parser and the caller see the stream
        // from the mark.
        is.reset();
      }
    }
    // This is also reached with an empty parser list, where the loop never runs.
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Same scheme for orientation. UNKNOWN_ORIENTATION is also returned for a null stream.
   */
  public static int getOrientation(
      List<ImageHeaderParser> parsers,
      InputStream is,
      ArrayPool byteArrayPool)
      throws IOException {

    if (is == null) {
      return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    is.mark(MARK_READ_LIMIT);
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        // Orientation parsers also get the pool for their own buffers.
        int orientation = parser.getOrientation(is, byteArrayPool);
        if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
          return orientation;
        }
      } finally {
        is.reset();
      }
    }
    return ImageHeaderParser.UNKNOWN_ORIENTATION;
  }
}
