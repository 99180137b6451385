// Stand-in for the middleware server's Param.
package com.konylabs.middleware.dataobject;

import java.util.AbstractMap;

public class Param extends AbstractMap.SimpleEntry<String, String> {

	/**
	 * The type is dropped, unlike the real Param, which keeps it.
	 */
	public Param(String name, String value, String type) {
		super(name, value);
	}
}
