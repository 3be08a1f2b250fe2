/*
 * Static helpers; here the string building of a data class's toString and the steps of its hashCode;
 * for a layout node being emitted, setting its composite key hash (updateHash) and running its
 * content (renderContent); a path's start (startPath).
 */
package unnamed;


public final class ComposerHashing {
    private ComposerHashing() {
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrap(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static StringBuilder begin(String prefix, Object first, String name, Object second, String next) {
        return new StringBuilder(prefix).append(first).append(name).append(second).append(next);
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static void appendPairs(StringBuilder builder, String name, Object value, String nextName, Object nextValue) {
        builder.append(name).append(value).append(nextName).append(nextValue);
    }

    public static void appendAll(StringBuilder builder, String name, Object value, String nextName, Object nextValue) {
        builder.append(name).append(value).append(nextName).append(nextValue);
    }

    public static void setHash(int hash, Composer composer, ComposeKey setter, Composer sameComposer) {
        updateHash(hash, composer, setter, sameComposer);
    }

    public static void updateHash(int hash, Composer composer, ComposeKey setter, Composer sameComposer) {
        NodeUpdater.set(setter, composer, hash);
    }

    /** updateHash under the name MediaStatsScreen gives it. */
    public static void update(int hash, Composer composer, ComposeKey setter, Composer sameComposer) {
        updateHash(hash, composer, setter, sameComposer);
    }

    /** updateHash under the name ProgressIndicator gives it. */
    public static void updateCompositeKeyHash(int hash, Composer composer, int sameHash, ComposeKey setter) {
        NodeUpdater.set(setter, composer, hash);
    }

    /** updateHash under the name TextFieldContent gives it. */
    public static void updateKeyHash(int hash, Composer composer, int sameHash, ComposeKey setter) {
        NodeUpdater.set(setter, composer, hash);
    }

    /** Runs a node's content (TextFieldContent's label row), then ends the node when endNode is set. */
    public static void renderContent(int changed, ComposableSlot content, Composer composer, boolean endNode) {
        content.invoke(composer.real, changed);
        composer.refresh();
        if (endNode) {
            composer.endGroup(true);
        }
    }

    /** A new path that starts with moveTo(x, y). */
    public static IconPathBuilder startPath(float x, float y) {
        IconPathBuilder path = new IconPathBuilder((byte) 1);
        path.moveTo(x, y);
        return path;
    }

    public static StringBuilder startBuilderWithInts(String prefix, int first, String name, int second, String next) {
        return new StringBuilder(prefix).append(first).append(name).append(second).append(next);
    }

    public static String buildMessage(String prefix, int first, String name, int second, String next) {
        return startBuilderWithInts(prefix, first, name, second, next).toString();
    }

    public static String concatMessages(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static StringBuilder startBuilder(String prefix, Object first, String name, Object second, String next) {
        return begin(prefix, first, name, second, next);
    }

    public static void appendParts(StringBuilder builder, Object value, String name, Object second, String next) {
        builder.append(value).append(name).append(second).append(next);
    }

    public static String appendAndFinish(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    /** A string resource read in its own replace group (key). */
    public static String groupedString(Composer composer, int key, int id, Composer sameComposer, boolean unused) {
        composer.startReplaceGroup(key);
        String text = StringResources.getString(id, composer);
        composer.endGroup(false);
        return text;
    }

    /** The end of a withTransform: the canvas restored, and the draw size set back. */
    public static void restoreTransform(DrawingContext drawContext, long previousSize) {
        drawContext.restore(previousSize);
    }

    /** The builder's text followed by value and suffix. */
    public static String buildMessage(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
