/*
 * Holds a string value and a boolean flag, both fixed at construction, and exposes them through
 * getters alongside a JSONObject field.
 */
package o;

import org.json.JSONObject;

public class ParsedPayload {

	private String value;
	private boolean flag;
	private JSONObject json;

	public ParsedPayload(String value, boolean flag) {
		this.value = value;
		this.flag = flag;
	}

	public String getValue() {
		return value;
	}

	public boolean isFlag() {
		return flag;
	}

	public JSONObject getJson() {
		return json;
	}
}
