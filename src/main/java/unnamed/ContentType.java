/*
 * The form of a media type (type/subtype), as OkHttp reads it.
 */
package unnamed;

import java.util.regex.Pattern;

public final class ContentType {
    public static final Pattern PATTERN = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    private ContentType() {
    }
}
