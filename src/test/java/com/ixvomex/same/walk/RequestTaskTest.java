package com.ixvomex.same.walk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;

import anet.channel.bytes.ByteArray;
import anetwork.channel.aidl.DefaultFinishEvent;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {
    @Test
    public void taskSendsStoredCookieAndListenerHearsTheAnswer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AtomicReference<String> cookieSeen = new AtomicReference<>();
        server.createContext("/", exchange -> {
            cookieSeen.set(exchange.getRequestHeaders().getFirst("Cookie"));
            byte[] body = "ok".getBytes();
            exchange.sendResponseHeaders(201, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/x";
            CookieManager.getInstance().setCookie(url, "sid=42");
            AtomicInteger code = new AtomicInteger();
            AtomicInteger bytes = new AtomicInteger();
            CountDownLatch finished = new CountDownLatch(1);
            NetworkCallback callback = new NetworkCallback() {
                @Override
                public void onFinished(DefaultFinishEvent event) {
                    finished.countDown();
                }

                @Override
                public void onDataReceived(int index, int total, ByteArray data) {
                    bytes.addAndGet(data.getDataLength());
                }

                @Override
                public void onResponseCode(int c, Map<String, List<String>> headers) {
                    code.set(c);
                }
            };
            new CancelableRequestTask(new RequestContext(new RequestContext.Config(url, true), callback)).run();
            assertTrue(finished.await(10, TimeUnit.SECONDS));
            assertEquals(201, code.get());
            assertEquals(2, bytes.get());
            assertTrue(String.valueOf(cookieSeen.get()).contains("sid=42"));
        } finally {
            server.stop(0);
        }
    }
}
