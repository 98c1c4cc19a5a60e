/*
 * JSON-mapped crash report holding app, device, OS and stack trace text; status starts at 1 and
 * errorCode at 0 until a caller sets them.
 */
package com.kwad.sdk.crash.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.ixvomex.same.walk.StringDecoder;

@KsJson
public class CrashInfo extends ResponseModel {
    public String appName;
    public String deviceModel;
    public String extraInfo = StringDecoder.decode("");
    public String osVersion;
    public String stackTrace;
    public int status = 1;
    public String version;
    public int errorCode = 0;

}
