package com.milavia.ad.sdk.internal.api.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.nio.charset.IllegalCharsetNameException;
import java.util.concurrent.atomic.AtomicInteger;

/** The request methods and the body charset are hidden strings: a request stops before it reaches the server. */
public class RequestTest {
    private HttpServer server;
    private final AtomicInteger hits = new AtomicInteger();
    private String url;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(200, 0);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getStopsAtItsHiddenMethodName() {
        GetRequest get = new GetRequest(url);
        IOException e = assertThrows(IOException.class, get::perform);
        assertTrue(e.getCause() instanceof ProtocolException);
        assertEquals(0, hits.get());
    }

    @Test
    public void gzipPostStopsAtItsHiddenCharset() {
        RequestParams body = new RequestParams("{\"a\":1}", ContentType.JSON);
        assertThrows(IllegalCharsetNameException.class, () -> new PostRequest(url, body, true));
        assertEquals(0, hits.get());
    }
}
