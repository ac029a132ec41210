package com.lanrilor.PYahtzeeFreeSD;

import android.view.View;

/**
 * Repaints the board after a click; the touches themselves are handled in PYView.onTouchEvent.
 */
class BoardTouchListener implements View.OnClickListener {
	final PYView parent;
	
	BoardTouchListener(PYView parent) {
    	super();
    	this.parent = parent;
    }
	/**
	 * Only repaints the board. No game state changes in this listener.
	 */
	public void onClick(View view) {
	    parent.redraw();
	}

}
