package pe.belvaren.driver;

public class Env {
    public static final boolean DEBUG = false;

    /**
     * All endpoint URLs are built from this base, so changing it moves search, app and terms
     * together.
     */
    public static final String URL_BASE = "https://platform.example";
    public static final String URL_APP = URL_BASE + "/app";
    public static final String URL_SEARCH = URL_APP + "/search.php";
    public static final String URL_TERMS = URL_BASE + "/legal.html";

    /**
     * Name of the remote collection that holds races.
     */
    public static final String COLLECTION_RACE = "carreras";

    /**
     * Setting "pe.belvaren.backend" (a system property, e.g. http://127.0.0.1:8080): when set, a
     * backend URL keeps its path and goes to that host instead; unset, the URL stays as given.
     */
    public static String host(String url) {
        String backend = System.getProperty("pe.belvaren.backend");
        return backend == null || backend.isEmpty() ? url : url.replaceFirst("^https?://[^/]+", backend);
    }
}
