/*
 * Stand-in for the ad service's full-screen ad (Google Mobile Ads): no ad service is rebuilt here.
 * With no ad server, loadAd never loads an ad; only a test's own call to setLoaded marks one loaded.
 * show() closes the ad at once through the listener.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	/** No ad server answers here, so no ad loads. */
	public void loadAd(AdRequest request)
	{
	}

	/** For tests only: marks an ad as loaded, as an ad server would. */
	public void setLoaded(boolean loaded)
	{
		this.loaded = loaded;
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
		if (loaded)
		{
			loaded = false;
			listener.onAdClosed();
		}
	}
}
