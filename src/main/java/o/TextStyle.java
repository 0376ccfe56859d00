/*
 * Parses a text style from JSON: border, font size, colour, spacing, weight, decorations and
 * family are required, and fontURL is optional. valid becomes true only when every required key
 * parses; on failure, earlier fields keep their parsed values and later ones their defaults.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextStyle {
    public Boolean valid = false;

    public Integer borderSize = 0;
    public String borderColor = "";
    public Integer borderRadius = 0;
    public Integer fontSize = 0;
    public String fontColor = "";
    public Float fontSpacing = 0f;
    public Integer fontWeight = 0;
    public List<String> textDecoration = new ArrayList<>();
    public String fontFamily = "";
    public String bgColor = "";
    public String fontURL = "";

    public TextStyle() {
    }

    public TextStyle(JSONObject jsonObject) {
        try {
            bgColor = jsonObject.getString("bgColor");
            borderSize = jsonObject.getInt("borderSize");
            borderColor = jsonObject.getString("borderColor");
            borderRadius = jsonObject.getInt("borderRadius");
            fontSize = jsonObject.getInt("fontSize");
            fontColor = jsonObject.getString("fontColor");
            fontSpacing = (float) jsonObject.getDouble("fontSpacing");
            fontWeight = jsonObject.getInt("fontWeight");
            // lineHeight is read only so that a missing or non-integer value fails the whole
            // style; the value is not kept.
            jsonObject.getInt("lineHeight");

            JSONArray decorations = jsonObject.getJSONArray("textDecoration");
            // A fresh list replaces the default, so the JSON decorations are its only entries.
            textDecoration = new ArrayList<>();
            for (int i = 0; i < decorations.length(); i++) {
                textDecoration.add(decorations.getString(i));
            }

            fontFamily = jsonObject.getString("fontFamily");
            // valid is set before the optional fontURL read, but if that read throws, the catch
            // still resets it to false.
            valid = true;
            if (jsonObject.has("fontURL"))
                fontURL = jsonObject.getString("fontURL");
        } catch (JSONException e) {
            valid = false;
            e.printStackTrace();
        }
    }
}
