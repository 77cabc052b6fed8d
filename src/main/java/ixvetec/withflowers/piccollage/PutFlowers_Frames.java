/*
 * Shows a picture (MainActivity.BITMAP) as a movable SandboxView under a frame overlay chosen from
 * Util.imag through a Gallery, and renders the composed Fram layout to a bitmap to save it to
 * DCIM, set it as wallpaper or share it. Saving and toggling the frame gallery first try to show
 * an interstitial ad. The select field records which of the two was pressed, so that onAdClosed
 * can run it; if no ad is loaded, the action runs at once. A replacement picture comes from the
 * picker or the camera and is decoded, turned upright per its EXIF tag and stored back into
 * MainActivity.BITMAP before Dragview rebuilds the picture layer. The ischangeGalley field tracks
 * whether the gallery is open, and the click handlers and the back button share it.
 */
package ixvetec.withflowers.piccollage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import ixvetec.com.bornander.gestures.SandboxView;

public class PutFlowers_Frames extends Activity 
{
	/**
	 * Reloaded after every close, so a later press can find an ad ready again.
	 */
	InterstitialAd mInterstitialAd;
	SandboxView sandb;
	FrameLayout Fram, lay2, imageBack;
	ImageView frontlay;
	Button save, wall, Frames, chanepic, sharebtn, shareOn;
	View view;
	int height, width;
	/**
	 * When the card is mounted this is the external Temp folder, otherwise the app's private Temp
	 * folder; either way it holds the camera's temp.jpg.
	 */
	File filename = null;
	Bitmap thumbnail,bt,from_uri;
	String file, selectedImagePath,filenam;
	float scale = 0f, gogglesize = 0f;
	int SELECT_PICTURE = 1;
	Display metrics;
	public static Gallery gallery;
    File dir;
	/**
	 * True while the frame gallery is shown. Every handler that opens another action first sets it
	 * false and hides the gallery.
	 */
	public static boolean ischangeGalley;
	Bitmap for_save;
	/**
	 * The pending action for onAdClosed: 1 means save, 2 means toggle the gallery. Any other
	 * value, such as the 0 set in onCreate, makes a closed ad do nothing further.
	 */
	int select;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.putflowers_frames);
	
		mInterstitialAd = new InterstitialAd(PutFlowers_Frames.this);
		mInterstitialAd.setAdUnitId(Util.fullScreenLiveID);
		
		mInterstitialAd.setAdListener(new AdListener()
		{
			@Override
			public void onAdClosed()
			{
				// The next ad starts loading before the pending action runs.
				requestNewInterstitial();
				if (select == 1) 
				{
					savePhoto();
				} 
				else if (select == 2) 
				{
					if (ischangeGalley) 
					{

						Animation slideLeftOut = AnimationUtils.makeOutAnimation(PutFlowers_Frames.this, true);
						gallery.startAnimation(slideLeftOut);
						gallery.setVisibility(View.GONE);
						ischangeGalley = false;

					} 
					else 
					{

						Animation slideRightIn = AnimationUtils.makeInAnimation(PutFlowers_Frames.this, false);
						gallery.startAnimation(slideRightIn);
						gallery.setVisibility(View.VISIBLE);
						ischangeGalley = true;
					}

				}
			}
		});
		
		// The listener is attached before this first load, so the first close already reaches
		// onAdClosed.
		requestNewInterstitial();	
		Util.megabytesFree();
		select = 0;
		ischangeGalley = false;
		
		gallery = (Gallery) findViewById(R.id.gallery1);
		imageBack = (FrameLayout) findViewById(R.id.layout);

		frontlay = (ImageView) findViewById(R.id.imageView2);
		// Util.position is the index into Util.imag of the current frame; the gallery selection
		// below starts from the same index.
		frontlay.setBackgroundResource(Util.imag[Util.position]);
			
			
		final GalleryAdapter ad = new GalleryAdapter(PutFlowers_Frames.this,Util.imag);
		 gallery.setAdapter(ad);
		 gallery.setSelection(Util.position);
		 gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		 {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
			{
				
				// The chosen index is stored in Util so that it carries over, and
				// notifyDataSetChanged makes the adapter redraw its items.
				Util.position = position;
				ad.notifyDataSetChanged();
				Drawable foreground = getResources().getDrawable(Util.imag[position]);
				frontlay.setBackgroundDrawable(foreground);
				
			}
		});
		 
		Frames = (Button) findViewById(R.id.changeframe);
		save = (Button) findViewById(R.id.savepic);
		wall = (Button) findViewById(R.id.setwallpaper);
		chanepic = (Button) findViewById(R.id.chanepic);
		shareOn = (Button) findViewById(R.id.sharepic);
		Fram = (FrameLayout) findViewById(R.id.main);
		
		// The external Temp folder is used only when the card is mounted read/write; the private
		// folder is the fallback, so dir is never left null.
		if (isSdCard()) 
		{
			final File sdcard = Environment.getExternalStorageDirectory();
			dir = new File(sdcard.getAbsolutePath() + "/Temp");
			if (!dir.exists()) 
			{
				dir.mkdirs();
			}
		} 
		else 
		{
			ContextWrapper cw = new ContextWrapper(this);
			dir = cw.getDir("Temp", Context.MODE_PRIVATE);
			if (!dir.exists()) 
			{
				dir.mkdirs();
			}
		}
		 
		Frames.setTypeface(Util.getTypeFace(PutFlowers_Frames.this));
		save.setTypeface(Util.getTypeFace(PutFlowers_Frames.this));
		wall.setTypeface(Util.getTypeFace(PutFlowers_Frames.this));
		shareOn.setTypeface(Util.getTypeFace(PutFlowers_Frames.this));
		chanepic.setTypeface(Util.getTypeFace(PutFlowers_Frames.this));
		// Builds the movable picture layer from the bitmap held in MainActivity.BITMAP.
		Dragview(MainActivity.BITMAP);
	 
		
		// In custom mode the frame button is hidden, so the gallery cannot be opened from this
		// screen.
		if(Util.isCustom)
		{
			 Frames.setVisibility(View.GONE);
		}
			
		
		Frames.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				select = 2;
				// With an ad ready, the toggle is deferred to onAdClosed through select == 2;
				// otherwise it runs here with the same animations.
				if(mInterstitialAd.isLoaded())
				{
					mInterstitialAd.show();
				}
				else
				{
					if (ischangeGalley) 
					{
						Animation slideLeftOut = AnimationUtils.makeOutAnimation(PutFlowers_Frames.this, true);
						gallery.startAnimation(slideLeftOut);
						gallery.setVisibility(View.GONE);
						ischangeGalley = false;
					} 
					else 
					{
						Animation slideRightIn = AnimationUtils.makeInAnimation(PutFlowers_Frames.this, false);
						gallery.startAnimation(slideRightIn);
						gallery.setVisibility(View.VISIBLE);
						ischangeGalley = true;
					}
				}
			}
		});

		save.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				 select = 1;
				 
				 // The gallery is hidden without animation before Fram is drawn to a bitmap.
				 if (ischangeGalley) 
				 {
						gallery.setVisibility(View.GONE);
						ischangeGalley = false;
				 }
				 if(mInterstitialAd.isLoaded())
				 {
					 
					 mInterstitialAd.show();
				 }
				 else
				 {
					savePhoto(); 
				 }
				
				
				
			}
		});

		wall.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				
				if(ischangeGalley)
				{
					gallery.setVisibility(View.GONE);
					ischangeGalley = false;
				}
				
				set_wallpaper();

			}
		});

		shareOn.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{
				if(ischangeGalley)
				{
					gallery.setVisibility(View.GONE);
					ischangeGalley = false;
				}
				share_editedImage();

			}
		});
	}
	
	
	/**
	 * Returns the DATA column of the first row for the picked image. The EXIF reader below needs a
	 * file path, not a content URI. Null if the provider gives no row or has no such column.
	 */
	public String getPath(Uri uri) 
	{
	    String[] projection = { MediaStore.Images.Media.DATA };
	    Cursor cursor = managedQuery(uri, projection, null, null, null);
	    int column_index = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
	    if (column_index < 0 || !cursor.moveToFirst())
	    {
	        return null;
	    }
	    return cursor.getString(column_index);
	}
	
	
	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		
		// In custom mode the orientation follows MainActivity.BITMAP's shape. A wider image locks
		// landscape; a square or taller one locks portrait.
		if(Util.isCustom)
		{
			if (MainActivity.BITMAP.getWidth() > MainActivity.BITMAP.getHeight()) 
			{
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);                
			}  
			else 
			{
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);   
			}
		}
		super.onConfigurationChanged(newConfig);
	}
	
	

	public static boolean isSdCard() 
	{
		// Returns true only for the MEDIA_MOUNTED state; read-only or absent storage counts as no
		// card.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED))
		{
			return true;
		} 
		else
		{
			return false;
		}
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Cancelled or failed picks and captures are ignored, which leaves the current picture in
		// place.
		if (resultCode == RESULT_OK) 
		{
			if (requestCode == SELECT_PICTURE) 
			{
				
				Uri selectedImageUri = data.getData();
				Util.megabytesFree();
				 // The path is used only for EXIF. The pixels come from the content stream, so
				 // decoding does not depend on this path.
				 selectedImagePath = getPath(selectedImageUri);
                 System.out.println("Image Path : " + selectedImagePath);
                 InputStream image_stream = null;
				 try
				 {
					 image_stream = getContentResolver().openInputStream(selectedImageUri);
				 	} 
				 catch (FileNotFoundException e2)
				 {
					e2.printStackTrace();
				 }
				 try 
				 {
					BitmapFactory.Options options = new BitmapFactory.Options();
		         	options.inJustDecodeBounds = false;
		        	// RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, halving memory for
		        	// large photos, at the cost of the alpha channel.
		        	options.inPreferredConfig = Bitmap.Config.RGB_565; 
		        	options.inDither = true;
		 			Bitmap bitmap = BitmapFactory.decodeStream(image_stream, null,options);
		 			image_stream.close();
					Matrix matrix = new Matrix();
					 int orientation = 0;
					 // If EXIF cannot be read, the exception is caught and orientation stays 0, so
					 // the image is used as decoded.
					 try 
					 {
						 ExifInterface exif = new ExifInterface(selectedImagePath);
						 int ort = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
					
						 if (ort == ExifInterface.ORIENTATION_ROTATE_90)
						 {
							 
							 orientation = 90;
						 }
						 else if (ort == ExifInterface.ORIENTATION_ROTATE_180)
						 {
							 orientation = 180;
						 }
						else if (ort == ExifInterface.ORIENTATION_ROTATE_270)
						{
							 orientation = 270;
						}
						 
					 } 
					 catch (Exception e1) 
					 {
						e1.printStackTrace();
					 }
				 
				         // For example, an EXIF ROTATE_90 tag gives a 90 degree turn, so a
				         // 4000x3000 decode becomes a 3000x4000 bitmap.
				         matrix.postRotate(orientation);
				         // If decoding returned null, the width call throws, and the outer catch
				         // shows the error toast instead of replacing the picture.
				         MainActivity.BITMAP = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),bitmap.getHeight(), matrix, true);
				         Dragview(MainActivity.BITMAP);
				         System.gc();

				 }
				 catch (Exception e) 
				 {
					 Toast.makeText(getApplicationContext(), "Sorry! An error occurred.",Toast.LENGTH_SHORT).show();
				 }


			}

			
			
			if (requestCode == 100 && resultCode == RESULT_OK) 
			{
		          
				// Looks for the temp.jpg that takePhoto told the camera to write through
				// EXTRA_OUTPUT.
				File f = dir;
		         for (File temp : dir.listFiles()) 
		        {
		             if (temp.getName().equals("temp.jpg")) 
		             {
		                 f = temp;
		                 break;
		             }
		         }
		         
		         BitmapFactory.Options options = new BitmapFactory.Options();
		         options.inJustDecodeBounds = false;
		         options.inPreferredConfig = Bitmap.Config.RGB_565;
		         options.inDither = true;
	 			 Bitmap BitMap_Temp = BitmapFactory.decodeFile(f.getAbsolutePath(), options);
		         int orientation = 0;
		         try 
		         {
		        	 ExifInterface exif = new ExifInterface(f.getAbsolutePath());
					 int ort = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);		
					 if (ort == ExifInterface.ORIENTATION_ROTATE_90)
				     {
						 orientation = 90;
					 }
					 else if (ort == ExifInterface.ORIENTATION_ROTATE_180)
					 {
						 orientation = 180;
					 }
					 else if (ort == ExifInterface.ORIENTATION_ROTATE_270)
					 {
						 orientation = 270;
					 }
		         }
		         catch (Exception e) 
		         {
					 e.printStackTrace();
				 }
			     Matrix matrix = new Matrix();		
			     matrix.postRotate(orientation);
				
		    	 MainActivity.BITMAP = Bitmap.createBitmap(BitMap_Temp, 0, 0, BitMap_Temp.getWidth(), BitMap_Temp.getHeight(),matrix, true);
		    	 // The temp file is deleted once decoded, so the next capture writes a new one.
		    	 f.delete();
		    	 Dragview(MainActivity.BITMAP);
		    	 System.gc();		      
			}
		}
	}
    
		
	public void changePic(View view) 
	{
		// Closes the gallery before the source dialog appears.
		if(ischangeGalley)
		{
			gallery.setVisibility(View.GONE);
			ischangeGalley = false;
		}
		performPhoto();
	}

	/**
	 * Opens a dialog that offers picking, taking or cancelling; each button dismisses the dialog
	 * after acting.
	 */
	private void performPhoto()
	{

		final Dialog d = new Dialog(this);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		d.setContentView(R.layout.dialog);
	
		Button select = (Button) d.findViewById(R.id.select);
		Button take = (Button) d.findViewById(R.id.take);
	
		Button cancel = (Button) d.findViewById(R.id.cancel);
		cancel.setTypeface(Util.getTypeFace(this));
		select.setTypeface(Util.getTypeFace(this));
		take.setTypeface(Util.getTypeFace(this));
		
		
		select.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				selectPhoto();
				d.dismiss();
			}
		});

		take.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// From Android M on, the camera goes through Util.permisions with request code 1.
				// The grant result for that code arrives in onRequestPermissionsResult, which then
				// calls takePhoto.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 
				{
					Util.permisions(PutFlowers_Frames.this, 1);
				}
				else
				{
					takePhoto();
				}
				
				d.dismiss();
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v)
			{
				d.dismiss();
			}
		});

		d.show();

	}

	private void selectPhoto() 
	{

		Intent intent = new Intent(Intent.ACTION_PICK,
		android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, SELECT_PICTURE);
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
	{
		switch (requestCode) 
		{
		case 1: 
		{
			// An empty result array, as when the request is interrupted, is treated as a denial.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) 
			{
				takePhoto();
			} 
			else 
			{
				Toast.makeText(this, "Permission denied to open camera", Toast.LENGTH_SHORT).show();
			}
			return;
		}
		}
	}



	private void takePhoto()
	{
		final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		final File file = new File(dir, "temp.jpg");
		if (Build.VERSION.SDK_INT > 23) 
		{
			Uri uri = FileProvider.getUriForFile(getApplicationContext(),
					getPackageName() + ".provider", file);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

		} 
		else 
		{
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));

		}

		// Code 100 routes the result to the camera branch of onActivityResult.
		startActivityForResult(intent, 100);
	}
	
	public void Dragview(Bitmap bm)
	{
		// The container is emptied before each add, so only the latest SandboxView remains, even
		// after several picture changes.
		lay2 = (FrameLayout) findViewById(R.id.layout);
	  
		sandb = new SandboxView(this, bm);
	   view = sandb; 
	   FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
		         FrameLayout.LayoutParams.WRAP_CONTENT,
		         FrameLayout.LayoutParams.WRAP_CONTENT);
	   
	   view.setLayoutParams(params);
	   lay2.removeAllViews();
	   lay2.addView(view);
	}
	
	///////////////////save///////////
	
	public void bm_forSave(View view1)
	{
		// Captures view1 at its current laid-out size. A view of zero width or height makes
		// createBitmap throw, so this must run after layout.
		for_save = Bitmap.createBitmap(view1.getWidth(), view1.getHeight(),Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(for_save);
		view1.draw(canvas);
	}
	
	@SuppressLint("NewApi")
	private void savePhoto()
	{
		bm_forSave(Fram);
		String fileName = "image_";
		File path = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM", "@string/Flowers Photo Frames");
		path.mkdirs();
		// Takes the first free name, counting up from 0. For example, if image_0.jpg and
		// image_1.jpg exist, the file is image_2.jpg.
		int count = 0;
		File file = new File(path, fileName + String.valueOf(count) + ".jpg");
        while (file.exists())
        {
            String name = fileName + String.valueOf(++count) + ".jpg";
            file = new File(path, name);
        }
        

		 try 
	      {
	    	   ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	    	   // Compresses to JPEG at quality 80 in memory, then writes the whole byte array to
	    	   // the file in one call.
	    	   for_save.compress(Bitmap.CompressFormat.JPEG, 80, bytes);

	    	   FileOutputStream fo = new FileOutputStream(file);
	    	   fo.write(bytes.toByteArray());
	    	    fo.flush();
	    	    fo.close();
	    	    
           	    // Asks the media scanner to index the new file so that gallery apps can list it.
           	    MediaScannerConnection.scanFile(this, new String[] { file.getAbsolutePath() }, null, 
    		    null);
	    	    Toast.makeText(getApplicationContext(), "Saved Successfully",Toast.LENGTH_SHORT).show();
	      } 
		  catch (FileNotFoundException e)
	      {
	            e.printStackTrace();
	            Toast.makeText(getApplicationContext(), "Sorry! An error occurred.",Toast.LENGTH_SHORT).show();
          } 
		  catch (IOException e)
	       {
	            e.printStackTrace();
	            Toast.makeText(getApplicationContext(), "Sorry! An error occurred.",Toast.LENGTH_SHORT).show();
	       }

	}

	/////////////// set wallpaper ///////////////
	
		public void set_wallpaper() 
		{
				
			// Wallpaper, save and share all render from the same for_save field, which is refilled
			// on every call.
			bm_forSave(Fram);
			try 
			{
				Matrix m = new Matrix();
				m.postRotate(-360);
				Bitmap bitmap = Bitmap.createBitmap(for_save, 0, 0, for_save.getWidth(),for_save.getHeight(), m, true);
				// IOException from the wallpaper service is the only failure caught here, and it
				// shows the error toast.
				WallpaperManager.getInstance(PutFlowers_Frames.this).setBitmap(bitmap);			
				Toast.makeText(getApplicationContext(), "Wallpaper set successfully",Toast.LENGTH_SHORT).show();
			} 
			catch (IOException e)
			{
				Toast.makeText(getApplicationContext(), "Sorry! An error occurred.",Toast.LENGTH_SHORT).show();
			}

		}

	 /////////////////// share image //////////////
	 public void share_editedImage()
	 {
		bm_forSave(Fram);		
		String fullPath = Environment.getExternalStorageDirectory().toString();
		// The same file name is used on every share, so each share overwrites the previous image.
		File image = new File(fullPath, "Flower Photo Frames.PNG");
		
		try
		{
		    FileOutputStream out = new FileOutputStream(image);
		    for_save.compress(Bitmap.CompressFormat.PNG, 100, out);
		    out.flush();
		    out.close();
		} 
		catch (FileNotFoundException e)
	    {
	        e.printStackTrace();
	        Toast.makeText(getApplicationContext(), "Sorry! An error occurred.",Toast.LENGTH_SHORT).show();
	        // On a write failure the method returns before the share chooser opens, so nothing is
	        // shared.
	        return;
        } 
		catch (IOException e) 
		{
	        e.printStackTrace();
	        Toast.makeText(getApplicationContext(), "Sorry! An error occurred.",Toast.LENGTH_SHORT).show();
	        return;
        }
		Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_EMAIL,new String[] { "" });
		share.putExtra(Intent.EXTRA_SUBJECT, "Flower Photo Frames");
		share.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=ixvetec.withflowers.piccollage");        
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
        startActivity(Intent.createChooser(share, "Share Image Via :"));
	 }	
	 
	 @Override
	public void onBackPressed()
	{
		// When the gallery is open, back only closes it; a second press leaves the activity.
		if (ischangeGalley) 
		{
			Animation slideLeftOut = AnimationUtils.makeOutAnimation(PutFlowers_Frames.this, true);
			gallery.startAnimation(slideLeftOut);
			gallery.setVisibility(View.GONE);
			ischangeGalley = false;
		}
		else
		{
			super.onBackPressed();
		}
		
	}


	@Override
	public void onPause()
	{
		super.onPause();
	}


	@Override
	public void onResume() 
	{
		super.onResume();
	}
		
	private void requestNewInterstitial()
	{
		 // Each call builds a fresh request and starts a new load on the same InterstitialAd
		 // object.
		 AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
			.build();
		mInterstitialAd.loadAd(adRequest);
	}




	
}
