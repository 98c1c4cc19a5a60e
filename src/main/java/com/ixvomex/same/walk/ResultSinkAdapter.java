/*
 * Adapts ResultSink calls to a ResultHandler. JSON object results are parsed into an UpgradeResult
 * before onSuccess, and every success also passes on its raw text.
 */
package com.ixvomex.same.walk;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class ResultSinkAdapter implements ResultSink {
    public final ResultHandler delegate;

    public ResultSinkAdapter(ResultHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(@NonNull Object obj) {
        if (obj instanceof JSONObject) {
            JSONObject json = (JSONObject) obj;
            UpgradeResult result = UpgradeResult.fromJson(json);
            delegate.onSuccess(result);
        }
        // Runs for non-JSON results as well, which get no onSuccess call.
        delegate.onRawResponse(obj.toString());
    }

    @Override
    public void onFailure(ErrorMessage error) {
        delegate.onFailure(error);
    }
}
