/*
 * Stores objects as JSON strings in the app's default SharedPreferences, under string keys. put
 * serializes with Gson and get deserializes into the requested class; clearKey and remove both
 * delete a key. Writes use apply, so they are committed in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;

public class KeyValueStore {
  public Context context;
  public SharedPreferences prefs;

  public KeyValueStore(Context context) {
    this.context = context;
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
  }

  public void clearKey(String key) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.remove(key);
    editor.apply();
  }

  public <T> T get(String key, Class<T> classType) {
    // A missing key returns null rather than throwing.
    String temp = prefs.getString(key, null);
    if (temp == null)
      return null;

    try {
      Gson gson = new Gson();
      T obj = gson.fromJson(temp, classType);
      return obj;
    } catch (Exception e) {
      Log.d("Exception", e.getMessage());
    }
    // Reached only when Gson fails to parse the stored string; the exception is logged first.
    throw new IllegalArgumentException("Object stored with key " + key + " is instance of other class");
  }

  public void put(String key, Object object) {
    Gson gson = new Gson();
    String temp = gson.toJson(object);

    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(key, temp);
    editor.apply();
  }

  public void remove(String key) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.remove(key);
    editor.apply();
  }
}
