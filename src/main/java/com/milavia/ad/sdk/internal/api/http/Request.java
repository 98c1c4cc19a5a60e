/*
 * Describes one HTTP call and runs it synchronously on HttpURLConnection. Subclass constructors
 * fill in the method, content type and body; the base constructor fixes the URL and appends
 * flattened parameters to it. perform opens the connection and sets timeouts and headers. It
 * writes the body, gzipped if asked, then reads the whole reply into a string and wraps it in a
 * Response. The reply is unzipped when the server marks it so. Every failure leaves perform as an
 * IOException.
 */
package com.milavia.ad.sdk.internal.api.http;

import com.milavia.ad.sdk.internal.api.utils.LogPrinter;
import com.ixvomex.same.walk.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public abstract class Request {
    /**
     * isDoOutput compares against METHOD_POST, so a subclass must store this same string in
     * httpMethod for its body to be sent.
     */
    public static final String METHOD_GET = StringDecoder.decode(""),
            METHOD_POST = StringDecoder.decode("");
    /**
     * Public and mutable; subclasses assign httpMethod and contentType after the super constructor
     * has returned.
     */
    public String url, httpMethod, contentType;
    public byte[] requestBody;
    public final boolean gzipRequest;

    public Request(String url, RequestParams params) {
        this(url, params, false);
    }

    public Request(String url, RequestParams params, boolean gzipRequest) {
        if (url == null) throw new IllegalArgumentException(StringDecoder.decode(""));
        this.url = url;
        this.gzipRequest = gzipRequest;

        if (params != null) {
            // Picks one of two joiners by whether the URL already holds a given substring, then
            // appends the parameters. A RequestParams holding neither text nor map throws
            // IllegalStateException here.
            this.url += (url.contains(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode("")) +
                    params.flatToString();
        }
    }

    public String getContentType() {
        return contentType;
    }

    public String getMethod() {
        return httpMethod;
    }

    public byte[] getRequestBody() {
        return requestBody;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDoOutput() {
        return METHOD_POST.equals(httpMethod) && requestBody != null;
    }

    public Response perform() throws IOException {
        URL url = new URL(getUrl());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        InputStream in = null;
        OutputStream out = null;

        try {
            // Connect timeout is 30000 ms and read timeout is 8000 ms; either one expiring throws,
            // and the catch rewraps it.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(8000);
            connection.setRequestMethod(getMethod());
            connection.setDoOutput(isDoOutput());
            if (getContentType() != null) {
                connection.setRequestProperty(StringDecoder.decode(""), getContentType());
            }
            if (gzipRequest) {
                connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            // This header's value comes from a system property; if that property is unset, null is
            // passed as the value.
            connection.setRequestProperty(StringDecoder.decode(""), System.getProperty(StringDecoder.decode("")));
            connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));

            connection.connect();
            // getDoOutput reflects the isDoOutput value set above, so an output stream is opened
            // only when there is a body to write.
            out = connection.getDoOutput() ? connection.getOutputStream() : null;
            if (out != null) {
                byte[] data = getRequestBody();
                // Compresses the whole body in memory. close writes the gzip trailer, so
                // toByteArray must follow it. The log call records the original and compressed
                // sizes.
                if (gzipRequest) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    GZIPOutputStream gzip = new GZIPOutputStream(bos);
                    gzip.write(data);
                    gzip.flush();
                    gzip.close();
                    byte[] output = bos.toByteArray();
                    LogPrinter.v(StringDecoder.decode(""), data.length, output.length);
                    data = output;
                }
                out.write(data);
                out.flush();
                out.close();
            }

            in = connection.getInputStream();

            // Wraps the stream for decompression only when the reply's encoding header, in lower
            // case, equals a given value.
            String contentEncoding = connection.getContentEncoding();
            if (contentEncoding != null) {
                if (StringDecoder.decode("").equals(contentEncoding.toLowerCase())) {
                    in = new GZIPInputStream(in);
                }
            }
            // Reads in 16 KB chunks until end of stream, keeping the whole reply in memory.
            byte[] buffer = new byte[16 * 1024];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int bytesRead;
            while (true) {
                bytesRead = in.read(buffer);
                if (bytesRead == -1) break;
                baos.write(buffer, 0, bytesRead);
            }

            // Reached only if getInputStream succeeded, which HttpURLConnection refuses for error
            // status codes. Such replies therefore surface as IOException, not as a Response.
            // baos.toString decodes with the platform default charset, whatever charset the reply
            // declares.
            return new Response(connection.getResponseCode(), connection.getContentType(), baos.toString());
        } catch (Exception e) {
            // Wraps every exception, IOException included, so the real error is found through
            // getCause.
            throw new IOException(e);
        } finally {
            // Runs after success and failure alike; errors while closing are ignored so they
            // cannot replace the original exception.
            if (connection != null) {
                connection.disconnect();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignore) {}
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignore) {}
            }
        }
    }
}
