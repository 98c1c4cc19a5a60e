package com.milavia.ad.sdk.internal.api.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.nio.charset.IllegalCharsetNameException;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Requests against a loopback server. The method names and the charset are hidden strings (GetRequest's method is an
 * encoded literal, the others are empty), so a request stops before it is sent: these tests follow it that far.
 */
public class RequestTest {
    private HttpServer server;
    private final AtomicInteger hits = new AtomicInteger();
    private String base;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getAppendsItsParamsAndStopsAtTheHiddenMethod() {
        GetRequest request = new GetRequest(base, new RequestParams(Collections.singletonMap("k", (Object) 1)));
        assertEquals(base + "k", request.getUrl()); // separators are hidden; the value's charset is hidden, so it is left out
        IOException e = assertThrows(IOException.class, request::perform);
        assertTrue(e.getCause() instanceof ProtocolException);
        assertEquals(0, hits.get());
    }

    @Test
    public void gzipPostStopsAtTheHiddenCharsetOrMethod() {
        assertThrows(IllegalCharsetNameException.class,
                () -> new PostRequest(base, new RequestParams(new JSONObject()), true));
        PostRequest request = new PostRequest(base, new RequestParams(Collections.singletonMap("k", (Object) 1)), true);
        assertFalse(request.isDoOutput()); // a map has no body
        IOException e = assertThrows(IOException.class, request::perform);
        assertTrue(e.getCause() instanceof ProtocolException);
        assertEquals(0, hits.get());
    }
}
