/*
 * Adds a fixed set of device, app, locale, network and time query parameters, plus an MD5
 * signature, to the URL of each request passing through the OkHttp chain. intercept collects the
 * values, mostly from the application instance and the current default Locale. It appends them in
 * a fixed order, then hashes a concatenation of five of them with signKey and appends that hash
 * last. The request is then rebuilt around the new URL and handed to chain.proceed.
 */
package com.ixvomex.same.walk

import android.os.Build
import android.text.TextUtils
import com.pelvivel.superpower.app.SuperPowerApplication
import com.umeng.commonsdk.statistics.common.HelperUtils
import dgb.io.DeviceIdHelper
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale

class CommonParamsInterceptor : Interceptor {
    /**
     * Appended last to the hashed string, so every sign value depends on it.
     */
    @JvmField
    val signKey = StringDecoder.decode("")

    /**
     * Falls back to a decoded default when the locale has no language; intercept calls this once
     * and reuses the result for both the query parameter and the signed string.
     */
    fun getLanguageCode(): String {
        val language = Locale.getDefault().language
        return if (TextUtils.isEmpty(language)) {
            StringDecoder.decode("")
        } else {
            language
        }
    }

    fun getCountryCode(): String {
        val countryCode = Locale.getDefault().country
        return if (TextUtils.isEmpty(countryCode)) {
            StringDecoder.decode("")
        } else {
            countryCode
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val oldUrl = request.url
        val urlBuilder = oldUrl.newBuilder()

        val metrics = SuperPowerApplication.getInstance().resources.displayMetrics
        val deviceId = DeviceIdHelper.getId(SuperPowerApplication.getInstance())
        val appId = StringDecoder.decode("")
        val appVersion = StringDecoder.decode("")
        val languageCode = getLanguageCode()
        // Taken once so the query parameter and the signed string carry the same millisecond
        // value.
        val timestamp = System.currentTimeMillis().toString()
        val channel = ChannelHelper.getChannel(SuperPowerApplication.getInstance())

        // addQueryParameter appends rather than replaces, so a name already in the request URL
        // ends up present twice; values are percent-encoded by the builder.
        urlBuilder.addQueryParameter(StringDecoder.decode(""), Build.MODEL)
        urlBuilder.addQueryParameter(StringDecoder.decode(""), Build.MANUFACTURER)
        urlBuilder.addQueryParameter(StringDecoder.decode(""), appId)
        urlBuilder.addQueryParameter(StringDecoder.decode(""), StringDecoder.decode(""))
        urlBuilder.addQueryParameter(StringDecoder.decode(""), appVersion)
        urlBuilder.addQueryParameter(StringDecoder.decode(""), "")
        urlBuilder.addQueryParameter(StringDecoder.decode(""), StringDecoder.decode(""))
        urlBuilder.addQueryParameter(StringDecoder.decode(""), languageCode)
        urlBuilder.addQueryParameter(StringDecoder.decode(""), StringDecoder.decode(""))
        // TextUtils.isEmpty treats null and "" alike, so either case sends the decoded fallback.
        urlBuilder.addQueryParameter(
            StringDecoder.decode(""),
            if (TextUtils.isEmpty(channel)) StringDecoder.decode("") else channel
        )
        urlBuilder.addQueryParameter(StringDecoder.decode(""), getCountryCode())
        urlBuilder.addQueryParameter(StringDecoder.decode(""), NetworkHelper.getNetworkType(SuperPowerApplication.getInstance()))
        urlBuilder.addQueryParameter(StringDecoder.decode(""), timestamp)
        urlBuilder.addQueryParameter(StringDecoder.decode(""), Build.BRAND)
        urlBuilder.addQueryParameter(StringDecoder.decode(""), deviceId)
        urlBuilder.addQueryParameter(StringDecoder.decode(""), DeviceUtils.getDeviceId())

        // Order matters and there are no separators: deviceId "d1", appId "a", appVersion "v",
        // language "en", timestamp "1700", key "k" give "d1aven1700k".
        val baseString = (deviceId
                + appId
                + appVersion
                + languageCode
                + timestamp
                + signKey)
        val sign = HelperUtils.getMD5(baseString)
        StringDecoder.decode("")

        urlBuilder.addQueryParameter(StringDecoder.decode(""), sign)

        val newUrl: HttpUrl = urlBuilder.build()
        // Request.newBuilder keeps the original method, headers and body, so only the URL changes.
        val newRequest = request
            .newBuilder()
            .url(newUrl)
            .build()
            .newBuilder()
            .build()
        return chain.proceed(newRequest)
    }
}
