/*
 * Stand-in for the ad service's listener (Google Mobile Ads): no ad service is rebuilt here.
 * Only the member that the app calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener
{
	/** Called when a shown ad is closed. */
	public void onAdClosed()
	{
	}
}
