package com.ixvomex.same.walk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's ad revenue: ad prices turned into cents, the revenue of the ads shown (in all and by ad platform) and the
 * last price shown. Shows are counted in memory and written out by {@link #flushRevenue()}.
 */
public final class RevenueUtils {
    private static final String PREFS = "RevenueUtils";
    private static final String KEY_SHOWS = "shows";
    private static final String KEY_TOTAL = "totalCents";
    private static final String KEY_LAST_PRICE = "lastPriceCents";
    private static final String PLATFORM_PREFIX = "platformCents.";

    private static int pendingShows;
    private static long pendingCents;
    private static final Map<String, Long> pendingByPlatform = new HashMap<>();

    private RevenueUtils() {
    }

    /** A price in yuan, in whole cents. */
    public static int toCents(double price) {
        return (int) Math.round(price * 100);
    }

    /** A price that changed between load and show: it is recorded as at least zero. */
    public static int adjustCents(int cents) {
        return Math.max(cents, 0);
    }

    public static synchronized void recordAdShow(double price) {
        pendingShows++;
        pendingCents += toCents(price);
    }

    /** The platform is the part of the ad id before its first '_' (the whole id when it has none). */
    public static synchronized void recordAdPlatform(double price, String adId) {
        String id = adId == null ? "" : adId;
        int cut = id.indexOf('_');
        String platform = cut < 0 ? id : id.substring(0, cut);
        Long cents = pendingByPlatform.get(platform);
        pendingByPlatform.put(platform, (cents == null ? 0 : cents) + toCents(price));
    }

    public static synchronized void flushRevenue() {
        SharedPreferences prefs = prefs();
        SharedPreferences.Editor editor = prefs.edit()
                .putInt(KEY_SHOWS, prefs.getInt(KEY_SHOWS, 0) + pendingShows)
                .putLong(KEY_TOTAL, prefs.getLong(KEY_TOTAL, 0) + pendingCents);
        for (Map.Entry<String, Long> entry : pendingByPlatform.entrySet()) {
            String key = PLATFORM_PREFIX + entry.getKey();
            editor.putLong(key, prefs.getLong(key, 0) + entry.getValue());
        }
        editor.apply();
        pendingShows = 0;
        pendingCents = 0;
        pendingByPlatform.clear();
    }

    public static void recordPriceShown(double price) {
        prefs().edit().putInt(KEY_LAST_PRICE, toCents(price)).apply();
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.appContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
