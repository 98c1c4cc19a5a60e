/*
 * Static, synchronous HTTP helper built on one shared OkHttpClient that resolves hosts through
 * DirectIpDns. The GET and POST methods (JSON, URL-encoded form, multipart) build a Request, add
 * headers, execute it on the calling thread and fill an HttpResult. Any exception becomes an error
 * code via handleError rather than being thrown. Text bodies go through readBody, while
 * downloadUrlToStream streams the body to an OutputStream via downloadBody and lets failures
 * propagate.
 */
package com.kwad.sdk.core.network.okhttp;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.framework.debug.DebugConfig;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.DeviceInfo;
import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.export.proxy.AdHttpBodyBuilder;
import com.kwad.sdk.export.proxy.AdHttpFormDataBuilder;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ThreadUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class NetworkClient {

    /**
     * handleError matches this against IOException messages and parses group(1) as a status code,
     * so the pattern needs a capturing group of digits; flag 2 is Pattern.CASE_INSENSITIVE.
     */
    private static final Pattern errorCodePattern = Pattern.compile(StringDecoder.decode(""), 2);
    /**
     * 编码
     */
    public static String charsetName = StringDecoder.decode("");
    /**
     * Only used in debug builds, where getClient fills it once with a client rebuilt from
     * defaultClient's builder, keeping its timeouts, specs and DNS.
     */
    private static OkHttpClient clientCache = null;
    /**
     * While this initializer runs, the field is still null, so the guard in createDefaultClient
     * passes and the client is built once during class initialization.
     */
    public static OkHttpClient defaultClient = createDefaultClient();

    public static OkHttpClient getClient() {
        // Release builds share one client for every request; debug builds use a separate, lazily
        // built copy.
        if (!DebugConfig.isDebug) {
            return defaultClient;
        }
        if (clientCache == null) {
            clientCache = defaultClient.newBuilder().build();
        }
        return clientCache;
    }

    private static OkHttpClient createDefaultClient() {
        if (defaultClient == null) {

            // Connection specs allow modern and compatible TLS as well as plain HTTP.
            final OkHttpClient.Builder builder =
                    new OkHttpClient.Builder()
                            .connectTimeout(3000, TimeUnit.MILLISECONDS)
                            .readTimeout(6000, TimeUnit.MILLISECONDS)
                            .connectionSpecs(Arrays.asList(
                                    ConnectionSpec.MODERN_TLS,
                                    ConnectionSpec.COMPATIBLE_TLS,
                                    ConnectionSpec.CLEARTEXT));
            // If installing DirectIpDns throws anything, the builder keeps OkHttp's default
            // resolver rather than failing class initialization.
            try {
                builder.dns(new DirectIpDns());
            } catch (Throwable e) {
                Logger.printStackTrace(e);
            }
            defaultClient = builder.build();
        }
        return defaultClient;
    }

    /**
     * Sends a GET (the builder's default method) and never throws. With ifDownloadBody false, the
     * body is left as an empty string and the response is closed here so its connection is
     * released; otherwise readBody consumes and closes it.
     */
    public static HttpResult request(final String url, @Nullable Map<String, String> extraHeaders, boolean ifDownloadBody) {
        final HttpResult httpResult = new HttpResult();
        try {
            final Request.Builder requestBuilder = new Request.Builder().url(url);

            // Common headers go first so that addHeaders, which removes a name before adding it,
            // lets a caller header replace a common one with the same name.
            addCommonHeaders(requestBuilder);

            // header
            addHeaders(requestBuilder, extraHeaders);

            final Request request = requestBuilder.build();
            final Response response = getClient().newCall(request).execute();
            httpResult.code = response.code();
            httpResult.statusCode = httpResult.code;
            httpResult.body = ifDownloadBody ? readBody(response) : "";
            if (!ifDownloadBody) {
                response.close();
            }

        } catch (Exception e) {
            handleError(httpResult, e);
        }
        return httpResult;
    }

    /**
     * Values are URL-encoded by encode and added with addEncoded, so FormBody does not encode them
     * again; keys are taken as already encoded. An entry whose add throws is skipped. With null or
     * empty formData no body is set and the request keeps the GET method.
     */
    private static void addFormBody(final Request.Builder requestBuilder,
                                    final Map<String, String> formData) {
        FormBody formBody = null;

        if (formData != null && !formData.isEmpty()) {
            final FormBody.Builder formBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : formData.entrySet()) {
                if (entry != null) {
                    try {
                        formBuilder.addEncoded(entry.getKey(), encode(entry.getValue()));
                    } catch (Exception e) {
                    }
                }
            }
            formBody = formBuilder.build();
        }

        if (requestBuilder != null && formBody != null) {
            requestBuilder.post(formBody);
        }
    }

    public static HttpResult doGet(final String url, @Nullable Map<String, String> extraHeaders) {
        return request(url, extraHeaders, true);
    }

    /**
     * A null paramsJson makes setJsonBody throw NullPointerException, which handleError turns into
     * an UNKNOWN error result.
     */
    public static HttpResult doPost(final String urlStr,
                                    final Map<String, String> headers,
                                    final JSONObject paramsJson) {
        final HttpResult httpResult = new HttpResult();
        try {
            final Request.Builder builder = new Request.Builder().url(urlStr);

            addCommonHeaders(builder);
            addHeaders(builder, headers);
            setJsonBody(builder, paramsJson);

            final Request request = builder.build();
            final Response response = getClient().newCall(request).execute();
            httpResult.code = response.code();
            httpResult.statusCode = httpResult.code;
            httpResult.body = readBody(response);

        } catch (Exception e) {
            handleError(httpResult, e);
        }
        return httpResult;
    }

    /**
     * 下载url对应资源直接写入OutputStream
     *
     * @param urlStr           请求buildUrl
     * @param os               下载文件输出流
     * @param length           读取头部的长度 -1就是读取整个body
     * @param adHttpDownloader 下载监听器
     */
    public static boolean downloadUrlToStream(String urlStr, OutputStream os, long length, @Nullable AdHttpResponseListener adHttpDownloader) throws IOException {
        // Unlike the other requests, failures propagate here: execute's IOException is thrown. Any
        // status other than 200, other 2xx codes included, closes the response and throws
        // FileNotFoundException naming the URL.
        final HttpResult httpResult = new HttpResult();
        Request.Builder builder = new Request.Builder().url(urlStr);

        // These fixed headers are applied after the common ones through addHeaders, so each
        // replaces a common header with the same name.
        Map<String, String> headers = new HashMap<>();
        headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        headers.put(StringDecoder.decode(""), StringDecoder.decode(""));

        addCommonHeaders(builder);

        // header
        addHeaders(builder, headers);

        final Request request = builder.build();
        final Response response = getClient().newCall(request).execute();
        httpResult.code = response.code();
        httpResult.statusCode = httpResult.code;
        if (response.code() == 200) {
            return downloadBody(response, os, length, adHttpDownloader);
        } else {
            response.close();
            throw new FileNotFoundException(urlStr);
        }
    }

    /**
     * Null or empty input returns an empty string, so a null form value is posted as empty. An
     * unsupported charset is logged and also yields an empty string.
     */
    private static String encode(final String src) {
        String result = "";
        if (!TextUtils.isEmpty(src)) {
            try {
                result = URLEncoder.encode(src, StringDecoder.decode(""));
            } catch (UnsupportedEncodingException e) {
                Logger.printStackTrace(e);
            }
        }
        return result;
    }

    /**
     * Returns -1 when the header is absent (parseLong(null) throws) or is not a number;
     * downloadBody hands this to the progress listener as the expected total.
     */
    private static long parseContentLength(Response response) {
        long contentLength = -1;
        String contentLengthStr = response.header(StringDecoder.decode(""));
        try {
            contentLength = Long.parseLong(contentLengthStr);
        } catch (Throwable ignored) {
        }
        return contentLength;
    }

    private static void addCommonHeaders(Request.Builder requestBuilder) {
        requestBuilder.addHeader(StringDecoder.decode(""), DeviceInfo.getUserAgent());
        requestBuilder.addHeader(StringDecoder.decode(""), DeviceInfo.getAppVersion());
        requestBuilder.addHeader(StringDecoder.decode(""), DeviceInfo.getDeviceId());
    }

    public static HttpResult doPost(final String urlStr,
                                    final Map<String, String> headers,
                                    final Map<String, String> formData) {
        final HttpResult httpResult = new HttpResult();
        try {
            final Request.Builder builder = new Request.Builder().url(urlStr);

            addCommonHeaders(builder);
            addHeaders(builder, headers);
            addFormBody(builder, formData);

            final Request request = builder.build();
            final Response response = getClient().newCall(request).execute();
            httpResult.code = response.code();
            httpResult.statusCode = httpResult.code;
            httpResult.body = readBody(response);

        } catch (Exception e) {
            handleError(httpResult, e);
        }
        return httpResult;
    }

    /**
     * Records the exception and maps it to an error result. statusCode is taken from the message
     * only while it is -1, so a status already copied from a response is kept. For a message whose
     * group(1) is "503", statusCode becomes 503; a non-integer group is ignored.
     */
    private static void handleError(@NonNull HttpResult httpResult, Exception e) {
        httpResult.exception = e;
        if (httpResult.statusCode == -1 && e instanceof IOException) {
            final String exceptionMessage = e.getMessage();
            if (exceptionMessage != null) {
                Matcher matcher = errorCodePattern.matcher(exceptionMessage);
                if (matcher.find()) {
                    try {
                        httpResult.statusCode = Integer.parseInt(matcher.group(1));
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        // code and body are overwritten even when a response status was already stored, e.g. a 200
        // whose body fails to read ends with statusCode 200 and an error code. For a non-timeout
        // failure the body also carries the stack trace.
        if (e instanceof SocketTimeoutException) {
            httpResult.code = NetworkError.TIMEOUT.errorCode;
            httpResult.body = NetworkError.TIMEOUT.msg;
        } else {
            httpResult.code = NetworkError.UNKNOWN.errorCode;
            httpResult.body = NetworkError.UNKNOWN.msg + StringDecoder.decode("") + ThreadUtils.getStackTraceString(e);
        }

        if (DebugConfig.isDebug) {
            Logger.printStackTraceOnly(e);
        }
    }

    /**
     * adHttpBodyBuilder adds parts synchronously through the callback below. Only the caller's
     * headers are sent here, not the common ones. With a null builder no part exists, so
     * MultipartBody.Builder.build throws IllegalStateException, which handleError reports as
     * UNKNOWN.
     */
    public static HttpResult doPost(final String urlStr,
                                    final Map<String, String> headers,
                                    final AdHttpBodyBuilder adHttpBodyBuilder) {
        final HttpResult httpResult = new HttpResult();
        try {
            final MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);

            if (adHttpBodyBuilder != null) {
                adHttpBodyBuilder.buildFormData(new AdHttpFormDataBuilder() {
                    @Override
                    public final void addFormDataPart(String key, String value) {
                        multipartBuilder.addFormDataPart(key, value);
                    }

                    @Override
                    public final void addFormDataPart(String partName, String fileName,
                                                      String mediaType, byte[] bin) {
                        // MediaType.parse returns null for a string it cannot parse, and the part
                        // is then sent without a content type.
                        final RequestBody body = RequestBody.create(MediaType.parse(mediaType), bin);
                        multipartBuilder.addFormDataPart(partName, fileName, body);
                    }
                });
            }

            final MultipartBody body = multipartBuilder.build();

            final Request.Builder requestBuilder =
                    new Request.Builder().url(urlStr).post(body);

            addHeaders(requestBuilder, headers);

            final Request request = requestBuilder.build();
            final Response response = getClient().newCall(request).execute();
            httpResult.code = response.code();
            httpResult.statusCode = httpResult.code;
            httpResult.body = readBody(response);

        } catch (Exception e) {
            handleError(httpResult, e);
        }
        return httpResult;
    }

    /**
     * Each entry first removes every header with that name, so the last value wins and earlier
     * common headers are replaced. Failures are swallowed per entry; with a null value addHeader
     * throws after the removal, leaving that name with no header at all.
     */
    private static void addHeaders(Request.Builder requestBuilder, @Nullable Map<String, String> headers) {
        if (requestBuilder != null && headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry != null) {
                    try {
                        requestBuilder.removeHeader(entry.getKey());
                        requestBuilder.addHeader(entry.getKey(), entry.getValue());
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    private static void setJsonBody(final Request.Builder builder,
                                    JSONObject jsonBody) {
        MediaType type = MediaType.parse(StringDecoder.decode(""));
        RequestBody body = RequestBody.create(type, jsonBody.toString());
        builder.post(body);
    }

    /**
     * Decodes the whole body as text in charsetName, unzipping it when any value of the decoded
     * header name equals the decoded token, ignoring case. Lines are joined without separators, so
     * a body with lines "a" and "b" returns "ab". A bad charset name or non-gzip data throws
     * IOException, which callers hand to handleError.
     */
    private static String readBody(final Response response) throws IOException {
        InputStream is = null;
        InputStreamReader streamReader = null;
        BufferedReader responseReader = null;
        InputStream gis = null;
        try {
            final StringBuilder resultSb = new StringBuilder();

            is = response.body().byteStream();

            boolean gzipped = false;
            final List<String> headerList = response.headers(StringDecoder.decode(""));
            if (headerList != null) {
                for (String header : headerList) {
                    if (StringDecoder.decode("").equalsIgnoreCase(header)) {
                        gzipped = true;
                        break;
                    }
                }
            }

            if (gzipped) {
                gis = new GZIPInputStream(is);
            }

            streamReader = new InputStreamReader(gis != null ? gis : is, charsetName);
            responseReader = new BufferedReader(streamReader, 8);

            String line = null;
            while ((line = responseReader.readLine()) != null) {
                resultSb.append(line);
            }
            return resultSb.toString();
        } finally {
            // Wrappers are closed before the raw body stream, whose closing releases the
            // response's connection.
            IoUtils.closeQuietly(responseReader);
            IoUtils.closeQuietly(streamReader);
            IoUtils.closeQuietly(gis);
            IoUtils.closeQuietly(is);
        }
    }

    /**
     * Streams the body, unzipped as in readBody, in reads of up to 1 KB, and reports progress
     * after each read with contentLength as total. A length above zero only probes: bytes are
     * counted, not written, until the count exceeds length. A negative length copies everything,
     * and zero reads nothing. Returns true whenever nothing throws.
     */
    private static boolean downloadBody(final Response response, final OutputStream outputStream, long length, AdHttpResponseListener adHttpDownloader) throws IOException {
        InputStream is = null;
        InputStream gis = null;
        OutputStream os = null;
        BufferedInputStream bis = null;
        try {
            AdHttpResponseHelper.notifyResponseStart(adHttpDownloader);
            long totalLength = 0L;
            boolean gzipped = false;
            is = response.body().byteStream();
            final List<String> headerList = response.headers(StringDecoder.decode(""));
            long contentLength = parseContentLength(response);
            if (headerList != null) {
                for (String header : headerList) {
                    if (StringDecoder.decode("").equalsIgnoreCase(header)) {
                        gzipped = true;
                        break;
                    }
                }
            }
            if (gzipped) {
                gis = new GZIPInputStream(is);
            }
            bis = new BufferedInputStream(gis != null ? gis : is);
            byte[] tmpByte = new byte[1024];
            int len;
            // With length 2048 and full 1024-byte reads, two reads give exactly 2048, which is not
            // above the limit, so a third read runs and the loop stops at 3072.
            if (length > 0) {
                while ((len = bis.read(tmpByte)) != -1) {
                    totalLength += len;
                    AdHttpResponseHelper.notifyResponseProgress(adHttpDownloader, totalLength, contentLength);
                    if (totalLength > length) {
                        break;
                    }
                }
            } else if (length < 0) {//-1下载所有
                // With a null outputStream the body is still drained and progress reported, just
                // not written.
                if (outputStream != null) {
                    os = new BufferedOutputStream(outputStream);
                }
                while ((len = bis.read(tmpByte)) != -1) {
                    if (os != null) {
                        os.write(tmpByte, 0, len);
                    }
                    totalLength += len;
                    // the download stops once the listener reports true
                    if (AdHttpResponseHelper.notifyResponseProgress(adHttpDownloader, totalLength, contentLength)) {
                        break;
                    }
                }
                // Flush before the finally block closes os; closing this BufferedOutputStream also
                // closes the caller's outputStream.
                if (os != null) {
                    os.flush();
                }

            }
            return true;
        } finally {
            IoUtils.closeQuietly(bis);
            IoUtils.closeQuietly(os);
            IoUtils.closeQuietly(gis);
            IoUtils.closeQuietly(is);
        }
    }
}
