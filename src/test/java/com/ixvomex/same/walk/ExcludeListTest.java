package com.ixvomex.same.walk;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Exclude rules parsed from the config JSON survive being written and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExcludeListTest {
    @Test
    public void rulesReadBackAsWritten() throws Exception {
        ExcludeList list = new ExcludeList(new JSONObject(
                "{\"exclude\":[{\"key\":\"csj\",\"content\":[{\"column\":\"adId\",\"values\":[\"a1\",7]}]}]}"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            list.srzable(out);
        }
        ExcludeList.ExcludeRule rule;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            ExcludeList read = new ExcludeList(in.readInt(), in);
            assertEquals(1, read.rules.size());
            rule = read.rules.iterator().next();
        }
        assertEquals("csj", rule.key);
        assertEquals(Collections.singleton("adId"), rule.valuesByColumn.keySet());
        assertEquals(2, rule.valuesByColumn.get("adId").size());
    }
}
