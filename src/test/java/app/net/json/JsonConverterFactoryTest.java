/*
 * Drives a Retrofit service built on JsonConverterFactory against an OkHttp interceptor that
 * answers in place of a server. The test therefore sees both the encoded request and the decoded
 * reply without any network.
 */
package app.net.json;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
public class JsonConverterFactoryTest {

    interface Service {
        @POST("echo")
        Call<Map<String, List<Integer>>> send(@Body Map<String, String> body);
    }

    @Test
    public void sendsJsonBodyAndReadsGenericReply() throws Exception {
        // One-element arrays let the lambda keep what it captured, since a lambda can only use
        // effectively final locals.
        Request[] sent = new Request[1];
        String[] sentBody = new String[1];
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent[0] = chain.request();
            Buffer buffer = new Buffer();
            sent[0].body().writeTo(buffer);
            sentBody[0] = buffer.readUtf8();
            // Returning a built response ends the chain here, so no request ever leaves the
            // client.
            return new okhttp3.Response.Builder().request(sent[0]).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), "{\"ids\":[1,2,3]}")).build();
        }).build();
        Service service = new Retrofit.Builder().baseUrl("http://127.0.0.1/").client(client)
                .addConverterFactory(new JsonConverterFactory(new Gson())).build().create(Service.class);

        // The é checks that the body is written as UTF-8 text rather than escaped.
        Map<String, List<Integer>> reply = service.send(Map.of("user", "a\u00e9")).execute().body();

        assertEquals("application/json; charset=UTF-8", sent[0].body().contentType().toString());
        assertEquals("{\"user\":\"a\u00e9\"}", sentBody[0]);
        // Reading the third id as an Integer proves the reply is decoded with the declared
        // List<Integer> type; Gson reading into a plain Object would give 3.0.
        assertEquals(Integer.valueOf(3), reply.get("ids").get(2));
    }
}
