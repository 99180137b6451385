// Stand-in for the middleware server's DataControllerResponse.
package com.konylabs.middleware.controller;

public interface DataControllerResponse {
}
