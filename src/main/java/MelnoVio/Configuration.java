/*
 * Keeps string settings in the record store named by storeName, one record per setting, holding
 * text of the form "#key#value". Get scans every record for the key marker, and Set rewrites the
 * matching records or else calls Add to append a new one. Each call opens and closes the store
 * itself; recStr is the only state they share.
 */
package MelnoVio;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Configuration{

	private static String storeName = "LoveGreetings";
	private static RecordStore recStr;

	private Configuration(){}
	/**
	 * get from the record store by its key
	 */
	public static String Get(String key) {
		String value = "";
		try {
			recStr = RecordStore.openRecordStore(storeName, true);
			// Record IDs are read from 1 up to the record count, and when several records contain
			// the marker the last one wins. For example, the record "#CheckADD#Yes" makes
			// Get("CheckADD") return "Yes". A missing key gives the empty string and a store error
			// gives null.
			for (int i = 1; i <= recStr.getNumRecords(); i++) {
				String searchKey = "#" + key + "#";
				String temp = new String(recStr.getRecord(i));
				if (temp.indexOf(searchKey) >= 0)
					value = temp.substring(temp.indexOf(searchKey) + searchKey.length());
			}
			recStr.closeRecordStore();
			return value;
		} catch (RecordStoreException e) {
			// Handle errors
			return null;
		}
	}
    /**
	 * set in the record store by its key
	 */
	public static String Set(String key, String value) {
		String value1 = "";
		try {
			recStr = RecordStore.openRecordStore(storeName, true);
			for (int i = 1; i <= recStr.getNumRecords(); i++) {
				String searchKey = "#" + key + "#";
				String temp = new String(recStr.getRecord(i));
				// Every record that contains the marker is overwritten with the new "#key#value"
				// text.
				if (temp.indexOf(searchKey) >= 0) {
					value1 = "#" + key + "#" + value;
					recStr.setRecord(i, value1.getBytes(), 0, value1.getBytes().length);
				}
			}
			recStr.closeRecordStore();
		    // value1 is reassigned only when a record matched, so if it still holds the initial
		    // literal no record had the key and Add appends one. The method returns the empty
		    // string on success and the exception message on a store error.
		    if (value1 == "")
			    Add(key, value);
			return "";
		} catch (RecordStoreException e) {
			// Handle errors
			String error = e.getMessage();
			return error;
		}
	}

	public static String  Add(String key, String value) {
		try {
			recStr = RecordStore.openRecordStore(storeName, true);
			String record = "#" + key + "#" + value;
			recStr.addRecord(record.getBytes(), 0, record.getBytes().length);
			recStr.closeRecordStore();
			return "";
		} catch (RecordStoreException re) {
			// Handle errors
			String error = re.getMessage();
			return error;
		}

	}
}
