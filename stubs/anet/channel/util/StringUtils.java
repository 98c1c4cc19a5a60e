package anet.channel.util;

/** Stand-in for the ANet networking library's string helper (not served by any registry). */
public class StringUtils {
    public static String concatString(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
