/*
 * Static helpers that build Ktor POST statements and strings. The string helpers append their
 * arguments in the order given; most write into a StringBuilder supplied by the caller and return
 * its full contents.
 */
package app.http;

import io.ktor.client.HttpClient;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.statement.HttpStatement;
import io.ktor.http.HttpMethod;

public abstract class HttpHelpers {

    public static HttpStatement postStatement(HttpMethod.Companion methodCompanion, HttpRequestBuilder firstBuilder,
                                              HttpRequestBuilder httpRequestBuilder, HttpClient client) {
        // The POST method is set on firstBuilder, but the statement wraps httpRequestBuilder, so
        // the method reaches the statement only when both arguments are the same builder.
        firstBuilder.setMethod(methodCompanion.getPost());
        return new HttpStatement(httpRequestBuilder, client);
    }

    /**
     * The result includes whatever the builder already held: a builder holding x, with 5 and s,
     * returns x5s.
     */
    public static String appendLongAndText(long value, String text, StringBuilder builder) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static String concatIntPair(String prefix, int value, int count, String suffix) {
        // The suffix goes before count, so ("a", 1, 2, "b") gives a1b2.
        return new StringBuilder(prefix).append(value).append(suffix).append(count).toString();
    }

    /**
     * Appends the three strings in order to the caller's builder, which stays changed, and returns
     * all of its text.
     */
    public static String appendThree(StringBuilder builder, String s1, String s2, String s3) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        return builder.toString();
    }

    public static String appendFour(StringBuilder builder, String s1, String s2, String s3, String s4) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
        return builder.toString();
    }

    /**
     * Returns the builder instead of a string, so the caller can keep appending.
     */
    public static StringBuilder newBuilderFromFour(String base, String s1, String s2, String s3, String s4) {
        return new StringBuilder(base).append(s1).append(s2).append(s3).append(s4);
    }

    /**
     * Nothing is returned; the flag is written as true or false between s2 and s3 in the caller's
     * builder.
     */
    public static void appendWithBoolean(StringBuilder builder, String s1, String s2, boolean flag, String s3) {
        builder.append(s1);
        builder.append(s2);
        builder.append(flag);
        builder.append(s3);
    }

    /**
     * Each flag is written as true or false and followed by its string.
     */
    public static void appendBooleans(StringBuilder builder, boolean flag1, String s1, boolean flag2, String s2) {
        builder.append(flag1);
        builder.append(s1);
        builder.append(flag2);
        builder.append(s2);
    }
}
