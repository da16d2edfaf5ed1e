package app.net.json;

import a8.e_2;

import b8.f_2;

import j6.a0_2;
import j6.j_2;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import p7.t_2;
import p7.z_2;

import q6.c_2;

/**
 * Serializes a value into a JSON request body. It is written as UTF-8, which matches the charset
 * declared in MEDIA_TYPE.
 */
public final class GsonRequestBodyConverter<T> implements f_2 {

    public static final t_2 MEDIA_TYPE = t_2.b("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final j_2 gson;
    public final a0_2<T> adapter;

    public GsonRequestBodyConverter(j_2 gson, a0_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object c(Object value) {
        a8.f_2 buffer = new a8.f_2();
        OutputStreamWriter writer = new OutputStreamWriter(new e_2(buffer), UTF_8);
        c_2 jsonWriter = gson.g(writer);
        adapter.b(jsonWriter, (T) value);
        // Close before reading the buffer, so text still held by the writers reaches it.
        jsonWriter.close();
        return new z_2(MEDIA_TYPE, buffer.j0());
    }
}
