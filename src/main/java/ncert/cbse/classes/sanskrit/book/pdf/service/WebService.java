package ncert.cbse.classes.sanskrit.book.pdf.service;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.Map;

import ncert.cbse.classes.sanskrit.book.pdf.interfaces.ServiceResponse;

/**
 * GETs a URL, with the map's entries as query parameters, and hands the answer to a
 * ServiceResponse on the main thread. getData() blocks, so it is called off the main thread.
 */
public class WebService {

    private final Context context;
    private final ServiceResponse serviceResponse;
    private final Map<String, String> params;
    private final String url;

    public WebService(Context context, ServiceResponse serviceResponse, Map<String, String> params, String url) {
        this.context = context;
        this.serviceResponse = serviceResponse;
        this.params = params;
        this.url = url;
    }

    /**
     * A failed request gives OnResponose a null object and body; a body that is not JSON gives a
     * null object and the body.
     */
    public void getData() throws JSONException {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        String body = null;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new URL(builder.build().toString()).openStream(), StandardCharsets.UTF_8))) {
            StringBuilder text = new StringBuilder();
            for (String line; (line = reader.readLine()) != null; ) {
                text.append(line).append('\n');
            }
            body = text.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        JSONObject parsed = null;
        try {
            parsed = body == null ? null : new JSONObject(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final JSONObject jobj = parsed;
        final String output = body;
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    serviceResponse.OnResponose(jobj, output);
                } catch (JSONException | ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
