package com.lanrilor.PYahtzeeFreeSD;

import android.content.DialogInterface;

/**
 * Closes the perfect-game dialog and repaints the board.
 */
class DialogOkListener implements DialogInterface.OnClickListener {
	final PYView parent;
	
	DialogOkListener(PYView parent) {
    	super();
    	this.parent = parent;
    }
	public void onClick(DialogInterface dialog, int id) {
	    // Dismissed, not cancelled, so no cancel listener runs. The board is then repainted.
	    dialog.dismiss();
	    parent.redraw();
	}

}
