/*
 * Handles request headers, bodies and signatures for the request codec. Outgoing data is gzipped,
 * encrypted with key index 0 and Base64-encoded. Incoming data goes through the reverse: Base64
 * decode, decrypt, then gunzip. Both directions return the input string unchanged when any step
 * throws. Signing is passed on to SignUtil.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.AppVersions;
import com.kwad.sdk.utils.SecretKeys;
import com.ixvomex.same.walk.StringDecoder;

import java.util.Map;

public final class RequestSecurity implements RequestCodec {
  /**
   * Package name joined with the app version, computed once and reused. Concurrent first calls may
   * each compute it, but they produce the same text.
   */
  private static String cachedPackageInfo;

  /**
   * Returns the cache when it is non-empty. Without a context it returns "" and leaves the cache
   * empty, so a later call can try again.
   */
  private static String getPackageInfo() {
    String packageInfo = cachedPackageInfo;
    if (!TextUtils.isEmpty(packageInfo)) {
      return packageInfo;
    }
    Context context =
        ServiceProvider.get(ContextService.class).getContext();
    if (context == null) {
      return "";
    }
    packageInfo =
        context.getPackageName() + AppVersions.getAppVersion(context);
    cachedPackageInfo = packageInfo;

    return packageInfo;
  }

  @Override
  public void fillHeaders(@NonNull final Map<String, String> headers) {
    // Both header names, and the second header's value, are fixed decoded strings.
    headers.put(StringDecoder.decode(""), getPackageInfo());
    headers.put(StringDecoder.decode(""),
        StringDecoder.decode(""));
  }

  @Override
  public String encrypt(final String data) {
    try {
      final String secretKey =
          SecretKeys.getKey(0);
      //gzip压缩
      byte[] byteData =
          CryptoUtil.gzipCompress(data.getBytes());
      // 加密
      byte[] byteEnData = CryptoUtil.encrypt(secretKey.getBytes(StringDecoder.decode("")),
          byteData);
      // base64
      return new String(Base64Codec.getEncoder().encode(byteEnData),
          StringDecoder.decode(""));
    } catch (Exception e) {
      Logger.printStackTrace(e);
    }
    // Reached only after an exception, so the caller gets back the original text instead of an
    // encoded one.
    return data;
  }

  @Override
  public void addSignature(final String url, final Map<String, String> additionalHeaders,
                           final String content) {
    SignUtil.putSignature(url, additionalHeaders, content);
  }

  @Override
  public String getResponseData(final String content) {
    try {
      final String secretKey =
          SecretKeys.getKey(0);
      // 解base64
      byte[] byteData =
          Base64Codec.getDecoder().decode(content.getBytes());
      // 解密
      byte[] beDeData = CryptoUtil.decrypt(secretKey,
          byteData);
      // 解gzip
      beDeData = CryptoUtil.gzipDecompress(beDeData);
      return new String(beDeData, StringDecoder.decode(""));
    } catch (Exception e) {
      // Any decoding failure falls back to treating the content as plain text.
      return content;
    }
  }
}
