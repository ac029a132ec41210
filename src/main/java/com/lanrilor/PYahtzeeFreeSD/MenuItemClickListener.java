/*
 * Routes clicks on the three buttons below the board by view id. New game starts a fresh game at
 * once or first asks through the activity's not-over dialog. Undo is passed straight to the board.
 * Statistics opens StatisticsView with the state's counters, averages, extremes and saved card
 * ratings copied into intent extras.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.content.Intent;
import android.view.View;

/**
 * Handles the three buttons below the board: new game, undo and statistics.
 */
class MenuItemClickListener implements View.OnClickListener {
	final PYahtzeeFreeSDActivity parent;
	
	MenuItemClickListener(PYahtzeeFreeSDActivity parent) {
    	super();
    	this.parent = parent;
    }
	public void onClick(View view) {
		PYView board = parent.gameView;
		GameState state = board.state;
		switch (view.getId()) {
		case R.id.buttonNewGame:
			// A game runs once the first roll is taken and until the card is full.
			if (GameData.hasOpenCategory(state.scoreCard)
					&& (GameData.openCategories(state.scoreCard) < 13 || state.currentRoll.values[0] != 0)) {
				// For example, a card with 12 open categories asks first, while a full card, or a
				// card with all 13 open and blank dice, starts a new game and repaints at once.
				parent.showNotOverDialog();
			} else {
				board.newGame(false);
				board.redraw();
			}
			break;
		case R.id.buttonUndo:
			board.undoLastMove();
			break;
		case R.id.buttonStatistics:
			Intent intent = new Intent(parent, StatisticsView.class);
			// Averages, totals and scale factors are held as doubles and narrowed to float before
			// they are stored.
			intent.putExtra("humanAvgValSoFar", (float) state.humanAverage);
			intent.putExtra("humanGamesWon", state.humanWins);
			intent.putExtra("humanNoOfYahtzees", state.humanYahtzees);
			intent.putExtra("totalSoFarHuman", (float) state.humanTotal);
			intent.putExtra("humanHigh", state.humanHigh);
			intent.putExtra("humanLow", state.humanLow);
			intent.putExtra("computerAvgValSoFar", (float) state.computerAverage);
			intent.putExtra("computerGamesWon", state.computerWins);
			intent.putExtra("computerNoOfYahtzees", state.computerYahtzees);
			intent.putExtra("totalSoFarPC", (float) state.computerTotal);
			intent.putExtra("computerHigh", state.computerHigh);
			intent.putExtra("computerLow", state.computerLow);
			intent.putExtra("numberOfDraws", state.draws);
			intent.putExtra("totalGamesNo", state.totalGames);
			intent.putExtra("dXRatio", (float) board.scaleX);
			intent.putExtra("dYRatio", (float) board.scaleY);
			// One human and one computer extra is added per index, keyed pv_h0, pv_c0 and so on;
			// the loop runs over savedCardScores' length, so savedAltScores must be at least as
			// long.
			for (int i = 0; i < state.savedCardScores.length; i++) {
				intent.putExtra("pv_h" + i, (float) state.savedCardScores[i]);
				intent.putExtra("pv_c" + i, (float) state.savedAltScores[i]);
			}
			parent.startActivity(intent);
			break;
		}
	}

}
