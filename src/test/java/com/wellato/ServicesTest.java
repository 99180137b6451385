/*
 * Starts the stub middleware once, on port 8088, over stubs/data.json, then calls services
 * in-process and compares the string form of their Result. One test plants a stale token and
 * expects GetAllCities to still return the cities and to replace the token. The other expects
 * GetApplicationProp to add the MainBranch fields, with the id field gone under a filter.
 */
package com.wellato;

import com.wellato.AdminConsole.Utilities.ServiceConfig;
import com.wellato.utilityadminconsoleservices.GetAllCities;
import com.wellato.utilityproductservices.GetApplicationProp;
import com.konylabs.middleware.common.JavaService2;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import org.junit.BeforeClass;
import org.junit.Test;
import server.Middleware;

public class ServicesTest {

	@BeforeClass
	public static void startServer() throws Exception {
		Middleware.main(new String[] { "8088", "stubs/data.json" });
	}

	private static String invoke(JavaService2 service, Map<String, String> params) throws Exception {
		// HashMap::new stands in for DataControllerRequest, so each getHeaderMap call returns a
		// fresh empty map. The params sit at index 1, where getInputParamMap reads them.
		return service.invoke("", new Object[] { null, params }, HashMap::new, null).toString();
	}

	@Test
	public void getAllCitiesLogsInAgainWhenRefused() throws Exception {
		ServiceConfig.setValue("Auth_Token", "stale");
		assertEquals("[[[name=Austin], [name=Boston]], opstatus=0]", invoke(new GetAllCities(), new HashMap<>()));
		assertNotEquals("stale", ServiceConfig.getValue("Auth_Token"));
	}

	@Test
	public void getApplicationPropAddsTheMainBranch() throws Exception {
		String branch = "branchType=MainBranch, MainBranchaddressLine1=1 Main St, MainBranchaddressLine2=, "
				+ "MainBranchCity=Austin, MainBranchLatitude=, MainBranchLongitude=, MainBranchPhone=555-0100, "
				+ "MainBranchServices=, MainBranchState=, MainBranchWorkingHours=, MainBranchzipCode=, "
				+ "isUpdate=false, isUpdateMandatory=false]]]";
		Map<String, String> params = new HashMap<>();
		assertEquals("[[[id=A1, " + branch, invoke(new GetApplicationProp(), params));
		params.put("$filter", "id eq none");
		assertEquals("[[[" + branch, invoke(new GetApplicationProp(), params));
	}
}
