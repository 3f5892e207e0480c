package ncert.cbse.classes.sanskrit.book.pdf.interfaces;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;

/**
 * Receives a WebService answer on the main thread: the parsed object and the body, or null for
 * both when the request failed.
 */
public interface ServiceResponse {
    void OnResponose(JSONObject jobj, String output) throws JSONException, ParseException;
}
