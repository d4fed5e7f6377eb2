package standin.nativeart;

/**
 * Stand-in for the app's native library "art" (libart.so, not in the tree), whose functions
 * com.selvatia.art.tool.SStrongUtil declares. Here they return this machine's own settings: the
 * server base URL from the system property "app.server" (default http://127.0.0.1:8080/), header
 * names "x-h1".."x-h10" and a stand-in app id and secret. On the JVM host (Robolectric) SStrongUtil's
 * natives reach these through the shadow standin.nativeart.ShadowSStrongUtil (robolectric.properties).
 */
public final class ArtLibrary {

    private ArtLibrary() {
    }

    /** Base URL of the server, always ending with "/". */
    public static String host() {
        String url = System.getProperty("app.server", "http://127.0.0.1:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    public static String headerName(int index) {
        return "x-h" + index;
    }

    public static String appId() {
        return "standin-app";
    }

    public static String secret() {
        return "standin-secret";
    }
}
