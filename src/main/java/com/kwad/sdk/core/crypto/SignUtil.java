/*
 * Builds the signature header for a request. It joins the URL path, the query parameters sorted as
 * strings and the body with decoded separators, then signs that string through KWEGIDDFP.doSign
 * with the app context. A missing context or a null signature gives an empty header value rather
 * than an exception.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.ixvomex.same.walk.StringDecoder;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;

import java.util.Arrays;
import java.util.Map;

public final class SignUtil {
  private static String emptyIfNull(final String param) {
    String result = param;
    if (param == null) {
      result = "";
    }
    return result;
  }

  /**
   * Splits the query on a decoded separator, sorts the pieces and joins them again, so the order
   * of parameters in the URL does not change the signature. Example: pieces "b=2" and "a=1" become
   * "a=1" followed by "b=2". A null query yields "".
   */
  private static String sortQuery(final String query) {
    if (TextUtils.isEmpty(query)) {
      return emptyIfNull(query);
    }
    final String[] params = query.split(StringDecoder.decode(""));
    Arrays.sort(params);
    return TextUtils.join(StringDecoder.decode(""), params);
  }

  private static String signString(final String content) {
    final String emptyContent = "";
    Context context =
        ServiceProvider.get(ContextService.class).getContext();
    if (context == null) {
      return emptyContent;
    }
    final String signature;
    signature = KWEGIDDFP.doSign(context, content);
    return signature == null ? emptyContent : signature;
  }

  private static String buildSignString(final String url, final String content) {
    final Uri uri = Uri.parse(url);
    return uri.getPath() + StringDecoder.decode("")
        + sortQuery(uri.getQuery()) + StringDecoder.decode("") + content;
  }

  public static void putSignature(final String url, final Map<String, String> headers,
                                  final String content) {
    // Puts the signature under a fixed key, replacing any value already in the map.
    final String signature = signString(buildSignString(url, content));
    headers.put(StringDecoder.decode(""), signature);
  }
}
