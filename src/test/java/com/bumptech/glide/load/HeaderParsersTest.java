/*
 * Checks the loop HeaderParsers runs over image header parsers. Every parser reads from the same
 * stream, the first known answer wins, and the stream returns to its start before each parser,
 * even when the caller's stream cannot mark.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeaderParsersTest {

    /** Reads two bytes, records the first, answers the given type / orientation. */
    static class Parser implements ImageHeaderParser {
        final ImageType type;
        final int orientation;
        final List<Integer> firstBytes;

        Parser(ImageType type, int orientation, List<Integer> firstBytes) {
            this.type = type;
            this.orientation = orientation;
            this.firstBytes = firstBytes;
        }

        public ImageType getType(InputStream is) throws IOException {
            // Recording the first byte shows where each parser starts reading. The second read
            // moves the stream on, so a missing reset would show up as a different recorded byte.
            firstBytes.add(is.read());
            is.read();
            return type;
        }

        public ImageType getType(ByteBuffer bb) {
            return type;
        }

        public int getOrientation(InputStream is, ArrayPool pool) throws IOException {
            firstBytes.add(is.read());
            is.read();
            return orientation;
        }

        public int getOrientation(ByteBuffer bb, ArrayPool pool) {
            return orientation;
        }
    }

    @Test
    public void firstKnownAnswerWinsAndStreamIsResetBetweenParsers() throws Exception {
        List<Integer> seen = new ArrayList<>();
        List<ImageHeaderParser> parsers = Arrays.asList(
                new Parser(ImageHeaderParser.ImageType.UNKNOWN, -1, seen),
                new Parser(ImageHeaderParser.ImageType.PNG, 6, seen),
                new Parser(ImageHeaderParser.ImageType.JPEG, 3, seen));
        // A stream without mark support is wrapped before the parsers run.
        InputStream noMark = new FilterInputStream(new ByteArrayInputStream(new byte[]{7, 8, 9})) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
        ArrayPool pool = new LruArrayPool();

        // UNKNOWN from the first parser passes the turn on and PNG from the second ends the loop,
        // so the JPEG parser never runs. That is why seen holds 7 twice, not three times.
        assertEquals(ImageHeaderParser.ImageType.PNG, HeaderParsers.getType(parsers, noMark, pool));
        assertEquals(Arrays.asList(7, 7), seen);
        // Orientation follows the same rule with -1 as the no-answer value: the first parser gives
        // -1 and the second gives 6, each after seeing byte 5.
        assertEquals(6, HeaderParsers.getOrientation(parsers, new ByteArrayInputStream(new byte[]{5, 6}), pool));
        assertEquals(Arrays.asList(7, 7, 5, 5), seen);

        // A null stream gives the no-answer values directly.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, HeaderParsers.getType(parsers, null, pool));
        assertEquals(-1, HeaderParsers.getOrientation(parsers, null, pool));
    }
}
