package com.wellato.utilityadminconsoleservices;

import com.wellato.AdminConsole.Utilities.AdminConsoleOperations;
import com.wellato.AdminConsole.Utilities.CommonUtilities;
import com.wellato.AdminConsole.Utilities.ServiceConfig;
import com.wellato.dbputilities.util.HelperMethods;
import com.konylabs.middleware.common.JavaService2;
import com.konylabs.middleware.controller.DataControllerRequest;
import com.konylabs.middleware.controller.DataControllerResponse;

import java.util.HashMap;

import org.json.JSONObject;

public class GetAllCities implements JavaService2 {

	@Override
	public Object invoke(String methodID, Object[] inputArray, DataControllerRequest requestInstance,
						 DataControllerResponse responseInstance) throws Exception {

		// Try to fetch the list of all cities from C360
		JSONObject getResponse = getAllCities(requestInstance);
		// Any non-zero opstatus, not only an expired token, triggers one re-login and a single
		// retry; getInt throws if the response has no opstatus.
		if (getResponse.getInt("opstatus") != 0) {
			// The error might be because the auth token has expired. So, we login again to
			// end up with a new auth token
			// And then we try to fetch the list of all cities once again
			String authToken = AdminConsoleOperations.login(requestInstance);
			// The new token is stored before the retry is made.
			ServiceConfig.setValue("Auth_Token", authToken);
			// The retried response is returned as is, even if it also failed; there is no further
			// retry.
			getResponse = getAllCities(requestInstance);
		}
		// Construct a result object with the fetched list of all cities
		return HelperMethods.constructResultFromJSONObject(getResponse);
	}

	public JSONObject getAllCities(DataControllerRequest dcRequest) {
		String getResponseString = HelperMethods.invokeC360ServiceAndGetString(dcRequest, null, new HashMap<>(), "getAllCities");
		return CommonUtilities.getStringAsJSONObject(getResponseString);
	}

}
