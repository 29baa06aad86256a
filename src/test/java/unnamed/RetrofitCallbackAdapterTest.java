/*
 * Checks how RetrofitCallbackAdapter turns raw HTTP answers into ApiCallback calls. It uses a JDK
 * HttpServer on a free local port and a bare Retrofit interface that returns the body unparsed.
 * fetch runs each call synchronously and hands the response to handleResponse, and the callback
 * writes one line per outcome into heard. A 500 with an HTML body, a 201, and a 200 whose body is
 * not JSON must all end in onError, with the status line's reason as the user message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.torberio.scoop.model.user.SubscribedCatalogList;
import com.torberio.scoop.model.util.ApiFailureMessage;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** Raw answers from a local server, handed to an ApiCallback as the app's fetchUrl does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitCallbackAdapterTest {
    interface Raw {
        @GET
        Call<ResponseBody> get(@Url String url);
    }

    private HttpServer server;
    private Raw raw;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back after start to build the
        // base URL; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/broken", 500, "<html>");
        answer("/created", 201, "{}");
        answer("/garbled", 200, "<html>");
        server.start();
        // The Retrofit has no converter, so it can only return ResponseBody; turning the body into
        // a SubscribedCatalogList is left to the adapter.
        raw = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .build().create(Raw.class);
    }

    private void answer(String path, int code, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The byte count is sent as the content length, so the client reads exactly those
            // bytes; closing the exchange ends the response.
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void fetch(String path) throws Exception {
        RetrofitCallbackAdapter<SubscribedCatalogList> adapter = new RetrofitCallbackAdapter<>(
                new ApiCallback<SubscribedCatalogList>() {
                    public void onStart() {}

                    public void onSuccess(int code, SubscribedCatalogList list) {
                        heard.add(code + " " + list.objects.size());
                    }

                    public void onError(int code, ApiFailureMessage message) {
                        heard.add(code + " " + message.status + " " + message.userMessage);
                    }

                    public void onFailure(Call<?> call, Throwable t) {
                        heard.add("failure");
                    }
                }, SubscribedCatalogList.class);
        Call<ResponseBody> call = raw.get(path);
        // execute runs on this thread, so heard is filled before fetch returns and the tests need
        // no waiting.
        adapter.handleResponse(call, call.execute());
    }

    @Test
    public void anUnreadableErrorBodyFallsBackToTheStatusLine() throws Exception {
        fetch("broken");
        // "<html>" cannot be read as an error message, so both the status and the user message
        // come from the status line: 500 and "Internal Server Error".
        assertEquals(List.of("500 500 Internal Server Error"), heard);
    }

    @Test
    public void aSuccessOtherThan200Or204OrOneThatCannotBeReadIsAnError() throws Exception {
        fetch("created");
        fetch("garbled");
        // A 201 is not accepted as success, and the 200's HTML cannot be parsed; both are reported
        // through onError in order, and onSuccess is never reached.
        assertEquals(List.of("201 201 Created", "200 200 OK"), heard);
    }
}
