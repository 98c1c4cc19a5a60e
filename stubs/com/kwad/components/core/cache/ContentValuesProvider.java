package com.kwad.components.core.cache;

import android.content.ContentValues;

/** Stand-in for the ad SDK's database-row contract (not in the tree): an object written as one row. */
public interface ContentValuesProvider {
    ContentValues toContentValues();
}
