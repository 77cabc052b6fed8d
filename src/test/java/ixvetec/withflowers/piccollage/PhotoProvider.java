/*
 * Answers content URIs whose path is an absolute file path, so tests can feed real JPEG files to
 * the app's picker handling. query returns a one-row cursor holding that path. For the photos
 * authority the column is the media DATA column; for any other authority it is DISPLAY_NAME, so
 * the app finds no file path there and must read the photo through openFile.
 */
package ixvetec.withflowers.piccollage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The host's photo picker side: content://photos/PATH answers the file's DATA column and opens it;
 * content://documents/PATH opens it too, but its cursor has no DATA column.
 */
public class PhotoProvider extends ContentProvider
{
	static Uri uriOf(File photo)
	{
		return Uri.parse("content://photos" + photo.getAbsolutePath());
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order)
	{
		String column = "photos".equals(uri.getAuthority()) ? MediaStore.Images.Media.DATA : OpenableColumns.DISPLAY_NAME;
		MatrixCursor cursor = new MatrixCursor(new String[] { column });
		cursor.addRow(new Object[] { uri.getPath() });
		return cursor;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException
	{
		// The file is opened read-only whatever mode is asked for; a missing file makes open throw
		// FileNotFoundException.
		return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public boolean onCreate()
	{
		return true;
	}

	@Override
	public String getType(Uri uri)
	{
		return "image/jpeg";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args)
	{
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args)
	{
		return 0;
	}
}
