// Stand-in for the middleware server's DataControllerRequest.
package com.konylabs.middleware.controller;

import java.util.Map;

/**
 * The real interface declares many more methods than getHeaderMap.
 */
public interface DataControllerRequest {

	Map<String, String> getHeaderMap();
}
