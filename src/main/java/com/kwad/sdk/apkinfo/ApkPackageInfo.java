/*
 * Describes one downloadable APK package as a JSON-mapped model. Its identity is defined by app
 * id, package name and version, and a validity check covers the fields needed to fetch and verify
 * the download.
 */
package com.kwad.sdk.apkinfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.utils.StringUtils2;
import com.ixvomex.same.walk.StringDecoder;

@KsJson
public class ApkPackageInfo extends ResponseModel {
    public String appId;
    public String md5;
    public String fileName;

    public final long getFileSize() {
        return this.fileSize;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long fileSize;
    public String packageUrl;
    public String version;
    public int loadType;
    public String packageName;
    public int packageType;
    public boolean autoInstall;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ApkPackageInfo apkPackageInfo = (ApkPackageInfo) obj;
        return StringUtils2.isEquals(this.appId, apkPackageInfo.appId) && StringUtils2.isEquals(this.packageName, apkPackageInfo.packageName) && StringUtils2.isEquals(this.version, apkPackageInfo.version);
    }

    @Override
    public int hashCode() {
        // Hashes the joined text of the same three fields equals compares; a null field is
        // appended as the text "null".
        StringBuilder sb2 = new StringBuilder();
        sb2.append(this.appId);
        sb2.append(StringDecoder.decode(""));
        sb2.append(this.packageName);
        sb2.append(StringDecoder.decode(""));
        sb2.append(this.version);
        // Falls back to the identity-based hash only when the joined text is empty.
        if (TextUtils.isEmpty(sb2.toString())) {
            return super.hashCode();
        }
        return sb2.toString().hashCode();
    }

    public final boolean isValid() {
        // Valid only when appId, packageUrl, version and md5 are all non-empty; fileName,
        // packageName and fileSize are not checked.
        return (TextUtils.isEmpty(this.appId) || TextUtils.isEmpty(this.packageUrl) || TextUtils.isEmpty(this.version) || TextUtils.isEmpty(this.md5)) ? false : true;
    }

    @Override
    @NonNull
    public String toString() {
        return StringDecoder.decode("") + this.appId + '\'' + StringDecoder.decode("") + this.md5 + '\'' + StringDecoder.decode("") + this.fileName + '\'' + StringDecoder.decode("") + this.fileSize + StringDecoder.decode("") + this.packageUrl + '\'' + StringDecoder.decode("") + this.version + '\'' + StringDecoder.decode("") + this.packageName + '\'' + StringDecoder.decode("") + this.loadType + StringDecoder.decode("") + this.packageType + StringDecoder.decode("") + this.autoInstall + '}';
    }
}
