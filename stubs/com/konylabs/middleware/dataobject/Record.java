// Stand-in for the middleware server's Record.
package com.konylabs.middleware.dataobject;

import java.util.ArrayList;

public class Record extends ArrayList<Param> {

	public void addParam(Param param) {
		add(param);
	}

	public Param getParam(String name) {
		return stream().filter(param -> param.getKey().equals(name)).findFirst().orElse(null);
	}
}
