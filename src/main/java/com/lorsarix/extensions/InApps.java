/*
 * Bridges the billing library to native code through string and value callbacks. The constructor
 * creates one BillingProcessor with the license key and registers this instance as its handler. It
 * stores both in static fields, which the static purchase, consume and requestDetails entry points
 * then use. Purchase outcomes arrive through the handler callbacks, which build comma-separated
 * key:value strings for nativeResultPurchase. Detail lookups answer within the call through
 * nativeResultDetails. The host activity must forward onActivityResult and call onDestroy.
 */
package com.lorsarix.extensions;

import android.app.Activity;
import android.content.Intent;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

@SuppressWarnings("unused")
public class InApps
	implements BillingProcessor.IBillingHandler {
	private final static String LOG_TAG = "id_inapp";

	private static Activity app;
	private static InApps me;
	
	private static String licenseKey;
	private static BillingProcessor billingProcessor;
	
	private boolean readyToPurchase = false;
	/**
	 * Set by purchase and cleared by either outcome callback, and billing errors are reported only
	 * while it is true.
	 */
	private boolean waitPurchaseResult = false;
    /**
     * Remembers the last requested product so that a failure string can name it.
     */
    private String productId;
	
	public InApps(Activity app, String licenseKey) {
		
		InApps.app = app;
		InApps.licenseKey = licenseKey;
		
		InApps.billingProcessor = new BillingProcessor(InApps.app, InApps.licenseKey, this);

		InApps.me = this;
	}

	public void onDestroy() {
		if (me == null || billingProcessor == null) {
			return;
		}

		billingProcessor.release();
	}
	
	/**
	 * Returns true when the billing processor consumed the result, and false before construction
	 * so the caller can handle it.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

		if (me == null || billingProcessor == null) {
			return false;
		}
		
		return billingProcessor.handleActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onBillingInitialized() {
	}

	@Override
	public void onProductPurchased(String productId, TransactionDetails details) {
        
		if (me == null) {
        	return;
        }
		
		me.waitPurchaseResult = false;
		
		// If details or productId is null, the string stays empty and native code receives "".
		String resultStr = new String();
		if (details != null && productId != null) {
        	// Builds, for example,
        	// "result:ok,id:gems,productId:gems,orderId:…,purchaseToken:…,purchaseTime:…".
        	resultStr = resultStr + "result:ok";
        	resultStr = resultStr + ",id:" + productId;
        	resultStr = resultStr + ",productId:" + details.productId;
        	resultStr = resultStr + ",orderId:" + details.orderId;
        	resultStr = resultStr + ",purchaseToken:" + details.purchaseToken;
        	resultStr = resultStr + ",purchaseTime:" + details.purchaseTime;
        	// The signature field is appended only when the purchase info carries one.
        	if (details.purchaseInfo != null && details.purchaseInfo.signature != null){ 
        		resultStr = resultStr + ",purchaseInfo.signature:" + details.purchaseInfo.signature;
        	}
		}
		
		nativeResultPurchase(resultStr);
	}

	@Override
	public void onBillingError(int errorCode, Throwable error) {

		if (me == null ||
			!waitPurchaseResult) {
			return;
		}	

		waitPurchaseResult = false;

		String errorStr = new String();
		// Builds, for example, "result:fail,errorcode:1,id:gems,errormsg:…", where the message is
		// added only when a Throwable is given.
		errorStr = errorStr + "result:fail";
		errorStr = errorStr + ",errorcode:" + errorCode;
		errorStr = errorStr + ",id:" + me.productId;
		if (error != null) {
			errorStr = errorStr + ",errormsg:" + error.getMessage();
		}

		nativeResultPurchase(errorStr);
	}

	@Override
	public void onPurchaseHistoryRestored() {
        if (me == null) {
        	return;
        }

	}

	public static void purchase(String productId) {
	    
		if (me == null ) {
        	return;
        }
		
		// The flag and product are recorded before the purchase flow starts, so that either
		// callback finds them.
		me.waitPurchaseResult = true;
		me.productId = productId;
		
		if (billingProcessor != null) {
			billingProcessor.purchase(InApps.app, productId);
		}
	}
	
	public static void consume(String productId) {
	    
		if (me == null || billingProcessor == null) {
        	return;
        }
		
		billingProcessor.consumePurchase(productId);
	}
	
	public static void requestDetails(String productId) {
	    
		// Any exception from the billing library is swallowed
		try {
			
	        if (me != null) {
	            // Looks up the product's store listing through the billing processor.
	            SkuDetails productDescription = billingProcessor.getPurchaseListingDetails(productId);
	            
	            if (productDescription != null) {
	            	// The price is narrowed from the listing's numeric value to a float.
	            	nativeResultDetails(true
	            			, productDescription.priceValue.floatValue()
	            			, productDescription.priceText
	            			, productDescription.productId
	            			, productDescription.description
	            			, productDescription.title
	            			, productDescription.currency);
	            }
	            else {
	            	// An unknown product reports false, a zero price and empty strings, but echoes
	            	// the requested id so native code can match the answer.
	            	nativeResultDetails(false , 0 , "", productId, "", "", "");
	            }
	        }
        }
		catch (Exception e) {
        }
														   
	}

	private static native void nativeResultPurchase(String result);
	private static native void nativeResultDetails(boolean exists, float priceAmount,
												   String priceText, String id,
												   String description, String title, String currency);
}
