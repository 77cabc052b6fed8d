/*
 * An ImageView whose measured size comes only from its own measured width.
 */
package ixvetec.withflowers.piccollage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoungImage extends ImageView
{

    public RoungImage(Context context) 
    {
        super(context);
    }
 
    public RoungImage(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
    }
 
    public RoungImage(Context context, AttributeSet attrs, int defStyle) 
    {
        super(context, attrs, defStyle);
    }
     
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
          
            // Height is ignored: for example, a measured width of 200 yields 270x100.
            setMeasuredDimension(getMeasuredWidth() + 70, getMeasuredWidth() -100);
            
    }

}
