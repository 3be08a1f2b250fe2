/*
 * The type/subtype pattern of a media type (OkHttp MediaType's TYPE_SUBTYPE).
 */
package unnamed;

import java.util.regex.Pattern;

public final class wc1 {
    public static final Pattern c = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
}
