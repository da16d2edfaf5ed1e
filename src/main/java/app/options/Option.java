/*
 * A named setting with a default value and an updater that feeds the setting into a MessageDigest;
 * equality and hashing use the key alone, so two options with the same key but different defaults
 * count as one.
 */
package app.options;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Objects;

public final class Option<T> {

    public static final Option.Updater<Object> NO_OP_UPDATER = new Option.Updater<Object>() {

        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }

    };

    public final String key;
    public final T value;
    public final Updater<T> updater;
    /**
     * Filled lazily by Options.updateDiskCacheKey with the key's bytes; volatile so other threads
     * see the array once it is set.
     */
    public volatile byte[] cachedKeyBytes;

    public Option(String key, T value, Updater<T> updater) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = Objects.requireNonNull(updater, "Argument must not be null");
    }

    @SuppressWarnings("unchecked")
    public static <T> Option<T> of(String key, T value) {
        // The double cast lets the shared Object updater serve any T; it ignores its arguments, so
        // such an option adds nothing to a digest.
        return new Option<>(key, value, (Updater<T>) (Updater<?>) NO_OP_UPDATER);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option other = (Option) o;
            return this.key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + this.key + '\'' + '}';
    }

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
