/*
 * Signs in to C360 with the username and password from ServiceConfig and reads Auth_Token from the
 * JSON reply.
 */
package com.wellato.AdminConsole.Utilities;

import com.wellato.dbputilities.util.HelperMethods;
import com.konylabs.middleware.controller.DataControllerRequest;

import java.util.HashMap;
import java.util.Map;

public class AdminConsoleOperations {

	// Logs in to C360 with the configured user; returns the new token, or "" when refused.
	public static String login(DataControllerRequest dcRequest) {
		Map<String, String> params = Map.of("username", ServiceConfig.getValue("C360_Username"), "password",
				ServiceConfig.getValue("C360_Password"));
		// The new token is only returned, not stored in ServiceConfig, and a reply that is not
		// JSON throws.
		return CommonUtilities.getStringAsJSONObject(
				HelperMethods.invokeC360ServiceAndGetString(dcRequest, params, new HashMap<>(), "login"))
				.optString("Auth_Token");
	}
}
