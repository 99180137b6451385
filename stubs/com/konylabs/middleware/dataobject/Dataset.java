// Stand-in for the middleware server's Dataset.
package com.konylabs.middleware.dataobject;

import java.util.ArrayList;
import java.util.List;

public class Dataset extends ArrayList<Record> {

	/**
	 * The id is dropped, unlike the real Dataset, which keeps it.
	 */
	public Dataset(String id) {
	}

	public void addRecord(Record record) {
		add(record);
	}

	public List<Record> getAllRecords() {
		return this;
	}
}
