/*
 * Maps an InstallActivateReminderConfig's four integer settings, a total notice count, a per-app
 * notice count and two notice timing values, to and from JSON. The interface methods cast the
 * model and call typed private overloads. On read, each field falls back to a default parsed from
 * a decoded string, and on write every field is emitted.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem.InstallActivateReminderConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class InstallActivateReminderJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((InstallActivateReminderConfig) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((InstallActivateReminderConfig) model, jsonObject);
    }

    private static void parseJson(InstallActivateReminderConfig installActivateReminderConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The default's text is parsed by new Integer on each call, whether or not the key is
        // present, and non-decimal text would throw NumberFormatException out of parseJson.
        installActivateReminderConfig.noticeTotalCount = jsonObject
                .optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        installActivateReminderConfig.perAppNoticeCount = jsonObject
                .optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        installActivateReminderConfig.noticeAppearTime = jsonObject
                .optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        installActivateReminderConfig.noticeContinueTime = jsonObject
                .optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    }

    private static JSONObject toJson(InstallActivateReminderConfig installActivateReminderConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // There are no zero checks here, because omitting a zero would make parseJson restore the
        // default instead; writing all four keys keeps values such as 0 intact.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), installActivateReminderConfig.noticeTotalCount);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), installActivateReminderConfig.perAppNoticeCount);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), installActivateReminderConfig.noticeAppearTime);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), installActivateReminderConfig.noticeContinueTime);
        return jsonObject;
    }
}
