/*
 * Chooses a settings transform by the JSON's settings_version and applies it with the stored
 * context. Version 3 gets SettingsV3Transform; any other version is logged and falls back to
 * DefaultSettingsTransform.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsTransformFactory {
  private final SettingsContext listener;
  
  SettingsTransformFactory(SettingsContext listener) {
    this.listener = listener;
  }
  
  private static SettingsTransform forVersion(int version) {
    if (version != 3) {
      AppLogger.getInstance().log("Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.");
      return new DefaultSettingsTransform();
    } 
    return new SettingsV3Transform();
  }
  
  public SettingsData parse(JSONObject json) throws JSONException {
    // getInt throws JSONException when settings_version is missing or not numeric, before any
    // transform is chosen.
    return forVersion(json.getInt("settings_version")).buildFromJson(this.listener, json);
  }
}
