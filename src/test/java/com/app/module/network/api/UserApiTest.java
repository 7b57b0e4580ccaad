/*
 * Tests the user API client against a local HTTP server whose base URL is written into the hosts
 * preferences under production. Each call is given an Outcome callback. await() pumps the main
 * looper until success or error appears, because results are delivered through it. The server logs
 * every request and chooses its reply from the query string, which the tests steer through the
 * account token stored in preferences.
 */
package com.app.module.network.api;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UserApiTest {
    /**
     * Copy-on-write because the server thread adds entries while the test thread reads them.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private Context context;

    /** Records the outcome a call hands back. */
    static class Outcome<T> implements Callback<T> {
        final StringBuilder events = new StringBuilder();

        @Override
        public void onComplete() {
            events.append("complete;");
        }

        @Override
        public void onError(int code, String message) {
            events.append("error ").append(code).append(' ').append(message);
        }

        @Override
        public void onSuccess(T result) {
            events.append("success ").append(result == null ? null : result.getClass().getSimpleName());
        }
    }

    /** Answers from the request's query, where the user's token goes: =fail with 500, =empty with no body, =text with plain text, else {}. */
    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below when the base URL is
        // stored.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // String.valueOf turns a missing query into the text null, which then gets the default
            // {} reply.
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            // Each entry is the method, the path with its query, and the body in brackets, for
            // example GET /?=user [].
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " ["
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) + "]");
            byte[] body = (query.equals("=empty") ? "" : query.equals("=text") ? "plain text" : "{}")
                    .getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends no body at all, as used for the empty reply. The =fail query
            // still sends {}, but with status 500.
            exchange.sendResponseHeaders(query.equals("=fail") ? 500 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the client sees this host before the first call.
        context.getSharedPreferences("hosts", 0).edit()
                .putString("production", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void login(String token) {
        // The token ends up in the query of the user request, so it also picks the server's reply.
        context.getSharedPreferences("account", 0).edit().putString("token", token).commit();
    }

    /** Runs the main looper until the outcome has arrived. */
    private static String await(Outcome<?> outcome) throws InterruptedException {
        // Polls for up to five seconds, idling the main looper and then sleeping 10 ms. It returns
        // whatever was recorded even if nothing arrived, so the caller's assertion shows the
        // timeout.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            // complete; is recorded first, so the loop keeps waiting for the success or error that
            // follows it.
            if (outcome.events.toString().matches(".*(success|error).*")) {
                break;
            }
        }
        return outcome.events.toString();
    }

    private String fetchUser(String token) throws InterruptedException {
        login(token);
        Outcome<model.UserResponse> outcome = new Outcome<>();
        UserApi.Companion.getInstance().fetchCurrentUser(outcome);
        return await(outcome);
    }

    @Test
    public void eachCallReachesTheEnvironmentsServerAndHandsBackTheParsedReply() throws Exception {
        UserApi api = UserApi.Companion.getInstance();
        // Each call records complete before success.
        assertEquals("complete;success UserResponse", fetchUser("user"));
        Outcome<model.DataResponse> data = new Outcome<>();
        api.postData(data);
        assertEquals("complete;success DataResponse", await(data));
        Outcome<model.ConfigResponse> config = new Outcome<>();
        api.getWithParams(config);
        assertEquals("complete;success ConfigResponse", await(config));
        Outcome<model.StatusResponse> status = new Outcome<>();
        api.getDefaultResource(status);
        assertEquals("complete;success StatusResponse", await(status));
        // the hidden endpoints and parameter names are empty: every call goes to the base URL, the user's with its token
        assertEquals(List.of("GET /?=user []", "POST / []", "GET /?= []", "GET / []"), requests);
    }

    @Test
    public void repliesThatAreErrorsEmptyOrNotJsonReachTheirCallbacks() throws Exception {
        // The server's 500 reaches onError with the status code and its standard reason phrase.
        assertEquals("complete;error 500 Internal Server Error", fetchUser("fail"));
        // A 200 with no body is a success with a null result.
        assertEquals("complete;success null", fetchUser("empty"));
        // A body that is not JSON ends in onError with the client's own code -991002 and an empty
        // message.
        assertEquals("complete;error -991002 ", fetchUser("text"));
    }

    @Test
    public void withoutAnAccountNothingIsSentAndAnErrorIsLogged() throws Exception {
        Outcome<model.UserResponse> outcome = new Outcome<>();
        // With no token stored, this user call sends nothing and calls none of its callbacks.
        UserApi.Companion.getInstance().fetchCurrentUser(outcome);
        Outcome<model.StatusResponse> next = new Outcome<>();
        // Awaiting this second call, which needs no account, gives the first call time to act, so
        // an empty record for it is meaningful.
        UserApi.Companion.getInstance().getDefaultResource(next);
        await(next);
        assertEquals(List.of("GET / []"), requests);
        assertEquals("", outcome.events.toString());
        // The missing account is reported at error level under the Logger tag.
        assertTrue(ShadowLog.getLogsForTag("Logger").stream().anyMatch(log -> log.type == Log.ERROR));
    }
}
