/*
 * A map from options to chosen values that serves as a Glide cache key. Lookups fall back to an
 * option's default when no value was put, and the digest is fed each entry in map order through
 * that option's updater. Equality and hash come straight from the map, so two Options with the
 * same entries match as keys.
 */
package app.options;

import java.security.MessageDigest;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key {

    public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        int i = 0;
        while (true) {
            if (i >= this.values.size()) {
                return;
            }
            Option<?> option = this.values.keyAt(i);
            Object value = this.values.valueAt(i);

            Option.Updater updater = option.updater;
            // The encoded key is stored on the Option itself, so later digests with the same
            // Option instance reuse the bytes.
            if (option.cachedKeyBytes == null) {
                option.cachedKeyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.cachedKeyBytes, value, digest);
            i++;
        }
    }

    public <T> T get(Option<T> option) {
        T value;
        // Presence is checked first because a key stored with a null value must return null, not
        // the option's default.
        boolean containsKey = this.values.indexOfKey(option) >= 0;
        if (containsKey) {
            value = (T) this.values.getOrDefault(option, null);
        } else {
            value = option.value;
        }
        return value;
    }

    public void putAll(Options other) {
        this.values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options options = (Options) o;
            return this.values.equals(options.values);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }
}
