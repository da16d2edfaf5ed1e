package app.options;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.Resource;

public interface EncoderProvider<T> extends Encoder<Resource<T>> {
    /**
     * Chooses the encode strategy for the given options.
     */
    EncodeStrategy getEncodeStrategy(Options options);
}
