/*
 * Encrypts and decrypts byte arrays with a symmetric cipher, and gzip-compresses or decompresses
 * byte arrays in memory. Callers compress before encrypting and decrypt before decompressing. The
 * cipher and key algorithm names are fixed here from decoded strings, so every caller uses the
 * same transformation. Cipher failures are logged and turned into an empty array instead of being
 * thrown, while gzip failures propagate as IOException.
 */
package com.kwad.sdk.core.crypto;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.crash.utils.IoUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtil {
  /**
   * Charset that decrypt uses to turn a string key into key bytes.
   */
  public static final Charset UTF_8 = Charset.forName(StringDecoder.decode(""));

  private static byte[] cipher(byte[] key, byte[] value, final int mode) {
    try {
      final SecretKeySpec skey = new SecretKeySpec(key,
          StringDecoder.decode(""));
      final Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
      // A new Cipher is built and initialised on every call, so no cipher state is shared between
      // calls or threads.
      cipher.init(mode, skey);
      // doFinal processes the whole input in one pass; any exception from key length, algorithm
      // lookup or padding lands in the catch below.
      value = cipher.doFinal(value);
    } catch (Exception e) {
      Logger.printStackTrace(e);
      // On failure the caller gets a zero-length array, which it can tell apart from real output
      // only by its length.
      return new byte[]{};
    }
    return value;
  }

  /**
   * Expects key bytes that are already encoded, unlike decrypt, which takes a string key.
   */
  public static byte[] encrypt(final byte[] key, final byte[] value) {
    return cipher(key, value, Cipher.ENCRYPT_MODE);
  }

  public static byte[] decrypt(final String key, final byte[] value) {
    return cipher(key.getBytes(UTF_8), value, Cipher.DECRYPT_MODE);
  }

  /**
   * Copies in through the gzip stream into out in chunks of up to 1024 bytes.
   */
  private static void gzipCompressStream(final InputStream in, final OutputStream out)
      throws IOException {
    GZIPOutputStream gzipStream = null;
    try {
      gzipStream = new GZIPOutputStream(out);
      final byte[] buffer = new byte[1024];
      int read;
      while ((read = in.read(buffer, 0, buffer.length)) != -1) {
        gzipStream.write(buffer, 0, read);
      }
      // 必须先finish()
      gzipStream.finish();
      gzipStream.flush();
    } finally {
      // Closing the gzip stream also closes the wrapped out stream, and any error on close is
      // swallowed.
      IoUtils.closeQuietly(gzipStream);
    }
  }

  /**
   * The GZIPInputStream constructor reads the header immediately, so empty or non-gzip input
   * throws IOException before any bytes are copied.
   */
  private static void gzipDecompressStream(final InputStream in, final OutputStream out)
      throws IOException {
    GZIPInputStream gzipStream = null;
    try {
      gzipStream = new GZIPInputStream(in);
      final byte[] buffer = new byte[1024];
      int read;
      while ((read = gzipStream.read(buffer, 0, buffer.length)) != -1) {
        out.write(buffer, 0, read);
      }
    } finally {
      IoUtils.closeQuietly(gzipStream);
    }
  }

  public static byte[] gzipCompress(final byte[] bytes) throws IOException {
    ByteArrayInputStream inputStream = null;
    ByteArrayOutputStream outputStream = null;
    try {
      inputStream = new ByteArrayInputStream(bytes);
      outputStream = new ByteArrayOutputStream();
      gzipCompressStream(inputStream, outputStream);
      // The result is taken before the flush and close calls, which change nothing for a
      // byte-array stream.
      final byte[] result = outputStream.toByteArray();
      outputStream.flush();
      return result;
    } finally {
      IoUtils.closeQuietly(outputStream);
      IoUtils.closeQuietly(inputStream);
    }
  }

  /**
   * Inverse of gzipCompress: an empty input array throws an EOF IOException rather than returning
   * empty output.
   */
  public static byte[] gzipDecompress(final byte[] bytes) throws IOException {
    ByteArrayInputStream inputStream = null;
    ByteArrayOutputStream outputStream = null;
    try {
      inputStream = new ByteArrayInputStream(bytes);
      outputStream = new ByteArrayOutputStream();
      gzipDecompressStream(inputStream, outputStream);
      final byte[] result = outputStream.toByteArray();
      outputStream.flush();
      return result;
    } finally {
      IoUtils.closeQuietly(outputStream);
      IoUtils.closeQuietly(inputStream);
    }
  }
}
