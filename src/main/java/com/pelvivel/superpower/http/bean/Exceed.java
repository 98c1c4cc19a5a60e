package com.pelvivel.superpower.http.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The first-launch check's flags: 1 when the user is over the limit, or in an area, that needs the privacy dialog.
 */
public class Exceed {
    @SerializedName("exceed")
    public int exceed;

    @SerializedName("area")
    public int area;
}
