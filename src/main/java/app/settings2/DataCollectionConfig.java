/*
 * Decides once, at construction, whether data collection is enabled for one preferences namespace.
 * The value is the stored flag in the per-uuid SharedPreferences file if it is present, else the
 * manifest meta-data value, else true. The callback is kept but never used in this class.
 */
package app.settings2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import f9.c_2;

public class DataCollectionConfig {
    public final Context context;
    public final SharedPreferences preferences;

    public final c_2 notify;
    /**
     * Flag to indicate if the Firebase Data Collection is enabled
     */
    public boolean dataCollectionEnabled;


    public DataCollectionConfig(Context context, String uuid, c_2 callback) {

        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 the context is replaced by a device-protected storage context, so the
            // preferences can be read before the user unlocks the device. That replaced context is
            // the one stored in the field.
            context = ContextCompat.createDeviceProtectedStorageContext(context);
        }

        this.context = context;

        // Each uuid gets its own preferences file, named with the uuid as a suffix.
        this.preferences = this.context.getSharedPreferences(
                "com.google.firebase.common.prefs:" + uuid, Context.MODE_PRIVATE);
        this.notify = callback;

        // A stored preference wins over the manifest meta-data default.
		boolean enabled;
		if(preferences.contains("firebase_data_collection_default_enabled")){
			// The true default never applies, because contains() was checked just above.
			enabled = preferences.getBoolean("firebase_data_collection_default_enabled", true);
		}else {
			try {
				PackageManager pm = context.getPackageManager();
				if (pm != null) {
					ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);

					// A missing package manager, application info, meta-data bundle or key, or an
					// unknown package name, each falls back to true.
					if (appInfo != null && appInfo.metaData != null && appInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
						enabled = appInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
					} else {
						enabled = true;
					}
				} else {
					enabled = true;
				}
			} catch (PackageManager.NameNotFoundException e) {
				enabled = true;
			}
		}
        // Set only here. Nothing in this class writes the preference back or calls notify.
        this.dataCollectionEnabled = enabled;
		
    }
}
