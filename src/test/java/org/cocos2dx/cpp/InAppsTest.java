/*
 * Checks the billing bridge against the store service that GameHost registers, which lists only
 * gold. It covers details of a listed and an unlisted product, and a purchase the store refuses.
 * It also covers a consume and an unrelated activity result, neither of which sends anything. The
 * last cases are purchases the billing library hands over with and without a signature, and a
 * billing error with no purchase pending.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.lorsarix.extensions.InApps;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InAppsTest {

	@Test
	public void detailsOfAListedProduct() throws Exception {
		GameHost.launch();

		InApps.requestDetails("gold");

		// 0.99 matches price_amount_micros 990000 divided by a million; after it come the price
		// text, id, description, title and currency.
		assertTrue(GameHost.nativeCalls().contains("nativeResultDetails(true, 0.99, $0.99, gold, A bag of gold, Gold, USD)"));
	}

	@Test
	public void detailsOfAnUnlistedProduct() throws Exception {
		GameHost.launch();

		InApps.requestDetails("silver");

		// An unlisted id gives false, zero and empty text fields, but the id is kept.
		assertTrue(GameHost.nativeCalls().contains("nativeResultDetails(false, 0, , silver, , , )"));
	}

	@Test
	public void unpaidPurchaseFails() throws Exception {
		GameHost.launch();

		InApps.purchase("gold");

		assertTrue(GameHost.nativeCalls().contains("nativeResultPurchase(result:fail,errorcode:101,id:gold)"));
	}

	@Test
	public void consumeAndOtherActivityResultsSendNothing() throws Exception {
		AppActivity activity = GameHost.launch().get();

		InApps.consume("gold");

		assertFalse(activity.inApps.onActivityResult(1, Activity.RESULT_OK, new Intent()));
		assertEquals(2, GameHost.nativeCalls().size());
	}

	@Test
	public void purchaseHandedOverByTheLibrary() throws Exception {
		InApps inApps = GameHost.launch().get().inApps;
		String data = "{orderId: 'GPA.1', productId: gold, purchaseToken: token, purchaseTime: 1500000000000}";
		TransactionDetails signed = new TransactionDetails(new PurchaseInfo(data, "signature"));

		inApps.onProductPurchased("gold", signed);
		inApps.onProductPurchased("gold", new TransactionDetails(new PurchaseInfo(data, null)));
		inApps.onProductPurchased("gold", null);

		// Built from the parsed purchaseTime rather than the number in the data, so the expected
		// text matches the library's own rendering of it.
		String result = "result:ok,id:gold,productId:gold,orderId:GPA.1,purchaseToken:token,purchaseTime:" + signed.purchaseTime;
		assertEquals(Arrays.asList("nativeResultPurchase(" + result + ",purchaseInfo.signature:signature)",
				"nativeResultPurchase(" + result + ")", "nativeResultPurchase()"), GameHost.nativeCalls().subList(2, 5));
	}

	@Test
	public void billingErrorWithNoPurchasePendingSendsNothing() throws Exception {
		InApps inApps = GameHost.launch().get().inApps;

		inApps.onBillingError(3, new Exception("setup"));

		assertEquals(2, GameHost.nativeCalls().size());
	}
}
