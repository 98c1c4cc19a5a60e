package com.ixvomex.same.walk;

import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExcludeList extends SerializableModel {
    public final Set<ExcludeRule> rules;

    public ExcludeList(int version, ObjectInput objectInput) throws IOException {
        super(version);
        final Set<ExcludeRule> rules = new HashSet<ExcludeRule>();
        for (int listSize = objectInput.readInt(), i = 0; i < listSize; ++i) {
            rules.add(new ExcludeRule(objectInput.readInt(), objectInput));
        }
        this.rules = Collections.unmodifiableSet(rules);
    }

    public ExcludeList(JSONObject config) throws JSONException {
        super(1);
        final JSONArray array = config.optJSONArray("exclude");
        if (array == null) {
            this.rules = Collections.emptySet();
            return;
        }
        final Set<ExcludeRule> rules = new HashSet<ExcludeRule>();
        for (int i = 0; i < array.length(); ++i) {
            final JSONObject obj = array.getJSONObject(i);
            rules.add(new ExcludeRule(obj));
        }
        this.rules = Collections.unmodifiableSet(rules);
    }

    @Override
    public void srzableInternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.writeInt(rules.size());
        for (final ExcludeRule rule : rules) {
            rule.srzable(objectOutput);
        }
    }

    public static class ExcludeRule extends SerializableModel {
        public final String key;
        public final Map<String, Set<Object>> valuesByColumn;

        public ExcludeRule(int version, ObjectInput objectInput) throws IOException {
            super(version);
            this.key = objectInput.readUTF();
            HashMap<String, Set<Object>> map = new HashMap<String, Set<Object>>();
            for (int size = objectInput.readInt(), i = 0; i < size; ++i) {
                final String columnName = objectInput.readUTF();
                final int rowSize = objectInput.readInt();
                final HashSet<Object> column = new HashSet<Object>();
                for (int j = 0; j < rowSize; ++j) {
                    try {
                        column.add(objectInput.readObject());
                    } catch (ClassNotFoundException e) {
                        LogPrinter.e(e);
                    }
                }
                map.put(columnName, Collections.unmodifiableSet(column));
            }
            this.valuesByColumn = Collections.unmodifiableMap(map);
        }

        public ExcludeRule(JSONObject obj) throws JSONException {
            super(1);
            this.key = obj.getString("key");
            final JSONArray array = obj.optJSONArray("content");
            if (array == null) {
                this.valuesByColumn = Collections.emptyMap();
                return;
            }
            HashMap<String, Set<Object>> map = new HashMap<String, Set<Object>>();
            for (int n = 0; n < array.length(); ++n) {
                final JSONObject column = array.getJSONObject(n);
                final String colName = column.getString("column");
                final JSONArray arrayValues = column.optJSONArray("values");
                final int rowSize = (null == arrayValues) ? 0 : arrayValues.length();
                final HashSet<Object> column2 = new HashSet<Object>();
                for (int j = 0; j < rowSize; ++j) {
                    final Object data = arrayValues.get(j);
                    column2.add(data);
                }
                map.put(colName, Collections.unmodifiableSet(column2));
            }
            this.valuesByColumn = Collections.unmodifiableMap(map);
        }

        @Override
        public void srzableInternal(ObjectOutput objectOutput) throws IOException {
            objectOutput.writeUTF(this.key);
            objectOutput.writeInt(this.valuesByColumn.size());
            for (final Map.Entry<String, Set<Object>> entry : this.valuesByColumn.entrySet()) {
                final String colName = entry.getKey();
                final Set<Object> rowData = entry.getValue();
                objectOutput.writeUTF(colName);
                objectOutput.writeInt(rowData.size());
                for (final Object anyObj : rowData) {
                    objectOutput.writeObject(anyObj);
                }
            }
        }
    }
}
