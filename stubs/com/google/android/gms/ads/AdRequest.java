/*
 * Stand-in for the ad service's request (Google Mobile Ads): no ad service is rebuilt here.
 * Only the members that the app calls.
 */
package com.google.android.gms.ads;

public class AdRequest
{
	public static class Builder
	{
		public Builder addTestDevice(String deviceId)
		{
			return this;
		}

		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
