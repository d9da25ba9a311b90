package app.util;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns a JSON string (from GsonUtils.toJson) into a request body.
 */
public class RequestBodyFactory {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public static RequestBody create(String json) {
        // The charset in JSON makes OkHttp encode the string as UTF-8.
        return RequestBody.create(json, JSON);
    }
}
