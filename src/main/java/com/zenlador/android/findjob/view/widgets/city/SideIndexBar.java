/*
 * Draws and drives a letter index bar along the right edge of an expandable city list, on the
 * list's behalf. The list is expected to forward onSizeChanged, onTouchEvent and draw to it. The
 * bar takes its section labels and indexer from the list's adapter, and a touch or drag inside it
 * jumps the list to the section under the finger while a large letter preview is drawn in the
 * centre. Visibility follows a four-state machine whose fade steps run in SideBarHandler and share
 * the package-visible state, alpha and fadeOutPending fields. onSizeChanged must run before draw
 * or any touch, because it creates the bar rectangle they use.
 */
package com.zenlador.android.findjob.view.widgets.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.zenlador.android.findjob.view.activity.regular.ChooseCityActivity;

public class SideIndexBar
{
    private float density;
    private float scaledDensity;
    
    private int viewWidth;
    private int viewHeight;
    
    /**
     * Last ACTION_DOWN coordinates; -1 until the first touch, and only exposed through the
     * getters.
     */
    private float touchX = -1.0f;
    private float touchY = -1.0f;
    
    /**
     * When true, the bar fades out after being shown instead of staying visible.
     */
    boolean fadeOutPending = false;
    
    private Context context;
    private RectF barRect;
    private Paint backgroundPaint = new Paint();
    private Paint textPaint = new Paint();
    private boolean backgroundVisible = false;
    /**
     * Opaque black, but drawBackground caps its alpha at 64 of 255.
     */
    private int backgroundColor = 0xff000000;
    private int textColor = Color.WHITE;
    private float barWidth;
    private float padding;
    private float previewPadding;
    
    static final int STATE_HIDDEN = 0;
    static final int STATE_FADING_IN = 1;
    static final int STATE_SHOWN = 2;
    static final int STATE_FADING_OUT = 3;
    /**
     * Read and changed by SideBarHandler; change it only through setState so that pending fade
     * steps are rescheduled or cancelled.
     */
    int state = STATE_HIDDEN;
    
    /**
     * -1 means no drag is in progress, so no preview is drawn.
     */
    private int currentSection = -1;
    private boolean dragging = false;
    
    /**
     * Package-visible so that SideBarHandler can invalidate it after each fade step.
     */
    ListView listView = null;
    private SectionIndexer sectionIndexer = null;
    private String[] sectionLabels = null;
    private Handler handler = new SideBarHandler(this);
    
    /**
     * Opacity from 0 to 1, scaling the background and the label text.
     */
    float alpha;
    
    public SideIndexBar(Context context, ExpandableListView listView)
    {
        // Get density values
        density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        
        this.listView = listView;
        this.context = context;
        this.setAdapter(((ExpandableListView) this.listView).getExpandableListAdapter());
        barWidth = 30 * density;
        padding = 0 * density;
        previewPadding = 5 * density;
        // Setup paints
        backgroundPaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(12 * scaledDensity);
    }
    
    public SideIndexBar(Context context, ExpandableListView listView, SectionIndexer sectionIndexer)
    {
        this(context, listView);
        this.context = context;
        this.sectionIndexer = sectionIndexer;
    }
    
    public void drawBackground(Canvas canvas)
    {
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAlpha((int) (alpha * 64));
        canvas.drawRoundRect(barRect, 5 * density, 5 * density, backgroundPaint);
    }
    
    public void drawSections(Canvas canvas)
    {
        textPaint.setColor(textColor);
        textPaint.setAlpha((int) (alpha * 255));
        float sectionHeight = (barRect.height() - 2 * padding) / sectionLabels.length;
        float textPadding = (sectionHeight - (textPaint.descent() - textPaint.ascent())) / 2;
        for (int i = 0; i < sectionLabels.length; i++)
        {
            float paddingLeft = (barWidth - textPaint.measureText(sectionLabels[i])) / 2;
            canvas.drawText(sectionLabels[i], barRect.left + paddingLeft, barRect.top + padding + i
                * sectionHeight + textPadding - textPaint.ascent(), textPaint);
        }
    }
    
    public void drawPreview(Canvas canvas)
    {
        if (currentSection >= 0)
        {
            Paint previewPaint = new Paint();
            previewPaint.setColor(0xFF000000);
            previewPaint.setAlpha(96);
            previewPaint.setAntiAlias(true);
            previewPaint.setShadowLayer(3, 0, 0, Color.argb(64, 0, 0, 0));
            
            Paint previewTextPaint = new Paint();
            previewTextPaint.setColor(0xFFFFFFFF);
            previewTextPaint.setAntiAlias(true);
            previewTextPaint.setTextSize(50 * scaledDensity);
            
            float previewTextWidth = previewTextPaint.measureText(sectionLabels[currentSection]);
            float previewSize = 2 * previewPadding + previewTextPaint.descent() - previewTextPaint.ascent();
            RectF previewRect =
                new RectF((viewWidth - previewSize) / 2, (viewHeight - previewSize) / 2, (viewWidth - previewSize) / 2
                    + previewSize, (viewHeight - previewSize) / 2 + previewSize);
            canvas.drawRoundRect(previewRect, 5 * density, 5 * density, previewPaint);
            canvas.drawText(sectionLabels[currentSection],
                previewRect.left + (previewSize - previewTextWidth) / 2 - 1, previewRect.top + previewPadding
                    - previewTextPaint.ascent() + 1, previewTextPaint);
        }
    }
    
    public void draw(Canvas canvas)
    {
        if (state == STATE_HIDDEN)
        {
            return;
        }
        if (backgroundVisible)
        {
            drawBackground(canvas);
        }
        if (sectionLabels == null || sectionLabels.length <= 0)
        {
            return;
        }
        drawPreview(canvas);
        drawSections(canvas);
    }
    
