package anet.channel.session;

import anet.channel.bytes.ByteArray;
import anet.channel.request.Cancelable;
import anet.channel.request.Request;
import anetwork.channel.aidl.DefaultFinishEvent;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ANet networking library's HTTP session (not served by any registry): sends a request with
 * java.net.HttpURLConnection on a background thread and reports code and headers, each body chunk and the finish.
 */
public class b {
    public interface Listener {
        void onResponseCode(int code, Map<String, List<String>> headers);

        void onDataReceive(ByteArray data);

        void onFinish(DefaultFinishEvent event);
    }

    public static Cancelable a(Request request, Listener listener) {
        final HttpURLConnection[] connection = new HttpURLConnection[1];
        Thread thread = new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrlString()).openConnection();
                connection[0] = conn;
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
                int code = conn.getResponseCode();
                listener.onResponseCode(code, conn.getHeaderFields());
                InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
                if (in != null) {
                    try (InputStream body = in) {
                        byte[] chunk = new byte[8192];
                        for (int n; (n = body.read(chunk)) != -1; ) {
                            listener.onDataReceive(new ByteArray(chunk.clone(), n));
                        }
                    }
                }
                listener.onFinish(new DefaultFinishEvent(code, conn.getResponseMessage()));
            } catch (Exception e) {
                listener.onFinish(new DefaultFinishEvent(-1, String.valueOf(e)));
            }
        }, "anet-session");
        thread.start();
        return () -> {
            if (connection[0] != null) {
                connection[0].disconnect();
            }
            thread.interrupt();
        };
    }
}
