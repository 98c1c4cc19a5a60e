/*
 * Looks up a class by a decoded name and invokes a decoded method on it with the context, casting
 * the result to a string.
 */
package com.kwad.sdk.core.oaid.client;

import android.content.Context;

import com.kwad.sdk.utils.ReflectUtils;
import com.ixvomex.same.walk.StringDecoder;

/**
 * 基于反射获取OAID
 */
public final class ReflectOaidFetcher {

	/**
	 * 上下文
	 */
	private Context mContext;

	public ReflectOaidFetcher(Context context) {
		mContext = context;
	}

	public final String getOAID() {
		String result = "";
		try {
			Class<?> targetClass = ReflectUtils.findClass(StringDecoder.decode(""));
			// Any lookup, invocation or cast failure leaves the empty string.
			result = (String) ReflectUtils.invokeMethod(targetClass, StringDecoder.decode(""), mContext);
			new StringBuilder(StringDecoder.decode("")).append(result);
		} catch (Exception e) {
		}
		return result;
	}
}
