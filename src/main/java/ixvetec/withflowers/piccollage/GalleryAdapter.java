/*
 * Supplies the frame gallery's item views from an array of drawable ids, one view per frame, with
 * the chosen frame marked.
 */
package ixvetec.withflowers.piccollage;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * The frame gallery's items: one RoungImage a frame, the chosen one (Util.position) marked.
 */
public class GalleryAdapter extends BaseAdapter
{
	private final Context context;
	private final int[] frames;

	public GalleryAdapter(Context context, int[] frames)
	{
		this.context = context;
		this.frames = frames;
	}

	@Override
	public int getCount()
	{
		return frames.length;
	}

	@Override
	public Object getItem(int position)
	{
		return frames[position];
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// convertView is never reused, so every call builds a fresh item and reads Util.position
		// anew; a later call for the same position therefore shows a changed choice.
		RoungImage image = new RoungImage(context);
		image.setImageResource(frames[position]);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setLayoutParams(new Gallery.LayoutParams(200, 200));
		image.setPadding(8, 8, 8, 8);
		// The background shows only inside the 8-pixel padding, so white draws a border around the
		// chosen item and transparent leaves the others plain.
		image.setBackgroundColor(position == Util.position ? Color.WHITE : Color.TRANSPARENT);
		return image;
	}
}
