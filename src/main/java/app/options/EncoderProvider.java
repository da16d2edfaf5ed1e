package app.options;

import resource.Resource;

public interface EncoderProvider<T> extends Encoder<Resource<T>> {
    /**
     * Chooses the encoder from the given options.
     */
    com.bumptech.glide.load.c_2 getEncoder(Options options);
}
