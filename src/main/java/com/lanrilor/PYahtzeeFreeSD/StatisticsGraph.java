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

    statsView.updateScale(canvas);

    Rect  src=new Rect(0,0,backgroundBitmap.getWidth()-1,backgroundBitmap.getHeight()-1);
    Rect  dst=new Rect(0,0,canvas.getWidth()-1,canvas.getHeight()-1);

    canvas.drawBitmap(backgroundBitmap, src, dst, null);

    if (statsView!=null)
    { jPaint.setTextSize((int)(statsView.textScale*14));
      myPaint.setTextSize((int)(statsView.textScale*14));
      redPaint.setTextSize((int)(statsView.textScale*14));
      blackPaint.setTextSize((int)(statsView.textScale*14));

      //stats numeric texts 

      int l_x=(int)((double)statsView.scaleX*230);
      int l_dx=(int)((double)statsView.scaleX*50);
      int l_y=(int)((double)statsView.scaleY*118);
      int l_dy=(int)((double)statsView.scaleY*20);

      canvas.drawText(AppGlobals.padString(""+statsView.playerScore,4),l_x,l_y,myPaint);
      canvas.drawText(AppGlobals.padString(""+statsView.opponentScore,4),l_x+l_dx,l_y,redPaint);
      l_y+=l_dy;
      canvas.drawText(AppGlobals.padString(AppGlobals.formatDouble(statsView.playerAverage,"%5.1f"),5),l_x,l_y,myPaint);
      canvas.drawText(AppGlobals.padString(AppGlobals.formatDouble(statsView.opponentAverage,"%5.1f"),5),l_x+l_dx,l_y,redPaint);
      l_y+=l_dy;
      canvas.drawText(AppGlobals.padString(""+statsView.playerBest,4),l_x,l_y,myPaint);
      canvas.drawText(AppGlobals.padString(""+statsView.opponentBest,4),l_x+l_dx,l_y,redPaint);
      l_y+=l_dy;
      canvas.drawText(AppGlobals.padString(""+statsView.playerWorst,4),l_x,l_y,myPaint);
      canvas.drawText(AppGlobals.padString(""+statsView.opponentWorst,4),l_x+l_dx,l_y,redPaint);
      l_y+=l_dy;
      canvas.drawText(AppGlobals.padString(""+statsView.playerWins,4),l_x,l_y,myPaint);
      canvas.drawText(AppGlobals.padString(""+statsView.opponentWins,4),l_x+l_dx,l_y,redPaint);
      l_y+=l_dy;
      l_x=(int)((double)statsView.scaleX*258);
      canvas.drawText(AppGlobals.padString(""+statsView.draws,4),l_x,l_y,jPaint);
      canvas.drawText(AppGlobals.padString(""+statsView.gamesPlayed,4),l_x,l_y+l_dy,jPaint);
      
      //scanning the score arrays for max,min values and drawing scores

      max=0;
      min=100000.0f;
      for(i=0;i<statsView.playerScoreHistory.length;i++)
      { if (max<statsView.playerScoreHistory[i]) max=statsView.playerScoreHistory[i];
        max=max<statsView.opponentScoreHistory[i]?statsView.opponentScoreHistory[i]:max;
        if ((min>statsView.playerScoreHistory[i])&&(statsView.playerScoreHistory[i]!=0)) min=statsView.playerScoreHistory[i];
        min=(min>statsView.opponentScoreHistory[i])&&(statsView.opponentScoreHistory[i]!=0)?statsView.opponentScoreHistory[i]:min;
      }

      if ((max!=0)&&(min!=0))
      {
        int ini_x=(int)((double)statsView.scaleX*60);
        int inc_x=(int)((double)statsView.scaleX*240/14);
        int ini_y=(int)((double)statsView.scaleY*310);      //max y
        int fin_y=(int)((double)statsView.scaleY*415);      //min y

        redPaint.setStrokeWidth(1);
        x1=y1=0;
        for(i=0;i<statsView.opponentScoreHistory.length;i++)
        { if(statsView.opponentScoreHistory[i]!=0)
          { if (x1==0) { x1 = ini_x+(i-1)*inc_x; y1= (int)(fin_y*1.0-((fin_y-ini_y)*(statsView.opponentScoreHistory[i]-min)/(max-min))); }
            else
            { x=ini_x+i*inc_x; y=(int)(fin_y*1.0-((fin_y-ini_y)*(statsView.opponentScoreHistory[i]-min)/(max-min)));
              canvas.drawLine(x1,y1,x,y,redPaint);
              y1=y;x1=x;
           }
          }
        }

	myPaint.setStrokeWidth(2);
        x1=0;
        for(i=0;i<statsView.playerScoreHistory.length;i++)
        { if(statsView.playerScoreHistory[i]!=0)
          { if (x1==0)
            { x1 = ini_x+(i-1)*inc_x;
              y1= (int)(fin_y*1.0-((fin_y-ini_y)*(statsView.playerScoreHistory[i]-min)/(max-min)));
            }
            else
            { x=ini_x+i*inc_x;
              y=(int)(fin_y*1.0-((fin_y-ini_y)*(statsView.playerScoreHistory[i]-min)/(max-min)));
              canvas.drawLine(x1,y1,x,y,myPaint);
              y1=y;x1=x;
            }
          }	
        }
        canvas.drawText(AppGlobals.padString(AppGlobals.padString(AppGlobals.formatDouble(max,"%5.1f"),5),5),ini_x-15,ini_y,jPaint);
        canvas.drawText(AppGlobals.padString(AppGlobals.padString(AppGlobals.formatDouble(min,"%5.1f"),5),5),ini_x-15,fin_y,jPaint);
      }
    }
  }
}
