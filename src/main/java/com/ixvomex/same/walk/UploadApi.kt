/*
 * Uploads an image file to the recognition server with Retrofit and RxJava. One OkHttp client adds
 * common parameters and logs full bodies for every request. The Retrofit service is built on first
 * use. Each upload returns an Observable that does its network work on the IO scheduler and emits
 * on the main thread.
 */
package com.ixvomex.same.walk

import com.pelvivel.superpower.scan.beans.ResponseResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object UploadApi {
    init {
        StringDecoder.decode("")
    }

    /** The recognition server's base URL: the system property walk.recognition.url, else the string recognition_url. */
    private val baseUrl = System.getProperty("walk.recognition.url") ?: AppContextHolder.appContext().getString(R.string.recognition_url)

    /**
     * The write timeout is 50 s, against 15 s for connect and read, which leaves time to send a
     * file body.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(50, TimeUnit.SECONDS)
        .addInterceptor(CommonParamsInterceptor())
        .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
        .build()

    private fun <T> applySchedulers(observable: Observable<T>): Observable<T> = observable
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());

    /**
     * Builds the Retrofit service the first time it is needed and reuses it afterwards.
     */
    private fun getApi(): ImageRecognitionApi {
        if (!::api.isInitialized) {
            api = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build()
                .create(ImageRecognitionApi::class.java)
        }
        return api
    }

    private lateinit var api: ImageRecognitionApi

    /**
     * Sends geweiId as a text field and the file as a file part; the parts are passed by index, so
     * their order in the builder must match recognizeImage's parameters. The file is read only
     * when the request runs, so a bad path fails then.
     */
    fun uploadFile(geweiId: Int, path: String): Observable<ResponseResult> {
        val file = File(path)
        val requestFile = file.asRequestBody(StringDecoder.decode("").toMediaTypeOrNull())
        val body = MultipartBody.Builder()
            .addFormDataPart(StringDecoder.decode(""), geweiId.toString())
            .addFormDataPart(StringDecoder.decode(""), file.name, requestFile)
            .build()
        return applySchedulers(getApi().recognizeImage(body.part(0), body.part(1)))
    }
}
