/*
 * A ListView that measures itself tall enough to show every row, so it can sit inside a scrolling
 * parent without scrolling on its own.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class NonScrollListView extends ListView {

    public NonScrollListView(Context context)
    {
        super(context);
    }

    public NonScrollListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NonScrollListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Integer.MAX_VALUE >> 2 is the largest size that fits MeasureSpec's 30 size bits; AT_MOST
        // with it lets the list measure every row.
        int height = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, height);
        // Pins the layout height to the measured total; this needs layout params to be set, as
        // they are for a view inflated into a parent.
        getLayoutParams().height = (getMeasuredHeight());
    }
}
