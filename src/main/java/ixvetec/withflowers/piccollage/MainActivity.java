/*
 * Opens the system photo picker as soon as it is created. It decodes the returned photo into the
 * static BITMAP, which the editor reads, and starts PutFlowers_Frames. It finishes itself whatever
 * the result, so a cancelled pick closes the app.
 */
package ixvetec.withflowers.piccollage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

/**
 * The launcher: lets the user pick a photo and opens the editor with it.
 */
public class MainActivity extends Activity
{
	/** The photo that the editor shows. */
	public static Bitmap BITMAP;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == RESULT_OK)
		{
			// try-with-resources closes the stream even when decoding throws. An IOException skips
			// starting the editor, but finish below still runs.
			try (InputStream photo = getContentResolver().openInputStream(data.getData()))
			{
				// decodeStream returns null for data it cannot decode, and the editor is then
				// started with a null BITMAP.
				BITMAP = BitmapFactory.decodeStream(photo);
				startActivity(new Intent(this, PutFlowers_Frames.class));
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		finish();
	}
}
