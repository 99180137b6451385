/*
 * Loads ServiceConfig.properties from the classpath into one shared Properties, once, on first use
 * of the class. getValue gives null for an absent key, and setValue changes only this in-memory
 * copy.
 */
package com.wellato.AdminConsole.Utilities;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Properties;

public class ServiceConfig {

	private static final Properties PROPERTIES = new Properties();

	static {
		try {
			PROPERTIES.load(ServiceConfig.class.getResourceAsStream("/ServiceConfig.properties"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static String getValue(String key) {
		return PROPERTIES.getProperty(key);
	}

	public static void setValue(String key, String value) {
		PROPERTIES.setProperty(key, value);
	}
}
