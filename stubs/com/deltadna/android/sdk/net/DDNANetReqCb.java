package com.deltadna.android.sdk.net;

/** Part of the DeltaDNA SDK replacement (see DDNA): how an engage request ends. */
public interface DDNANetReqCb {
	void done(DDNANetReq request);
	void failed(DDNANetReq request);
	void progress(DDNANetReq request);
}
