/*
 * Statistics screen. onCreate copies totals, averages, wins, Yahtzee counts, draws, high and low
 * scores and per-turn score histories for the player and the computer from the intent extras into
 * fields. It then shows a StatisticsGraph built with this activity, and any touch closes the
 * screen.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;

public class StatisticsView extends Activity 
{
    double ratioX, ratioY;
    double scale;
    
    double humanAverage;
    double humanTotal;
    double computerAverage;
    double computerTotal;
    
    int humanWins;
    int humanYahtzees;
    int computerWins;
    int computerYahtzees;
    int draws;
    int totalGames;
    
    int computerHigh;
    int computerLow;
    
    int humanHigh;
    int humanLow;
    
    // Each card's rating after each turn
    double[] humanScoreHistory = new double[14];
    double[] computerScoreHistory = new double[14];
        
    /**
     * Ratios are taken against a 320 by 533 size, and every branch computes them the same way.
     * scale takes the smaller ratio so drawings fit both ways. Example: a 480 by 800 canvas gives
     * 1.5 and about 1.501, so scale is 1.5.
     */
    void computeScale(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        if (width == 320 && height == 533) {
            ratioX = ratioY = 1.0;
        } else if (width <= 320 && height <= 533) {
            ratioX= (width * 1.0) / 320;
            ratioY= (height * 1.0) / 533;
        } else {           
            ratioX= (width * 1.0) / 320;
            ratioY= (height * 1.0) / 533;
        }
        scale = Math.min(ratioX, ratioY);
     }   
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
        
        Bundle b = getIntent().getExtras();
        
        // Float extras are widened to double; a missing key reads as 0.
        humanAverage     = b.getFloat("humanAvgValSoFar", 0);
        humanWins        = b.getInt("humanGamesWon", 0);
        humanYahtzees    = b.getInt("humanNoOfYahtzees", 0);
        humanTotal       = b.getFloat("totalSoFarHuman", 0);
        humanLow         = b.getInt("humanLow", 0);
        humanHigh        = b.getInt("humanHigh", 0);
        
        computerAverage  = b.getFloat("computerAvgValSoFar", 0);
        computerWins     = b.getInt("computerGamesWon", 0);
        computerYahtzees = b.getInt("computerNoOfYahtzees", 0);
        computerTotal    = b.getFloat("totalSoFarPC", 0);
        computerLow      = b.getInt("computerLow", 0);
        computerHigh     = b.getInt("computerHigh", 0);
        
        draws            = b.getInt("numberOfDraws", 0);
        totalGames       = b.getInt("totalGamesNo", 0);
        
        //Scale ratio 1 and 2
        ratioX           = b.getFloat("dXRatio", 0);
        ratioY           = b.getFloat("dYRatio", 0);
        
        // Uses the ratios passed in the extras; computeScale can replace them from a canvas's
        // size.
        scale            = Math.min(ratioX, ratioY);

        // The bound is the array length of 14, so keys pv_h0 to pv_h13 and pv_c0 to pv_c13 are
        // read, and any missing one becomes 0.
        for(int i = 0; i < humanScoreHistory.length; i++) 
        {
        	humanScoreHistory[i] = b.getFloat("pv_h" + i, 0);
        	computerScoreHistory[i] = b.getFloat("pv_c" + i, 0);
        }
        
        setContentView(new StatisticsGraph(this,this));
    }
   
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch ends the activity.
        finish();
        return super.onTouchEvent(event);
    }
}
