/*
 * The type/subtype pattern of a media type (OkHttp MediaType's TYPE_SUBTYPE).
 */
package unnamed;

import java.util.regex.Pattern;

public final class MediaTypePattern {
    public static final Pattern TYPE_SUBTYPE = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
}
