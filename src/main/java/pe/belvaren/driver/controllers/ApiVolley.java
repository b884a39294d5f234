/*
 * Wraps one Volley RequestQueue in a lazily created singleton and offers GET, POST, PUT and DELETE
 * helpers that all report back through VolleyCallback with a String. Each getInstance call
 * refreshes the stored token. Each request reads that field when Volley asks it for headers, and
 * adds an Authorization bearer header only when the token is non-empty. GET and DELETE use
 * StringRequest and pass the raw body on. POST and PUT use JsonObjectRequest and pass the parsed
 * JSON object turned back into text. Failures reach onError as the VolleyError's message text
 * alone.
 */
package pe.belvaren.driver.controllers;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import pe.belvaren.driver.utils.Pref;

/**
 * Process-wide singleton around one Volley queue; every request built here carries the bearer
 * token stored when getInstance was last called.
 */
public class ApiVolley {
    /**
     * Log tag; within this class only makePutRequest writes to it.
     */
    public static final String TAG = "SKOY.Http";
    private static Context context;
    private static ApiVolley instance;
    private RequestQueue requestQueue;
    /**
     * Read again on every getInstance call, so a token saved to Pref after the instance was
     * created is sent from then on.
     */
    private String bearerToken;

    private ApiVolley(Context context) {
        // Only the application context is kept, so no Activity stays reachable from the static
        // field.
        this.context = context.getApplicationContext();
        // Must run after the context assignment above, because getRequestQueue builds the queue
        // from that static context; the queue is therefore created eagerly on the first
        // getInstance call.
        requestQueue = getRequestQueue();
    }

    /**
     * Synchronized so two threads cannot each build an instance and queue; the context passed on
     * later calls only serves to read the current token.
     */
    public static synchronized ApiVolley getInstance(Context context) {
        if (instance == null) {
            instance = new ApiVolley(context);
        }
        // A null or empty token means requests go out with no Authorization header.
        instance.bearerToken = Pref.ins(context).getToken();
        return instance;
    }

    private RequestQueue getRequestQueue() {
        // Lazy guard; once the constructor has run, this branch is never taken again and later
        // calls just return the one queue.
        if (requestQueue == null) {
            // Application context, so the queue does not hold on to an Activity
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Volley runs the request on its own threads and, by default, delivers the listeners'
        // results on the main thread.
        getRequestQueue().add(req);
    }

    /**
     * GET whose response body goes to onSuccess exactly as received; a 200 reply with the text ok
     * gives onSuccess("ok").
     */
    public void makeGetRequest(String url, final VolleyCallback<String> callback) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    callback.onSuccess(response);
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // getMessage can be null, for instance for a bare timeout, so callers must
                    // accept a null error string.
                    callback.onError(error.getMessage());
                }
            }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                if (bearerToken != null && !bearerToken.isEmpty()) {
                    headers.put("Authorization", "Bearer " + bearerToken);
                }
                return headers;
            }
        };
        addToRequestQueue(stringRequest);
    }

    /**
     * jsonBody is sent as the request body. A reply that is not a JSON object, such as an empty
     * body, fails parsing and goes to onError instead of onSuccess.
     */
    public void makePostRequest(String url, JSONObject jsonBody, final VolleyCallback<String> callback) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
            new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Turned back into text so every helper hands the callback the same String
                    // type.
                    callback.onSuccess(response.toString());
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.onError(error.getMessage());
                }
            }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                if (bearerToken != null && !bearerToken.isEmpty()) {
                    headers.put("Authorization", "Bearer " + bearerToken);
                }
                return headers;
            }
        };
        addToRequestQueue(request);
    }

    public void makePutRequest(String url, JSONObject jsonBody, final VolleyCallback<String> callback) {
        // Logs the target URL under TAG before the request is queued; the body is not logged.
        Log.i(TAG, "Result: " + url);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.PUT, url, jsonBody,
            new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    callback.onSuccess(response.toString());
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.onError(error.getMessage());
                }
            }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                if (bearerToken != null && !bearerToken.isEmpty()) {
                    headers.put("Authorization", "Bearer " + bearerToken);
                }
                return headers;
            }
        };
        addToRequestQueue(request);
    }

    /**
     * DELETE sent with no body; as in makeGetRequest, the response text goes to onSuccess
     * unchanged.
     */
    public void makeDeleteRequest(String url, final VolleyCallback<String> callback) {
        StringRequest stringRequest = new StringRequest(Request.Method.DELETE, url,
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    callback.onSuccess(response);
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.onError(error.getMessage());
                }
            }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                if (bearerToken != null && !bearerToken.isEmpty()) {
                    headers.put("Authorization", "Bearer " + bearerToken);
                }
                return headers;
            }
        };
        addToRequestQueue(stringRequest);
    }

    // Define a callback interface
    public interface VolleyCallback<T> {
        /**
         * onSuccess receives the response body as text; onError receives the Volley error message,
         * which may be null.
         */
        void onSuccess(T result);
        void onError(String error);
    }
}
