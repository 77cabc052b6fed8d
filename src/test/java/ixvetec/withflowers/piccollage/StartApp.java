package ixvetec.withflowers.piccollage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/**
 * Starts the app as its host would: launches MainActivity, answers its photo picker with the file
 * given as -Dphoto=PATH, opens the editor that it starts and prints what the editor shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	/** Launches the app, picks photo in the system picker and returns the editor that opens. */
	static ActivityController<PutFlowers_Frames> open(File photo)
	{
		Robolectric.setupContentProvider(PhotoProvider.class, "photos");
		Activity main = Robolectric.setupActivity(MainActivity.class);
		Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
		if (!Intent.ACTION_PICK.equals(pick.getAction()) || !MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(pick.getData()))
		{
			throw new AssertionError("no photo picker: " + pick);
		}
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(PhotoProvider.uriOf(photo)));
		Intent editor = shadowOf(main).getNextStartedActivity();
		shadowOf(main).clearNextStartedActivities();
		return Robolectric.buildActivity(PutFlowers_Frames.class, editor).setup();
	}

	/** The photo that the editor's draggable view shows. */
	static Bitmap shown(PutFlowers_Frames editor)
	{
		return ((BitmapDrawable) editor.sandb.getDrawable()).getBitmap();
	}

	@Test
	public void start()
	{
		File photo = new File(System.getProperty("photo"));
		PutFlowers_Frames editor = open(photo).get();
		Bitmap shown = shown(editor);
		System.out.println("Open: " + editor.getClass().getSimpleName() + " with " + photo);
		System.out.println("Photo: " + shown.getWidth() + "x" + shown.getHeight());
		System.out.println("Frame: " + editor.getResources().getResourceEntryName(Util.imag[Util.position]));
	}
}
