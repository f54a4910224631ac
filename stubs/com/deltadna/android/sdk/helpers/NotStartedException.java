package com.deltadna.android.sdk.helpers;

/** Part of the DeltaDNA SDK replacement (see DDNA): the SDK is used before startSDK. */
public class NotStartedException extends Exception {
	public NotStartedException() {
		super("The SDK has not been started");
	}
}
