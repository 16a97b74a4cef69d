// Stand-in for Kotlin's string concatenation helper.
package text;

public final class Strings {
    private Strings() {
    }

    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
