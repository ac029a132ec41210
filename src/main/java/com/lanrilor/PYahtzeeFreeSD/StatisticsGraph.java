package com.lanrilor.PYahtzeeFreeSD;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

class StatisticsGraph
  extends View
{ private Bitmap backgroundBitmap;
  StatisticsView statsView;
  Paint jPaint,myPaint,redPaint,blackPaint;

  public StatisticsGraph(Context context, StatisticsView sv)
  { super(context);
    statsView=sv;
    backgroundBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.statistics);  //load background bitmap used in onDraw
    jPaint=new Paint();
    myPaint=new Paint();
    redPaint=new Paint();
    blackPaint=new Paint();
    jPaint.setAntiAlias(true);
    jPaint.setTypeface(Typeface.SANS_SERIF);
    myPaint.setAntiAlias(true);
    myPaint.setTypeface(Typeface.SANS_SERIF);
    myPaint.setColor(0xFF26624F);
    redPaint.setAntiAlias(true);
    redPaint.setTypeface(Typeface.SANS_SERIF);
    redPaint.setColor(0xFF0202FF);
    blackPaint.setAntiAlias(true);
    blackPaint.setTypeface(Typeface.SANS_SERIF);
    blackPaint.setColor(0xFF888888);
  }

  @Override
  protected void onDraw(Canvas canvas)
  { int i,x,y,x1=0,y1=0;
    double max,min;

    statsView.computeScale(canvas);

    Rect  src=new Rect(0,0,backgroundBitmap.getWidth()-1,backgroundBitmap.getHeight()-1);
    Rect  dst=new Rect(0,0,canvas.getWidth()-1,canvas.getHeight()-1);

    canvas.drawBitmap(backgroundBitmap, src, dst, null);

    if (statsView!=null)
    { jPaint.setTextSize((int)(statsView.scale*14));
      myPaint.setTextSize((int)(statsView.scale*14));
      redPaint.setTextSize((int)(statsView.scale*14));
      blackPaint.setTextSize((int)(statsView.scale*14));

      //stats numeric texts 

      int l_x=(int)((double)statsView.ratioX*230);
      int l_dx=(int)((double)statsView.ratioX*50);
      int l_y=(int)((double)statsView.ratioY*118);
      int l_dy=(int)((double)statsView.ratioY*20);

      canvas.drawText(AppGlobals.padLeft(""+statsView.humanYahtzees,4),l_x,l_y,myPaint);
      canvas.drawText(AppGlobals.padLeft(""+statsView.computerYahtzees,4),l_x+l_dx,l_y,redPaint);
      l_y+=l_dy;
      canvas.drawText(AppGlobals.padLeft(AppGlobals.formatDouble(statsView.humanAverage,"%5.1f"),5),l_x,l_y,myPaint);
      canvas.drawText(AppGlobals.padLeft(AppGlobals.formatDouble(statsView.computerAverage,"%5.1f"),5),l_x+l_dx,l_y,redPaint);
      l_y+=l_dy;
      canvas.drawText(AppGlobals.padLeft(""+statsView.humanHigh,4),l_x,l_y,myPaint);
      canvas.drawText(AppGlobals.padLeft(""+statsView.computerHigh,4),l_x+l_dx,l_y,redPaint);
      l_y+=l_dy;
      canvas.drawText(AppGlobals.padLeft(""+statsView.humanLow,4),l_x,l_y,myPaint);
      canvas.drawText(AppGlobals.padLeft(""+statsView.computerLow,4),l_x+l_dx,l_y,redPaint);
      l_y+=l_dy;
      canvas.drawText(AppGlobals.padLeft(""+statsView.humanWins,4),l_x,l_y,myPaint);
      canvas.drawText(AppGlobals.padLeft(""+statsView.computerWins,4),l_x+l_dx,l_y,redPaint);
      l_y+=l_dy;
      l_x=(int)((double)statsView.ratioX*258);
      canvas.drawText(AppGlobals.padLeft(""+statsView.draws,4),l_x,l_y,jPaint);
      canvas.drawText(AppGlobals.padLeft(""+statsView.totalGames,4),l_x,l_y+l_dy,jPaint);
      
      //scanning the score arrays for max,min values and drawing scores

      max=0;
      min=100000.0f;
      for(i=0;i<statsView.humanProbabilities.length;i++)
      { if (max<statsView.humanProbabilities[i]) max=statsView.humanProbabilities[i];
        max=max<statsView.computerProbabilities[i]?statsView.computerProbabilities[i]:max;
        if ((min>statsView.humanProbabilities[i])&&(statsView.humanProbabilities[i]!=0)) min=statsView.humanProbabilities[i];
        min=(min>statsView.computerProbabilities[i])&&(statsView.computerProbabilities[i]!=0)?statsView.computerProbabilities[i]:min;
      }

      if ((max!=0)&&(min!=0))
      {
        int ini_x=(int)((double)statsView.ratioX*60);
        int inc_x=(int)((double)statsView.ratioX*240/14);
        int ini_y=(int)((double)statsView.ratioY*310);      //max y
        int fin_y=(int)((double)statsView.ratioY*415);      //min y
        double range=max>min?max-min:1;                      //equal values stay on the min line

        redPaint.setStrokeWidth(1);
        x1=y1=0;
        for(i=0;i<statsView.computerProbabilities.length;i++)
        { if(statsView.computerProbabilities[i]!=0)
          { if (x1==0) { x1 = ini_x+i*inc_x; y1= (int)(fin_y*1.0-((fin_y-ini_y)*(statsView.computerProbabilities[i]-min)/range)); }
            else
            { x=ini_x+i*inc_x; y=(int)(fin_y*1.0-((fin_y-ini_y)*(statsView.computerProbabilities[i]-min)/range));
              canvas.drawLine(x1,y1,x,y,redPaint);
              y1=y;x1=x;
           }
          }
        }

	myPaint.setStrokeWidth(2);
        x1=0;
        for(i=0;i<statsView.humanProbabilities.length;i++)
        { if(statsView.humanProbabilities[i]!=0)
          { if (x1==0)
            { x1 = ini_x+i*inc_x;
              y1= (int)(fin_y*1.0-((fin_y-ini_y)*(statsView.humanProbabilities[i]-min)/range));
            }
            else
            { x=ini_x+i*inc_x;
              y=(int)(fin_y*1.0-((fin_y-ini_y)*(statsView.humanProbabilities[i]-min)/range));
              canvas.drawLine(x1,y1,x,y,myPaint);
              y1=y;x1=x;
            }
          }	
        }
        canvas.drawText(AppGlobals.padLeft(AppGlobals.padLeft(AppGlobals.formatDouble(max,"%5.1f"),5),5),ini_x-15,ini_y,jPaint);
        canvas.drawText(AppGlobals.padLeft(AppGlobals.padLeft(AppGlobals.formatDouble(min,"%5.1f"),5),5),ini_x-15,fin_y,jPaint);
      }
    }
  }
}
