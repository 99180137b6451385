/*
 * Builds one application-properties record by reading the application record and then the
 * main-branch record, copying selected branch fields into the application record. invoke makes
 * both calls with the same input map, adding a filter before the second call. postProcess picks or
 * creates the target record, and postProcessBranchInfo fills it. The returned Result carries the
 * application's first dataset.
 */
package com.wellato.utilityproductservices;

import com.wellato.dbputilities.util.HelperMethods;
import com.konylabs.middleware.common.JavaService2;
import com.konylabs.middleware.controller.DataControllerRequest;
import com.konylabs.middleware.controller.DataControllerResponse;
import com.konylabs.middleware.dataobject.Dataset;
import com.konylabs.middleware.dataobject.Param;
import com.konylabs.middleware.dataobject.Record;
import com.konylabs.middleware.dataobject.Result;

import java.util.Map;

public class GetApplicationProp implements JavaService2 {

	@Override
	public Object invoke(String methodID, Object[] inputArray, DataControllerRequest dcRequest,
			DataControllerResponse dcResponse) throws Exception {

		// Starts empty and is only filled by postProcess with the application dataset.
		Result result = new Result();
		Result appInfo = new Result();
		Result branchInfo = new Result();

		Map inputParams = HelperMethods.getInputParamMap(inputArray);

		// fetch application info
		appInfo = HelperMethods.callApi(dcRequest, inputParams, HelperMethods.getHeaders(dcRequest),
				"Application.readRecord");

		// fetch main branch info
		inputParams.put("$filter", "Type eq MainBranch");
		// The branch call gets the same map as the application call, now also holding the $filter
		// entry.
		branchInfo = HelperMethods.callApi(dcRequest, inputParams, HelperMethods.getHeaders(dcRequest),
				"BankBranch.readRecord");

		// massage + build result obj
		postProcess(result, appInfo, branchInfo);

		return result;
	}

	private void postProcess(Result result, Result appInfo, Result branchInfo) {

		// Expects the application call to return at least one dataset, because get(0) is taken
		// without a check.
		Dataset ds = appInfo.getAllDatasets().get(0);
		Record reqRec = new Record();
		// With no application record, reqRec stays a fresh Record, so branch fields can still be
		// returned.
		if (!ds.getAllRecords().isEmpty()) {
			reqRec = ds.getAllRecords().get(0);
		}
		postProcessBranchInfo(branchInfo, reqRec);

		// if the application call returned no record, add the one built from branch info
		if (ds.getAllRecords().isEmpty()) {
			// Added only after postProcessBranchInfo has run, so the new record already carries
			// any branch fields.
			ds.addRecord(reqRec);
		}

		result.addDataset(ds);
	}

	private void postProcessBranchInfo(Result branchInfo, Record reqRec) {
		// With no branch record, reqRec is left unchanged and the isUpdate flags are not added.
		if (HelperMethods.hasRecords(branchInfo)) {
			Dataset ds = branchInfo.getAllDatasets().get(0);
			// Only the first branch record is read, even if the filter matches several.
			Record temp = ds.getAllRecords().get(0);
			Param p = null;

			// adding BranchType
			p = temp.getParam("Type");
			reqRec.addParam(new Param("branchType", HelperMethods.getParamValue(p), "String"));

			// adding address1
			p = temp.getParam("address1");
			reqRec.addParam(new Param("MainBranchaddressLine1", HelperMethods.getParamValue(p), "String"));

			// adding address2
			p = temp.getParam("address2");
			reqRec.addParam(new Param("MainBranchaddressLine2", HelperMethods.getParamValue(p), "String"));

			// adding city
			p = temp.getParam("city");
			reqRec.addParam(new Param("MainBranchCity", HelperMethods.getParamValue(p), "String"));

			// adding Lat
			p = temp.getParam("latitude");
			reqRec.addParam(new Param("MainBranchLatitude", HelperMethods.getParamValue(p), "String"));

			// adding Lon
			p = temp.getParam("longitude");
			reqRec.addParam(new Param("MainBranchLongitude", HelperMethods.getParamValue(p), "String"));

			// adding Phone
			p = temp.getParam("phone");
			reqRec.addParam(new Param("MainBranchPhone", HelperMethods.getParamValue(p), "String"));

			// adding Services
			p = temp.getParam("services");
			reqRec.addParam(new Param("MainBranchServices", HelperMethods.getParamValue(p), "String"));

			// adding State
			p = temp.getParam("state");
			reqRec.addParam(new Param("MainBranchState", HelperMethods.getParamValue(p), "String"));

			// adding WorkingHours
			p = temp.getParam("workingHours");
			reqRec.addParam(new Param("MainBranchWorkingHours", HelperMethods.getParamValue(p), "String"));

			// adding ZipCode
			p = temp.getParam("zipCode");
			reqRec.addParam(new Param("MainBranchzipCode", HelperMethods.getParamValue(p), "String"));

			// Both update flags are fixed to "false" whenever branch data was merged.
			reqRec.addParam(new Param("isUpdate", "false", "String"));
			reqRec.addParam(new Param("isUpdateMandatory", "false", "String"));
		}
	}
}
