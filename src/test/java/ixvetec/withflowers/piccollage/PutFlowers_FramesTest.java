/*
 * Drives the photo editor through the app's real start under Robolectric. Each test launches
 * MainActivity via StartApp with a generated JPEG, then clicks the editor's buttons and checks the
 * frame overlay, the photo's matrix, written files, toasts and started intents. Util's frame index
 * and custom flag are static and outlive a test, so reset restores them before each one. Helpers
 * build blank JPEGs of chosen sizes, synthetic one- and two-finger touch events and the
 * change-picture dialog flow.
 */
package ixvetec.withflowers.piccollage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import ixvetec.com.bornander.gestures.SandboxView;

@RunWith(RobolectricTestRunner.class)
public class PutFlowers_FramesTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void reset()
	{
		// Without this reset, a test that picked frame2 or turned on custom mode would change the
		// editors that later tests open.
		Util.position = 0;
		Util.isCustom = false;
	}

	private File photo(int width, int height) throws IOException
	{
		File file = folder.newFile();
		// ImageIO writes a black RGB JPEG; only the dimensions matter to the tests.
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
		return file;
	}

	private PutFlowers_Frames editor() throws IOException
	{
		// 64 by 48 is a landscape photo, and the first test reads these sizes back from the shown
		// bitmap.
		return StartApp.open(photo(64, 48)).get();
	}

	private static int frame(View view)
	{
		// The frame overlay is identified by the drawable resource its background was created
		// from.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void startPicksAPhotoAndOpensTheEditorWithItUnderTheFirstFrame() throws IOException
	{
		PutFlowers_Frames editor = editor();
		assertEquals(64, StartApp.shown(editor).getWidth());
		assertEquals(48, StartApp.shown(editor).getHeight());
		// The draggable photo view must be the first child of imageBack.
		assertSame(editor.sandb, editor.imageBack.getChildAt(0));
		assertEquals(R.drawable.frame1, frame(editor.frontlay));
	}

	@Test
	public void dragMovesAndPinchScalesThePhoto() throws IOException
	{
		SandboxView view = editor().sandb;
		// The matrix fitted in onSizeChanged is the baseline that the drag is measured against.
		float[] fitted = values(view);
		// DOWN stores (10,10) as the last point. MOVE to (40,30) posts a translation of 30 and 20,
		// which the asserts add to the fitted offsets. UP only records the point.
		touch(view, MotionEvent.ACTION_DOWN, 10, 10);
		touch(view, MotionEvent.ACTION_MOVE, 40, 30);
		touch(view, MotionEvent.ACTION_UP, 40, 30);
		float[] moved = values(view);
		assertEquals(fitted[Matrix.MTRANS_X] + 30, moved[Matrix.MTRANS_X], 0.01);
		assertEquals(fitted[Matrix.MTRANS_Y] + 20, moved[Matrix.MTRANS_Y], 0.01);

		// One finger at (100,100), then a second at (110,100), stores a span of 10. Moving the
		// second finger to (120,100) gives a span of 20. SandboxView then posts a scale of 20/10 =
		// 2 about the midpoint (110,100), so MSCALE_X doubles.
		touch(view, MotionEvent.ACTION_DOWN, 100, 100);
		// Shift binds tighter than |, so pointer index 1 is packed into the action bits, marking
		// the second finger as the one going down.
		touch(view, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 110, 100);
		touch(view, MotionEvent.ACTION_MOVE, 100, 100, 120, 100);
		assertEquals(moved[Matrix.MSCALE_X] * 2, values(view)[Matrix.MSCALE_X], 0.01);
	}

	private static float[] values(SandboxView view)
	{
		// getValues fills a row-major 3x3 array, read here through Matrix's MSCALE_X and
		// MTRANS_X/Y indexes.
		float[] values = new float[9];
		view.getImageMatrix().getValues(values);
		return values;
	}

	private static void touch(View view, int action, float... xy)
	{
		// xy holds x,y pairs, one per pointer; integer division drops an odd trailing value.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++)
		{
			ids[i] = new MotionEvent.PointerProperties();
			// Ids equal indexes, so getX(0) and getX(1) in SandboxView read the first and second
			// pairs in order.
			ids[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		// The event goes through dispatchTouchEvent, so the view's own onTouchEvent handles it as
		// it would a real touch.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void framesButtonSlidesTheGalleryAndATapLaysTheFrameForThisAndTheNextEditor() throws IOException
	{
		PutFlowers_Frames editor = editor();
		// The gallery is a static field of the editor class, not of the instance.
		Gallery gallery = PutFlowers_Frames.gallery;
		editor.Frames.performClick();
		assertEquals(View.VISIBLE, gallery.getVisibility());
		View second = gallery.getAdapter().getView(1, null, gallery);
		assertTrue(second instanceof RoungImage);
		// Clicking item 1 must switch the overlay to frame2. A freshly built item 1 must then
		// carry the white marker.
		gallery.performItemClick(second, 1, 1);
		assertEquals(R.drawable.frame2, frame(editor.frontlay));
		assertEquals(Color.WHITE, ((ColorDrawable) gallery.getAdapter().getView(1, null, gallery).getBackground()).getColor());
		editor.Frames.performClick();
		assertEquals(View.GONE, gallery.getVisibility());
		// A newly opened editor also shows frame2, because the choice lives in static
		// Util.position.
		assertEquals(R.drawable.frame2, frame(editor().frontlay));
	}

	@Test
	public void saveClosesTheGalleryAndWritesTheFirstUnusedImageNumber() throws IOException
	{
		PutFlowers_Frames editor = editor();
		// A plain file where the album's parent directory belongs stops the directories being
		// made, so the first save shows the error toast.
		File blocked = new File(Environment.getExternalStorageDirectory(), "DCIM/@string");
		blocked.getParentFile().mkdirs();
		blocked.createNewFile();
		editor.save.performClick();
		assertEquals("Sorry! An error occurred.", ShadowToast.getTextOfLatestToast());
		blocked.delete();
		// With the gallery open, save also hides it.
		editor.Frames.performClick();
		editor.save.performClick();
		assertEquals(View.GONE, PutFlowers_Frames.gallery.getVisibility());
		// The two successful saves write image_0 and image_1, each taking the first unused number,
		// and both paths reach the media scanner.
		editor.save.performClick();
		File album = new File(Environment.getExternalStorageDirectory(), "DCIM/@string/Flowers Photo Frames");
		for (String name : new String[] { "image_0.jpg", "image_1.jpg" })
		{
			File saved = new File(album, name);
			assertTrue(saved.length() > 0);
			assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
		}
		assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wallpaperIsTheFramedPicture() throws IOException
	{
		PutFlowers_Frames editor = editor();
		editor.wall.performClick();
		// Robolectric's WallpaperManager shadow records the system wallpaper bitmap, whose size
		// must equal the framed view Fram.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(editor)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(editor.Fram.getWidth(), wallpaper.getWidth());
		assertEquals(editor.Fram.getHeight(), wallpaper.getHeight());
		assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareWritesThePictureAndOffersItToSend() throws IOException
	{
		PutFlowers_Frames editor = editor();
		File image = new File(Environment.getExternalStorageDirectory(), "Flower Photo Frames.PNG");
		// A directory at the share file's path makes writing fail: an error toast appears and no
		// chooser starts.
		image.mkdirs();
		editor.shareOn.performClick();
		assertEquals("Sorry! An error occurred.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(editor).getNextStartedActivity());
		image.delete();
		editor.shareOn.performClick();
		assertTrue(image.length() > 0);
		// Once the path is free, share writes the PNG and starts a chooser wrapping ACTION_SEND
		// with the file's URI and a subject.
		Intent chooser = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Flower Photo Frames", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	private static Dialog changePicture(PutFlowers_Frames editor, int button)
	{
		// chanepic opens a dialog; the button is clicked by id, and the dialog is returned so
		// callers can check it was dismissed.
		editor.chanepic.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(button).performClick();
		return dialog;
	}

	private static Bitmap select(PutFlowers_Frames editor, Uri photo)
	{
		// Kept to prove that loading a new photo replaces the draggable view with a new one.
		SandboxView before = editor.sandb;
		assertFalse(changePicture(editor, R.id.select).isShowing());
		Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Returning the pick intent with RESULT_OK delivers the photo's URI to the editor's
		// onActivityResult.
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
		assertNotSame(before, editor.sandb);
		return StartApp.shown(editor);
	}

	@Test
	public void selectedPhotoIsTurnedByItsExifOrientation() throws IOException
	{
		PutFlowers_Frames editor = editor();
		File turned = photo(40, 20);
		// EXIF ROTATE_90 on a 40 by 20 file must come out upright as 20 by 40; the untagged 30 by
		// 10 file keeps its size.
		ExifInterface exif = new ExifInterface(turned.getAbsolutePath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		exif.saveAttributes();
		Bitmap upright = select(editor, PhotoProvider.uriOf(turned));
		assertEquals(20, upright.getWidth());
		assertEquals(40, upright.getHeight());
		Bitmap plain = select(editor, PhotoProvider.uriOf(photo(30, 10)));
		assertEquals(30, plain.getWidth());
		assertEquals(10, plain.getHeight());
		// The documents authority's cursor has no DATA column, so the editor must load this photo
		// with no file path; only its height is checked.
		Robolectric.setupContentProvider(PhotoProvider.class, "documents");
		Bitmap noPath = select(editor, Uri.parse("content://documents" + photo(12, 34).getAbsolutePath()));
		assertEquals(34, noPath.getHeight());
	}

	@Test
	public void takePictureAsksForTheCameraAndShowsWhatItTook() throws IOException
	{
		PutFlowers_Frames editor = editor();
		changePicture(editor, R.id.take);
		// The take button starts an activity for result with request code 1 and requests
		// permissions with the camera first.
		assertEquals(1, shadowOf(editor).getNextStartedActivityForResult().requestCode);
		ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
		assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

		// Denied: a toast explains, and no camera intent is started.
		editor.onRequestPermissionsResult(1, request.requestedPermissions, new int[] { PackageManager.PERMISSION_DENIED });
		assertEquals("Permission denied to open camera", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(editor).getNextStartedActivityForResult());

		// Granted: the camera starts with request code 100 and an output URI from the app's own
		// provider authority.
		editor.onRequestPermissionsResult(1, request.requestedPermissions, new int[] { PackageManager.PERMISSION_GRANTED });
		ShadowActivity.IntentForResult camera = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(100, camera.requestCode);
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals("ixvetec.withflowers.piccollage.provider", output.getAuthority());
		// The camera's output is temp.jpg in editor.dir. The test puts a 30 by 10 JPEG there and
		// returns RESULT_OK with no data intent. The editor must load that file and then delete
		// it.
		File temp = new File(editor.dir, "temp.jpg");
		photo(30, 10).renameTo(temp);
		shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK, null);
		assertEquals(30, StartApp.shown(editor).getWidth());
		assertFalse(temp.exists());

		// Cancel only dismisses the dialog and starts nothing.
		assertFalse(changePicture(editor, R.id.cancel).isShowing());
		assertNull(shadowOf(editor).getNextStartedActivityForResult());
	}

	@Test
	public void backClosesAnOpenGalleryBeforeLeaving() throws IOException
	{
		PutFlowers_Frames editor = editor();
		editor.Frames.performClick();
		// The first back press only hides the open gallery; the second finishes the editor.
		editor.onBackPressed();
		assertEquals(View.GONE, PutFlowers_Frames.gallery.getVisibility());
		assertFalse(editor.isFinishing());
		editor.onBackPressed();
		assertTrue(editor.isFinishing());
	}

	@Test
	public void aLoadedAdRunsSaveAndFramesWhenItCloses() throws IOException
	{
		PutFlowers_Frames editor = editor();
		// With an ad marked loaded, Frames shows it instead, and show closes it at once through
		// the listener. The gallery opening proves that the listener's onAdClosed performs the
		// frames action; save is checked the same way.
		editor.mInterstitialAd.setLoaded(true);
		editor.Frames.performClick();
		assertFalse(editor.mInterstitialAd.isLoaded());
		assertEquals(View.VISIBLE, PutFlowers_Frames.gallery.getVisibility());
		editor.mInterstitialAd.setLoaded(true);
		editor.save.performClick();
		assertFalse(editor.mInterstitialAd.isLoaded());
		assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void customModeHidesFramesAndLocksTheOrientationToThePhoto() throws IOException
	{
		// Set before the editor is built, so custom mode is in force from its start.
		Util.isCustom = true;
		ActivityController<PutFlowers_Frames> controller = StartApp.open(photo(64, 48));
		PutFlowers_Frames editor = controller.get();
		assertEquals(View.GONE, editor.Frames.getVisibility());
		Configuration turned = new Configuration(editor.getResources().getConfiguration());
		turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// With the 64 by 48 photo, the editor locks landscape.
		controller.configurationChange(turned);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, editor.getRequestedOrientation());
		// After BITMAP is replaced by a 10 by 20 bitmap, the next configuration change locks
		// portrait, matching the new bitmap's shape.
		MainActivity.BITMAP = Bitmap.createBitmap(10, 20, Bitmap.Config.RGB_565);
		turned.orientation = Configuration.ORIENTATION_PORTRAIT;
		controller.configurationChange(turned);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, editor.getRequestedOrientation());
	}
}
