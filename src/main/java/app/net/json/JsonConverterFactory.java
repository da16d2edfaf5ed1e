package app.net.json;

import androidx.appcompat.widget.k_2;

import b8.a0_2;
import b8.f_2;

import j6.j_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import p7.b0_2;
import p7.e0_2;

/**
 * Both directions share the injected gson. Each call looks up an adapter for the full requested
 * Type, so generic parameters are kept.
 */
public final class JsonConverterFactory extends f_2.a_2 {
    public final j_2 gson;

    public JsonConverterFactory(j_2 gson) {
        this.gson = gson;
    }

    /**
     * Java 与 json 之间的类型转换
     *
     * @param type                 类型
     * @param parameterAnnotations 注解
     * @param methodAnnotations    注解
     * @param retrofit             retrofit
     * @return f_2
     */
    @Override
    public f_2<?, b0_2> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, a0_2 retrofit) {
        // 这里的 TypeToken 就是对复杂类型的特殊处理
        j6.a0_2 adapter = gson.e(new p6.a_2<>(type));
        // Request bodies are written by GsonRequestBodyConverter using this adapter.
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    /**
     * @param type        类型
     * @param annotations 注解
     * @param retrofit    retrofit
     * @return f_2
     */
    @Override
    public f_2<e0_2, ?> b(Type type, Annotation[] annotations, a0_2 retrofit) {
        j6.a0_2 adapter = gson.e(new p6.a_2<>(type));
        return new k_2(gson, adapter);
    }
}
