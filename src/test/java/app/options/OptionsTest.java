/*
 * Checks how Options looks up values and how it feeds a disk cache key. A recording Updater stands
 * in for hashing and logs key=value for each option it is handed.
 */
package app.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    @Test
    public void valuesFallBackToDefaultsAndDigestFeedsEveryOptionInOrder() throws Exception {
        List<String> fed = new ArrayList<>();
        Option.Updater<Object> recorder = (keyBytes, value, digest) -> fed.add(new String(keyBytes, Key.CHARSET) + "=" + value);
        Option<Object> width = new Option<>("width", 10, recorder);
        Option<Object> name = new Option<>("name", "none", recorder);
        Option<Object> absent = Option.of("absent", "fallback");
        Options options = new Options();
        options.values.put(width, 42);
        // A stored null counts as present, so get returns null rather than the default "none".
        options.values.put(name, null);

        assertEquals(42, options.get(width));
        assertNull(options.get(name));
        assertEquals("fallback", options.get(absent));

        options.updateDiskCacheKey(MessageDigest.getInstance("SHA-256"));
        // Only the two stored options are fed, and absent, which was only read, adds nothing. Each
        // entry lands at the position its key holds in values.
        assertEquals(2, fed.size());
        assertEquals("width=42", fed.get(options.values.indexOfKey(width)));
        assertEquals("name=null", fed.get(options.values.indexOfKey(name)));

        Options copy = new Options();
        copy.putAll(options);
        assertEquals(options, copy);
    }
}
