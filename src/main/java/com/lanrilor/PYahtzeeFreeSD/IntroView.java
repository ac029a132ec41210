/*
 * Draws the intro screen on a SurfaceView. onDraw stretches the welcome bitmap over the whole
 * canvas. While AppGlobals.loadStatus is non-empty, it adds a progress bar at three quarters of
 * the height with the status text just above it. The surface callbacks own an IntroDrawThread: it
 * is started when the surface is created, and stopped and joined when the surface is destroyed, so
 * it has ended before the surface goes away.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The intro screen's surface: the welcome picture and, while the data is downloaded or loaded,
 * the progress bar with the step ("1/3", "2/2", ...). An IntroDrawThread paints it while the
 * surface exists.
 */
class IntroView extends SurfaceView implements SurfaceHolder.Callback
{ final IntroScreen introScreen;
  private IntroDrawThread drawThread;
  private final Paint textPaint=new Paint();

  public IntroView(Context context,IntroScreen introScreen)
  { super(context);
    this.introScreen=introScreen;
    getHolder().addCallback(this);
    textPaint.setAntiAlias(true);
    textPaint.setTypeface(Typeface.SANS_SERIF);
    textPaint.setColor(0xFFFFFFFF);
  }

  @Override
  protected void onDraw(Canvas canvas)
  { int w=canvas.getWidth(),h=canvas.getHeight();
    canvas.drawBitmap(introScreen.welcomeBitmap,null,new Rect(0,0,w,h),null);
    if (AppGlobals.loadStatus.length()>0)
    { int top=h*3/4,height=introScreen.progressBarBitmap.getHeight();
      // The bar spans the width minus a 10-pixel margin on each side, with progress capped at 1;
      // for example, width 480 and progress 0.5 give (480-20)*0.5 = 230 pixels.
      int length=(int)((w-20)*Math.min(1.0f,AppGlobals.loadProgress));
      canvas.drawBitmap(introScreen.progressBarBitmap,null,new Rect(10,top,10+length,top+height),null);
      textPaint.setTextSize(16);
      canvas.drawText(AppGlobals.loadStatus,10,top-6,textPaint);
    }
  }

  public void surfaceCreated(SurfaceHolder holder)
  { drawThread=new IntroDrawThread(introScreen,holder,this);
    drawThread.setRunning(true);
    drawThread.start();
  }

  public void surfaceChanged(SurfaceHolder holder,int format,int width,int height)
  {
  }

  public void surfaceDestroyed(SurfaceHolder holder)
  { drawThread.setRunning(false);
    boolean retry=true;
    // join is retried after each interruption, so the method returns only once the draw thread has
    // really ended.
    while (retry)
    { try
      { drawThread.join();
        retry=false;
      }
      catch (InterruptedException e)
      {
      }
    }
  }
}
