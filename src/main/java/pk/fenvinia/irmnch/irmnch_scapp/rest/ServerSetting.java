package pk.fenvinia.irmnch.irmnch_scapp.rest;

/**
 * The one setting that points the app's HTTP clients at another server: the Java system property
 * {@value #PROPERTY}, holding a base URL such as http://127.0.0.1:8080/ (the server stand-in in
 * stubs/server). It is absent in normal use, and then every address stays as the code names it.
 * When set, an address keeps its path and query and takes the scheme, host and port of the
 * setting. The networking stand-in, HttpApiInterface and ApiClient all read it here.
 */
public class ServerSetting {

    public static final String PROPERTY = "scapp.server";

    public static String url(String address) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return address;
        }
        int scheme = address.indexOf("://");
        int path = scheme < 0 ? -1 : address.indexOf('/', scheme + 3);
        return server.replaceAll("/+$", "") + (path < 0 ? "/" : address.substring(path));
    }
}
