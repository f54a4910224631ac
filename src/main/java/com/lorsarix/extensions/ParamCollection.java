package com.lorsarix.extensions;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters in the string form native code uses: comma-separated key:value pairs, values not
 * escaped, each value running from the first ':' of its pair.
 */
public class ParamCollection {

	private final Map<String, String> params = new LinkedHashMap<String, String>();

	public void fromString(String data) {
		for (String pair : data.split(",")) {
			int colon = pair.indexOf(':');
			if (colon < 0) {
				params.put(pair, "");
			} else {
				params.put(pair.substring(0, colon), pair.substring(colon + 1));
			}
		}
	}

	/** The value of key, or "" when it is not there. */
	public String value(String key) {
		String value = params.get(key);
		return value != null ? value : "";
	}

	public Map<String, String> Map() {
		return params;
	}
}
