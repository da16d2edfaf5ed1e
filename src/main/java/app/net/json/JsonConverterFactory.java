package app.net.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Both directions share the injected gson. Each call looks up an adapter for the full requested
 * Type, so generic parameters are kept.
 */
public final class JsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Java 与 json 之间的类型转换
     *
     * @param type                 类型
     * @param parameterAnnotations 注解
     * @param methodAnnotations    注解
     * @param retrofit             retrofit
     * @return Converter
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // 这里的 TypeToken 就是对复杂类型的特殊处理
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Request bodies are written by GsonRequestBodyConverter using this adapter.
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    /**
     * @param type        类型
     * @param annotations 注解
     * @param retrofit    retrofit
     * @return Converter
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
