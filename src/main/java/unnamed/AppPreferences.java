/*
 * Loads the settings file once per instance; getters ask SharedPreferences with the file's value
 * as default, and setters write only there, hiding the file's value from then on.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import evtevia.chest.shoulder.yoga.upperbody.exercise.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's stored values. A key with no stored value is answered from the settings file
 * res/raw/settings.properties that ships with the app.
 */
public class AppPreferences {
    public SharedPreferences prefs;
    public Properties settings = new Properties();

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        try (InputStream in = context.getResources().openRawResource(R.raw.settings)) {
            settings.load(in);
        } catch (IOException e) {
            // An unreadable settings file makes construction fail.
            throw new IllegalStateException(e);
        }
    }

    public String getString(String key) {
        // Null when the key is neither stored nor in the file.
        return prefs.getString(key, settings.getProperty(key));
    }

    public boolean getBoolean(String key) {
        // parseBoolean(null) is false, so a key found nowhere reads false.
        return prefs.getBoolean(key, Boolean.parseBoolean(settings.getProperty(key)));
    }

    public void putString(String key, String value) {
        // apply commits in the background, yet later reads see the value at once.
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