    public boolean onTouchEvent(MotionEvent ev)
    {
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_MOVE:
                if (dragging)
                {
                    if (isInBar(ev.getX(), ev.getY()))
                    {
                        currentSection = getSectionIndexAt(ev.getY());
                        int position = sectionIndexer.getPositionForSection(currentSection);
                        if (context instanceof ChooseCityActivity)
                        {
                            // If group 2 is expanded and the section's position is 5, the list is
                            // set to 6, which skips the expanded group's child row.
                            int groupIndex = ((ChooseCityActivity) context).expandedGroupIndex;
                            // step over the child row of the expanded group
                            if (groupIndex != -1 && position > groupIndex
                                && currentSection < CitySectionIndexer.getSectionCount())
                            {
                                listView.setSelection(position + 1);
                            }
                            else
                            {
                                listView.setSelection(sectionIndexer.getPositionForSection(currentSection));
                            }
                        }
                        else
                        {
                            listView.setSelection(sectionIndexer.getPositionForSection(currentSection));
                        }
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                touchX = ev.getX();
                touchY = ev.getY();
                if (state != STATE_HIDDEN && isInBar(ev.getX(), ev.getY()))
                {
                    setState(STATE_SHOWN);
                    dragging = true;
                    currentSection = getSectionIndexAt(ev.getY());
                    int position = sectionIndexer.getPositionForSection(currentSection);
                    if (context instanceof ChooseCityActivity)
                    {
                        int groupIndex = ((ChooseCityActivity) context).expandedGroupIndex;
                        // step over the child row of the expanded group
                        if (groupIndex != -1 && position > groupIndex
                            && currentSection < CitySectionIndexer.getSectionCount())
                        {
                            listView.setSelection(position + 1);
                        }
                        else
                        {
                            listView.setSelection(position);
                        }
                    }
                    else
                    {
                        listView.setSelection(position);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging)
                {
                    dragging = false;
                    currentSection = -1;
                }
                // A bar that is not set to fade out stays shown after the finger lifts.
                if (fadeOutPending && state == STATE_SHOWN)
                {
                    setState(STATE_FADING_OUT);
                }
                break;
        }
        return false;
    }
    
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        viewWidth = w;
        viewHeight = h;
        barRect = new RectF(w - padding - barWidth, padding, w - padding, h - padding);
    }
    
    public void show()
    {
        if (state == STATE_HIDDEN)
        {
            setState(STATE_FADING_IN);
        }
        else
        {
            if (state == STATE_FADING_OUT)
            {
                setState(STATE_FADING_OUT);
            }
        }
    }
    
    public void hide()
    {
        if (state == STATE_SHOWN)
        {
            setState(STATE_FADING_OUT);
        }
    }
    
    public void setAdapter(ExpandableListAdapter adapter)
    {
        if (adapter instanceof SectionIndexer)
        {
            this.sectionIndexer = (SectionIndexer) adapter;
            this.sectionLabels = (String[]) sectionIndexer.getSections();
        }
        else if (adapter instanceof CityExpandableAdapter)
        {
            this.sectionIndexer = ((CityExpandableAdapter) adapter).getIndexer();
            this.sectionLabels = (String[]) sectionIndexer.getSections();
        }
    }
    
    void setState(int state)
    {
        if (state < STATE_HIDDEN || state > STATE_FADING_OUT)
        {
            return;
        }
        this.state = state;
        switch (this.state)
        {
            case STATE_HIDDEN:
                handler.removeMessages(0);
                break;
            case STATE_SHOWN:
                handler.removeMessages(0);
                break;
            case STATE_FADING_IN:
                alpha = 0;
                scheduleFade(0);
                break;
            case STATE_FADING_OUT:
                alpha = 1;
                scheduleFade(1500);
                break;
        }
    }
    
    private boolean isInBar(float x, float y)
    {
        return x >= barRect.left && y >= barRect.top && y <= barRect.top + barRect.height();
    }
    
    private int getSectionIndexAt(float y)
    {
        if (sectionLabels == null || sectionLabels.length == 0)
        {
            return 0;
        }
        if (y < barRect.top + padding)
        {
            return 0;
        }
        else if (y >= barRect.top + barRect.height() - padding)
        {
            return sectionLabels.length - 1;
        }
        else
        {
            return (int) ((y - barRect.top - padding) / ((barRect.height() - 2 * padding) / sectionLabels.length));
        }
    }
    
    void scheduleFade(long delay)
    {
        handler.removeMessages(0);
        handler.sendEmptyMessageAtTime(0, SystemClock.uptimeMillis() + delay);
    }
    
    public float getTouchX()
    {
        return touchX;
    }
    
    public void setTouchX(float touchX)
    {
        this.touchX = touchX;
    }
    
    public float getTouchY()
    {
        return touchY;
    }
    
    public void setTouchY(float touchY)
    {
        this.touchY = touchY;
    }
    
    public boolean isFadeOutPending()
    {
        return fadeOutPending;
    }
    
    public void setFadeOutPending(boolean fadeOutPending)
    {
        this.fadeOutPending = fadeOutPending;
    }
    
    public boolean isBackgroundVisible()
    {
        return backgroundVisible;
    }
    
    public void setBackgroundVisible(boolean backgroundVisible)
    {
        this.backgroundVisible = backgroundVisible;
    }
    
    public int getBackgroundColor()
    {
        return backgroundColor;
    }
    
    public void setBackgroundColor(int backgroundColor)
    {
        this.backgroundColor = backgroundColor;
    }
    
    public int getTextColor()
    {
        return textColor;
    }
    
    public void setTextColor(int textColor)
    {
        this.textColor = textColor;
    }
    
    public float getBarLeft()
    {
        return barRect.left;
    }
}
