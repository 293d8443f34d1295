/*
 * Exercises the app's OkHttpUtils request builders and an OkGo file download against a real HTTP
 * server on a loopback port. The server records each request's method, URI, content type and body
 * in fields. It replies "reply to" followed by the path, with status 404 only for /missing. The
 * callbacks store the looper they ran on and what they received. Replies are handled off the main
 * thread and delivered through the main looper, so waitForResult drains that looper while polling
 * for a result.
 */
package tide.juyun.com.okhttputils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import tide.juyun.com.okhttputils.callback.StringCallback;

@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {

    private HttpServer server;
    private String base;
    private String seen;
    private String body;
    private Looper deliveredOn;
    private Call callGiven;
    private Object result;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Set on the server's thread and read only after waitForResult. A GET carries no
                // Content-Type header, so the string ends in "null".
                seen = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                        + exchange.getRequestHeaders().getFirst("Content-Type");
                body = new String(readAll(exchange.getRequestBody()), "UTF-8");
                byte[] reply = ("reply to " + exchange.getRequestURI().getPath()).getBytes("UTF-8");
                // The declared length has to match the bytes written, because a positive length
                // passed to sendResponseHeaders sets the body size.
                exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200,
                        reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, so the next test's server starts cleanly.
        server.stop(0);
    }

    @Test
    public void getSendsItsParamsAsQueryAndDeliversTheBodyOnTheMainThread() {
        // The params go into the query in the order they were added, and the space in "a b" is
        // encoded as %20, not +.
        OkHttpUtils.get().url(base + "/list.php").addParams("page", "2").addParams("q", "a b")
                .build().execute(recorder());
        waitForResult();
        assertEquals("GET /list.php?page=2&q=a%20b null", seen);
        assertEquals("reply to /list.php", result);
        assertSame(Looper.getMainLooper(), deliveredOn);
        assertNotNull(callGiven);
    }

    @Test
    public void postSendsAFormBody() {
        // The map's values are Objects, and the integer 53 goes out in its string form. The map's
        // entries come before the params added after them in the body.
        Map<String, Object> params = new HashMap<>();
        params.put("site", 53);
        OkHttpUtils.post().url(base + "/login.php").params(params).addParams("name", "li lei")
                .build().execute(recorder());
        waitForResult();
        assertEquals("POST /login.php application/x-www-form-urlencoded", seen);
        assertEquals("site=53&name=li%20lei", body);
        assertEquals("reply to /login.php", result);
    }

    @Test
    public void aNon2xxReplyIsAnError() {
        OkHttpUtils.get().url(base + "/missing").build().execute(recorder());
        waitForResult();
        // A 404 reaches onError with an IOException instead of reaching onResponse with the body.
        assertEquals(IOException.class, result.getClass());
        assertSame(Looper.getMainLooper(), deliveredOn);
    }

    @Test
    public void okGoDownloadsTheReplyIntoAFileAndReportsTheWholeSize() throws IOException {
        // Holds the last currentSize and totalSize reported. Both are expected to end at the
        // body's length, which is 19 bytes for "reply to /photo.jpg".
        final long[] progress = new long[2];
        OkGo.get(base + "/photo.jpg").execute(new FileCallback() {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                deliveredOn = Looper.myLooper();
                result = file;
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float p, long networkSpeed) {
                progress[0] = currentSize;
                progress[1] = totalSize;
            }
        });
        waitForResult();
        byte[] expected = "reply to /photo.jpg".getBytes("UTF-8");
        assertArrayEquals(expected, Files.readAllBytes(((File) result).toPath()));
        // The saved file is named after the last segment of the URL's path.
        assertEquals("photo.jpg", ((File) result).getName());
        assertArrayEquals(new long[] {expected.length, expected.length}, progress);
        assertSame(Looper.getMainLooper(), deliveredOn);
    }

    private StringCallback recorder() {
        return new StringCallback() {
            @Override
            public void onResponse(Call call, String response) {
                deliveredOn = Looper.myLooper();
                callGiven = call;
                result = response;
            }

            @Override
            public void onError(Call call, Exception e) {
                deliveredOn = Looper.myLooper();
                callGiven = call;
                result = e;
            }
        };
    }

    /**
     * Polls instead of blocking. Each pass runs the main looper's posted callbacks and then sleeps
     * 10 ms, and once 10 s have passed without a result the assertion fails.
     */
    private void waitForResult() {
        long deadline = System.currentTimeMillis() + 10000;
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns without running the final assertion.
                Thread.currentThread().interrupt();
                return;
            }
        }
        assertNotNull("no reply delivered", result);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        // read returns -1 at the end of the stream, and only the bytes actually read are copied
        // each time.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
