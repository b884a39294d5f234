/*
 * Sends HTTP requests whose JSON responses are parsed with Gson and handed to an L callback. A
 * caller sets a base URL, base params and headers that persist, plus per-request params, and then
 * calls get or post. send copies the final URL, the encoded params and the headers into a new
 * DownloadTask, starts it, and clears only the per-request params. DownloadTask fetches and parses
 * in the background and calls onSuccess or onError on the main thread.
 */
package pe.belvaren.driver.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import pe.belvaren.driver.Env;
import pe.belvaren.driver.listeners.L;
import pe.belvaren.driver.models.Point;

public class Http {
  public static final String TAG = "SKOY.Http";
  private Gson gson;

  private String urlBase;
  /**
   * These params persist across requests; unlike params, send never clears them.
   */
  private Map<String, Object> paramsBase;

  /**
   * Per-request params are cleared by afterSend once each request is queued, so they must be set
   * again before every call.
   */
  private Map<String, Object> params;
  private Map<String, Object> baseHeaders;

  public Http() {
    this.gson = new Gson();
    this.paramsBase = new HashMap<String, Object>();
    this.params = new HashMap<String, Object>();
    this.baseHeaders = new HashMap<String, Object>();
  }
  public void setUrlBase(String value) {
    this.urlBase = value;
  }
  public void paramBase(String k, Object v) {
    this.paramsBase.put(k, v);
  }
  public void param(String k, Object v) {
    this.params.put(k, v);
  }
  /**
   * The model is stored as one param whose value is its Gson JSON string.
   */
  public void paramModel(String k, Object model) {
    this.param(k, this.gson.toJson(model));
  }
  public void paramCurrentLocation(Context ctx) {
    Point p = Pref.ins(ctx).getPoint();
    this.param("lat", p.getLat());
    this.param("lng", p.getLng());
  }
  public void baseHeader(String k, Object v) {
    this.baseHeaders.put(k, v);
  }

  /**
   * Returns a copy, so headers added later do not change a task that is already queued.
   */
  public Map<String, Object> getHeaders() {
    return new HashMap<String, Object>(this.baseHeaders);
  }

  private String getQueryParams() {
    StringBuilder sb = new StringBuilder();
    // Per-request params are added after the base ones, so a key set with both param and paramBase
    // sends the param value. HashMap gives no fixed order for the encoded pairs.
    HashMap<String, Object> combinedParams = new HashMap<String, Object>(this.paramsBase);
    combinedParams.putAll(params);
    for (Map.Entry<String, Object> entry : combinedParams.entrySet()) {
      sb.append(Util.paramEncode(entry.getKey(), entry.getValue()));
    }
    return sb.toString();
  }

  public <T> void get(String url, Class<T> classOfT, L<T> callback) {
    this.send(false, url, null, classOfT, callback);
  }

  public <T> void  post(String url, Class<T> classOfT, L<T> callback) {
    this.send(true, url, null, classOfT, callback);
  }

  public <T> void get(String url, Type typeOfT, L<T> callback) {
    this.send(false, url, typeOfT, null, callback);
  }

  public <T> void  post(String url, Type typeOfT, L<T> callback) {
    this.send(true, url, typeOfT, null, callback);
  }

  /**
   * Each public get and post overload sets exactly one of typeOfT and classOfT. If both were set,
   * doInBackground would use classOfT.
   */
  public <T> void  send(boolean byPost, String url, Type typeOfT, Class<T> classOfT, L<T> callback) {
    DownloadTask<T> task = new DownloadTask<T>();
    task.setByPost(byPost);
    // A url starting with http is used as given; any other url is appended to urlBase before
    // Env.host is applied. For example, urlBase "api/" with url "trips" gives "api/trips".
    task.setUrl(Env.host(url.startsWith("http") ? url : this.urlBase + url));
    task.setParams(this.getQueryParams());
    task.setHeaders(this.getHeaders());

    task.setClassOfT(classOfT);
    task.setTypeOfT(typeOfT);
    task.setCallback(callback);
    task.execute();
    // Clearing here does not affect the queued task, because its query string was already built
    // above.
    this.afterSend(); // clean up
  }



  private void afterSend() {
    this.params.clear();
  }

  private class DownloadTask<T> extends AsyncTask<Void, Void, T> {
    private boolean byPost;
    private String url;
    private String params;
    private Map<String, Object> headers = new HashMap<String, Object>();

    private Class<T> classOfT;
    private Type typeOfT;
    private String error;
    private L<T> callback;

    public void setByPost(boolean value) {
      this.byPost = value;
    }
    public void setUrl(String url) {
      this.url = url;
    }
    public void setParams(String params) {
      this.params = params;
    }
    public void setHeaders(Map<String, Object> headers){
      this.headers = headers;
    }

    public void setClassOfT(Class<T> c) {
      this.classOfT = c;
    }
    public void setTypeOfT(Type t) {
      this.typeOfT = t;
    }
    public void setCallback(L<T> callback) {
      this.callback = callback;
    }
    public void setError(String e) {
      this.error = e;
    }
    @Override
    protected void onPreExecute() {
    }
    @Override
    protected T doInBackground(Void... arg0) {
      try {
        String content = Util.getUrlContent(this.byPost, this.url, this.params, this.headers);
        Log.i(Http.TAG, "Result: " + content);
        T result = null;
        if (null != this.classOfT) {
          result = gson.fromJson(content, this.classOfT);
        }
        else if (null != this.typeOfT) {
          result = gson.fromJson(content, this.typeOfT);
        }
        // If Gson yields null, error is set so that onPostExecute calls onError instead of
        // onSuccess(null).
        if (null != result) {
          return result;
        }
        this.error = "classOfT is null";
      }
      catch (Exception ex) {
        ex.printStackTrace();
        // A failure in fetching or parsing is recorded as the exception message, which
        // onPostExecute then reports through onError.
        this.error = ex.getMessage();
      }
      return null;
    }
    @Override
    protected void onPostExecute(T result) {
      // Runs on the main thread, so the callback may touch views. With no callback, the result is
      // dropped.
      if (null != this.callback) {
        if (null == this.error) {
          this.callback.onSuccess(result);
        }
        else {
          Log.e(Http.TAG, "error: " + this.error);
          this.callback.onError();
        }
      }
    }
  }
}
