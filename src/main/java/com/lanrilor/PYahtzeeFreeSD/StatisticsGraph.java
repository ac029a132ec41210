/*
 * Custom view that paints the statistics screen from the numbers held by a StatisticsView. onDraw
 * first has the view compute its scale for the canvas, then stretches a background bitmap over the
 * whole canvas. It then writes the human and computer figures in two columns and plots both score
 * histories as line graphs. Positions are given in a base layout and multiplied by
 * statsView.ratioX and ratioY; text size is multiplied by statsView.scale.
 */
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
  Paint textPaint,humanPaint,computerPaint,dimPaint;

  public StatisticsGraph(Context context, StatisticsView sv)
  { super(context);
    statsView=sv;
    // Decoded once here and reused on every draw.
    backgroundBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.statistics);  //load background bitmap used in onDraw
    textPaint=new Paint();
    humanPaint=new Paint();
    computerPaint=new Paint();
    dimPaint=new Paint();
    textPaint.setAntiAlias(true);
    textPaint.setTypeface(Typeface.SANS_SERIF);
    humanPaint.setAntiAlias(true);
    humanPaint.setTypeface(Typeface.SANS_SERIF);
    humanPaint.setColor(0xFF26624F);
    computerPaint.setAntiAlias(true);
    computerPaint.setTypeface(Typeface.SANS_SERIF);
    computerPaint.setColor(0xFF0202FF);
    dimPaint.setAntiAlias(true);
    dimPaint.setTypeface(Typeface.SANS_SERIF);
    dimPaint.setColor(0xFF888888);
  }

  @Override
  protected void onDraw(Canvas canvas)
  { int i,x,y,x1=0,y1=0;
    double max,min;

    // Must run before the layout math below, which reads the scale and ratios it sets.
    statsView.computeScale(canvas);

    // The source covers the whole bitmap and the destination the whole canvas, so the background
    // stretches to any view size.
    Rect  src=new Rect(0,0,backgroundBitmap.getWidth()-1,backgroundBitmap.getHeight()-1);
    Rect  dst=new Rect(0,0,canvas.getWidth()-1,canvas.getHeight()-1);

    canvas.drawBitmap(backgroundBitmap, src, dst, null);

    if (statsView!=null)
    { textPaint.setTextSize((int)(statsView.scale*14));
      humanPaint.setTextSize((int)(statsView.scale*14));
      computerPaint.setTextSize((int)(statsView.scale*14));
      dimPaint.setTextSize((int)(statsView.scale*14));

      //stats numeric texts 

      int l_x=(int)(statsView.ratioX*230);
      // Base layout: the human column is at x 230 with the computer column 50 to its right, and
      // the first row is at y 118 with 20 per row. Draws and the game total go in one column at x
      // 258.
      int l_dx=(int)(statsView.ratioX*50);
      int l_y=(int)(statsView.ratioY*118);
      int l_dy=(int)(statsView.ratioY*20);

      canvas.drawText(AppGlobals.padLeft(""+statsView.humanYahtzees,4),l_x,l_y,humanPaint);
      canvas.drawText(AppGlobals.padLeft(""+statsView.computerYahtzees,4),l_x+l_dx,l_y,computerPaint);
      l_y+=l_dy;
      canvas.drawText(AppGlobals.padLeft(AppGlobals.formatDouble(statsView.humanAverage,"%5.1f"),5),l_x,l_y,humanPaint);
      canvas.drawText(AppGlobals.padLeft(AppGlobals.formatDouble(statsView.computerAverage,"%5.1f"),5),l_x+l_dx,l_y,computerPaint);
      l_y+=l_dy;
      canvas.drawText(AppGlobals.padLeft(""+statsView.humanHigh,4),l_x,l_y,humanPaint);
      canvas.drawText(AppGlobals.padLeft(""+statsView.computerHigh,4),l_x+l_dx,l_y,computerPaint);
      l_y+=l_dy;
      canvas.drawText(AppGlobals.padLeft(""+statsView.humanLow,4),l_x,l_y,humanPaint);
      canvas.drawText(AppGlobals.padLeft(""+statsView.computerLow,4),l_x+l_dx,l_y,computerPaint);
      l_y+=l_dy;
      canvas.drawText(AppGlobals.padLeft(""+statsView.humanWins,4),l_x,l_y,humanPaint);
      canvas.drawText(AppGlobals.padLeft(""+statsView.computerWins,4),l_x+l_dx,l_y,computerPaint);
      l_y+=l_dy;
      l_x=(int)(statsView.ratioX*258);
      canvas.drawText(AppGlobals.padLeft(""+statsView.draws,4),l_x,l_y,textPaint);
      canvas.drawText(AppGlobals.padLeft(""+statsView.totalGames,4),l_x,l_y+l_dy,textPaint);
      
      //scanning the score arrays for max,min values and drawing scores

      max=0;
      min=100000.0f;
      // Both histories are read with the human array's length, so they must be the same length.
      // max is the highest value in either history and min the lowest nonzero one, since 0 marks
      // an empty entry. When every entry is 0, max stays 0 and no graph is drawn.
      for(i=0;i<statsView.humanScoreHistory.length;i++)
      { if (max<statsView.humanScoreHistory[i]) max=statsView.humanScoreHistory[i];
        max=max<statsView.computerScoreHistory[i]?statsView.computerScoreHistory[i]:max;
        if ((min>statsView.humanScoreHistory[i])&&(statsView.humanScoreHistory[i]!=0)) min=statsView.humanScoreHistory[i];
        min=(min>statsView.computerScoreHistory[i])&&(statsView.computerScoreHistory[i]!=0)?statsView.computerScoreHistory[i]:min;
      }

      if ((max!=0)&&(min!=0))
      {
        int ini_x=(int)(statsView.ratioX*60);
        // 240 / 14 gives about 17 base units per entry, so entry i sits at x = 60 + 17 * i when
        // ratioX is 1.
        int inc_x=(int)(statsView.ratioX*240/14);
        int ini_y=(int)(statsView.ratioY*310);      //max y
        int fin_y=(int)(statsView.ratioY*415);      //min y
        // y runs from fin_y for min up to ini_y for max. With ratioY 1, min 150 and max 250, a
        // score of 200 maps to 415 - 105 * 50 / 100 = 362.5, stored as 362.
        double range=max>min?max-min:1;                      //equal values stay on the min line

        computerPaint.setStrokeWidth(1);
        x1=y1=0;
        for(i=0;i<statsView.computerScoreHistory.length;i++)
        { if(statsView.computerScoreHistory[i]!=0)
          { if (x1==0) { x1 = ini_x+i*inc_x; y1= (int)(fin_y*1.0-((fin_y-ini_y)*(statsView.computerScoreHistory[i]-min)/range)); }
            else
            { x=ini_x+i*inc_x; y=(int)(fin_y*1.0-((fin_y-ini_y)*(statsView.computerScoreHistory[i]-min)/range));
              canvas.drawLine(x1,y1,x,y,computerPaint);
              y1=y;x1=x;
           }
          }
        }

	// The human line is thicker and drawn after the computer line, so it lies on top where the two
	// overlap.
	humanPaint.setStrokeWidth(2);
        x1=0;
        for(i=0;i<statsView.humanScoreHistory.length;i++)
        { if(statsView.humanScoreHistory[i]!=0)
          { if (x1==0)
            { x1 = ini_x+i*inc_x;
              y1= (int)(fin_y*1.0-((fin_y-ini_y)*(statsView.humanScoreHistory[i]-min)/range));
            }
            else
            { x=ini_x+i*inc_x;
              y=(int)(fin_y*1.0-((fin_y-ini_y)*(statsView.humanScoreHistory[i]-min)/range));
              canvas.drawLine(x1,y1,x,y,humanPaint);
              y1=y;x1=x;
            }
          }	
        }
        // The max and min labels sit 15 pixels left of the graph's start, on its top and bottom
        // lines.
        canvas.drawText(AppGlobals.padLeft(AppGlobals.formatDouble(max,"%5.1f"),5),ini_x-15,ini_y,textPaint);
        canvas.drawText(AppGlobals.padLeft(AppGlobals.formatDouble(min,"%5.1f"),5),ini_x-15,fin_y,textPaint);
      }
    }
  }
}
