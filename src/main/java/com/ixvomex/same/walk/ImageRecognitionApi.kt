package com.ixvomex.same.walk

import com.pelvivel.superpower.scan.beans.ResponseResult
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ImageRecognitionApi {
    @Multipart
    @POST("/api/v1/image/recognition")
    fun recognizeImage(
        @Part paramsPart: MultipartBody.Part,
        @Part imagePart: MultipartBody.Part
    ): Observable<ResponseResult>
}
