package ixvetec.withflowers.piccollage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

/**
 * Values and helpers shared by the app's screens: the ad unit, the frames and the chosen one, the
 * custom-mode flag, the buttons' font and the camera permission request.
 */
public class Util
{
	/** The interstitial ad unit's id. */
	public static String fullScreenLiveID = "interstitial-ad-unit";

	/** The frame drawables, in gallery order. */
	public static int[] imag = { R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4 };

	/** Index in imag of the chosen frame. */
	public static int position;

	/** Custom mode hides frame switching and locks the orientation to the photo's shape. */
	public static boolean isCustom;

	private static Typeface typeFace;

	/** Free heap in megabytes: what the VM may still grow by plus what it holds unused. */
	public static long megabytesFree()
	{
		Runtime rt = Runtime.getRuntime();
		return (rt.maxMemory() - rt.totalMemory() + rt.freeMemory()) / (1024 * 1024);
	}

	public static Typeface getTypeFace(Context context)
	{
		if (typeFace == null)
		{
			typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSans.ttf");
		}
		return typeFace;
	}

	/** Asks for the camera first, then external storage; the answer comes with requestCode. */
	public static void permisions(Activity activity, int requestCode)
	{
		activity.requestPermissions(new String[] { Manifest.permission.CAMERA,
				Manifest.permission.WRITE_EXTERNAL_STORAGE }, requestCode);
	}
}
