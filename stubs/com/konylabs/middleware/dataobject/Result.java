// Stand-in for the middleware server's Result: its params and datasets in one list.
package com.konylabs.middleware.dataobject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class Result extends ArrayList<Object> {

	public void addParam(Param param) {
		add(param);
	}

	public void addDataset(Dataset dataset) {
		add(dataset);
	}

	public List<Dataset> getAllDatasets() {
		return stream().filter(Dataset.class::isInstance).map(Dataset.class::cast).collect(Collectors.toList());
	}
}
