package ncert.cbse.classes.sanskrit.book.pdf.Ads;

/**
 * Settings shared by the screens.
 */
public class PopUpTask {
    /** Base URL of the web API; by default the stand-in API server on this machine. */
    public static String Domain_Url = "http://localhost:8080/";
    /** Comma-separated app-open ad unit ids; while empty, MyApplication takes its test ids. */
    public static String admob_appopen = "";
}
