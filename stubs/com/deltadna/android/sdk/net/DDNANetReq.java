package com.deltadna.android.sdk.net;

/** Part of the DeltaDNA SDK replacement (see DDNA): a finished engage request. */
public class DDNANetReq {
	private final String responseData;

	public DDNANetReq(String responseData) {
		this.responseData = responseData;
	}

	/** The response body, or null when there is none. */
	public String responseData() {
		return responseData;
	}
}
