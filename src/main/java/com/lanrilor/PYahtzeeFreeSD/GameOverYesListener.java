package com.lanrilor.PYahtzeeFreeSD;

import android.content.DialogInterface;

/**
 * Starts a fresh game when the not-over dialog is confirmed.
 */
class GameOverYesListener implements DialogInterface.OnClickListener {
	final PYahtzeeFreeSDActivity parent;
	
	GameOverYesListener(PYahtzeeFreeSDActivity parent) {
    	super();
    	this.parent = parent;
    }
	public void onClick(DialogInterface dialog, int id) {
	    // The new game is started before the repaint, so the board shows the fresh card.
	    parent.gameView.newGame(false);
	    parent.gameView.redraw();
	}

}
