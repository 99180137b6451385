/*
 * Posts params as JSON to a service under the DBP or C360 base URL from ServiceConfig, and the
 * C360 route first adds the stored Auth_Token header. Replies come back either as raw text or as a
 * middleware Result. In that Result, top-level arrays become datasets and other values become
 * string params, which hasRecords and getParamValue read back.
 */
package com.wellato.dbputilities.util;

import com.wellato.AdminConsole.Utilities.ServiceConfig;
import com.konylabs.middleware.controller.DataControllerRequest;
import com.konylabs.middleware.dataobject.Dataset;
import com.konylabs.middleware.dataobject.Param;
import com.konylabs.middleware.dataobject.Record;
import com.konylabs.middleware.dataobject.Result;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HelperMethods {

	/**
	 * Service input arrays carry the params at index 1, and the cast is unchecked.
	 */
	public static Map getInputParamMap(Object[] inputArray) {
		return (Map) inputArray[1];
	}

	public static Map<String, String> getHeaders(DataControllerRequest dcRequest) {
		return dcRequest.getHeaderMap();
	}

	public static Result callApi(DataControllerRequest dcRequest, Map inputParams, Map<String, String> headers,
			String serviceName) {
		return constructResultFromJSONObject(
				new JSONObject(post(ServiceConfig.getValue("DBP_URL"), inputParams, headers, serviceName)));
	}

	public static String invokeC360ServiceAndGetString(DataControllerRequest dcRequest, Map inputParams,
			Map<String, String> headers, String serviceName) {
		// The caller's header map must be mutable, and any Auth_Token already in it is
		// overwritten.
		headers.put("Auth_Token", ServiceConfig.getValue("Auth_Token"));
		return post(ServiceConfig.getValue("C360_URL"), inputParams, headers, serviceName);
	}

	private static String post(String url, Map inputParams, Map<String, String> headers, String serviceName) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url + "/" + serviceName).openConnection();
			connection.setDoOutput(true);
			headers.forEach(connection::setRequestProperty);
			connection.getOutputStream().write(new JSONObject(inputParams).toString().getBytes());
			// HttpURLConnection throws IOException for an HTTP status of 400 or more, and that
			// exception is rethrown unchecked.
			return new String(connection.getInputStream().readAllBytes());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Example: {"opstatus":0,"records":[{"name":"Austin"}]} gives param opstatus "0" plus dataset
	 * records with one record, name "Austin". Array items that are not objects throw
	 * ClassCastException.
	 */
	public static Result constructResultFromJSONObject(JSONObject json) {
		Result result = new Result();
		for (String key : json.keySet()) {
			Object value = json.get(key);
			if (value instanceof JSONArray) {
				Dataset dataset = new Dataset(key);
				for (Object item : (JSONArray) value) {
					JSONObject fields = (JSONObject) item;
					Record record = new Record();
					for (String field : fields.keySet()) {
						record.addParam(new Param(field, fields.get(field).toString(), "String"));
					}
					dataset.addRecord(record);
				}
				result.addDataset(dataset);
			} else {
				result.addParam(new Param(key, value.toString(), "String"));
			}
		}
		return result;
	}

	public static boolean hasRecords(Result result) {
		// Only the first dataset counts, and a Result with no datasets gives false.
		return !result.getAllDatasets().isEmpty() && !result.getAllDatasets().get(0).getAllRecords().isEmpty();
	}

	public static String getParamValue(Param param) {
		return param == null ? "" : param.getValue();
	}
}
