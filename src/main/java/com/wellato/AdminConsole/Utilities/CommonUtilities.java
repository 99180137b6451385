/*
 * Parses text into a JSONObject, throwing JSONException when the text is not one.
 */
package com.wellato.AdminConsole.Utilities;

import org.json.JSONObject;

public class CommonUtilities {

	public static JSONObject getStringAsJSONObject(String text) {
		return new JSONObject(text);
	}
}
