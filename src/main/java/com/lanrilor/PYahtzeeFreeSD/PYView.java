/*
 * Runs a dice game on a SurfaceView in which the user plays against a computer opponent, with the
 * user's dice and score column beside the computer's. Touches in onTouchEvent do one of three
 * things: toggle a die hold, mark a row of the score table, or press the roll button. commitTurn
 * then rolls the unheld dice of both players, taking new values from one shared scratch roll,
 * animates them, lets GameData pick the computer's holds and repaints. scoreCategory writes the
 * chosen row, lets the computer score its best row and closes the game when the computer's card
 * has no open row. All painting goes through redraw, which locks the surface canvas, recomputes
 * the design-to-pixel scaling when flagged and paints according to gameState. The hit tests and
 * drawing positions rely on the layout fields that computeLayout fills in, so they mean nothing
 * until the first redraw with a live surface.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

/**
 * Yahtzee view.
 */
public class PYView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Chooses what drawByState paints. 3 draws the board bitmap alone at the origin. -1 draws the
	 * full board with dice, scores and button. 0 or 1 draw the bare board at the origin. Any other
	 * value paints nothing over the locked canvas. The start value of -1 means the full board is
	 * shown until something changes it.
	 */
	public int gameState = -1;
	
	public int getGameState() {
		return gameState;
	}

	public void setGameState(int pGameState) {
		this.gameState = pGameState;
	}

	/** The game state. */
	GameState state = new GameState();
	/** The context. */
	private Context context;
	/** The resources. */
	Resources resources;
	/** Board offsets; -1 until the layout is computed. */
	private int offsetX = -1, offsetY = -1;
	/** Rolls counted for the periodic boost of the computer's dice. */
	private int turnCount = 0;
	/** Roll interval for boosting the computer's dice. */
	private int extraRollInterval = 5;
	/** Second roll interval for boosting the computer's dice. */
	private int bonusRollInterval = 11;
	/** X-axis scaling. */
	double scaleX = 0.0;
	/** Y-axis scaling. */
	double scaleY;
	/** General purpose scaling. */
	double scale;
	/** Canvas center and margins. */
	int centerX;
	/**
	 * Set once in initResources, and only if a canvas can be locked at that point. centerY is a
	 * quarter of the canvas height, not half. marginX is a twentieth of the width and marginY
	 * copies it. When no canvas is available they keep their default of 0.
	 */
	int centerY;
	int marginX;
	int marginY;
	/** Die size in pixels */
	private int dieSize;
	/** Die spacing in pixels */
	private int dieSpacing;
	/** Top of dice */
	private int diceTop;
	/** X-coordinate of dice */
	private int diceLeft;
	/** Vertical spacing between dice */
	private int rowSpacing;	
	/** Sound player. */
	SoundPlayer soundPlayer;
	/** X-coordinate of the last touch on the score table, -1 if none. */
	private int touchX = -1;
	/** Y-coordinate of the last touch on the score table. */
	private int touchY = -1;
	/** Flag indicating a touch within the region of the player's data table. */
	private boolean touching = false;
	/** Images for dice. */
	public Bitmap[] diceBitmaps = new Bitmap[18];
	/** Bitmap for the board. */
	private Bitmap boardBitmap;
	/** Bitmap for a selection that cannot be scored. */
	private Bitmap selectRedBitmap;
	/** Bitmap for a selection that can be scored. */
	private Bitmap selectGreenBitmap;
	/** Bitmap for blank die. */
	private Bitmap blankDieBitmap;
	/** Not used. */
	Bitmap[] dieFaceBitmaps = new Bitmap[5];
	/** Not used. */
	Bitmap[] dieAltBitmaps = new Bitmap[5];
	/** Bitmaps for the category icons. */
	private Bitmap[] categoryBitmaps = new Bitmap[13];
	/** Bitmaps for the buttons at the bottom of the screen. */
	private Bitmap[] rollButtonBitmaps = new Bitmap[7];
	/** Bitmaps zoomed in on a Yahtzee. */
	private Bitmap[] titleBitmaps = new Bitmap[2];
	/** Normal text. */
	private Paint textPaint;
	/** Colored text for sums. */
	private Paint headerPaint;
	/** Accent-colored text. */
	private Paint accentPaint;
	/** Dimmed text. */
	private Paint dimPaint;
	/** Scoring helper. */
	GameData scorer = new GameData();
	/** Recompute the layout on the next redraw if true. */
	boolean needsRedraw = false;
	/** True during animations. */
	boolean animating = false;
	/** Number of frames in a roll animation. */
	final int frameCount = 24;
	/** Frames used for animated rolls. */
	public Bitmap[][][] dieFrames = new Bitmap[6][6][frameCount];
	/** Copy the computer's holds to the player and play automatically. */
	boolean autoHold = false;
	/** Skips the end-of-turn check when true. */
	boolean pendingAutoMove = false;
	/** Not used. */
	private int animSpeedX = 1, animSpeedY = 1;
	/** Dice and totals saved before each roll, for undo. */
	Totals[] savedRounds = new Totals[3];
	/** Blocks undoing single rolls when true. */
	boolean slotFresh = true;
	/** Scratch roll for new dice values. */
	private DiceRoll scratchRoll = new DiceRoll(6, 6, 6, 6, 6);
	/** The selected category in the user's tracker grid. */
	private int selectedCategory = -1;
	/** True if the last move can be undone. */
	private boolean undoAvailable = false;
	/** Holder for the surface. */
	private SurfaceHolder surfaceHolder;
	/** True if roll button is pressed. */
	boolean rollPressed = false;
	/**
	 * A BoardTouchListener built around this view. Only the constructor that takes an attribute
	 * set registers it, through setOnClickListener.
	 */
	private View.OnClickListener clickListener = new BoardTouchListener(this);
	/** True during the computer's turn. */
	private boolean computerTurn = false;

	/**
	 * Create a PYView which the xml layout file can reference to create a view.
	 * 
	 * @param pContext
	 *            the context
	 */
	public PYView(Context pContext) {
		// Loads sounds, bitmaps and die frames through initResources. Unlike the attribute-set
		// constructor, it does not fetch the surface holder, register surface callbacks or attach
		// the click listener.
		super(pContext);
		context = pContext;
		initResources();
	}

	/**
	 * Create a surface View.
	 * 
	 * @param pContext
	 *            is the main driver activity
	 * @param pAttributeSet
	 *            is the attributes from the XML file
	 */
	public PYView(Context pContext, AttributeSet pAttributeSet) {
		super(pContext, pAttributeSet);
		// The holder must be fetched and this view registered as its callback before initResources
		// runs, because initResources locks the holder's canvas to read the screen size.
		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
		if (!isInEditMode()) {
		}
		context = pContext;
		// Makes the first successful redraw run computeLayout, whatever offsetX holds.
		needsRedraw = true;
		initResources();
		this.setOnClickListener(clickListener);
		// At construction time the surface does not exist yet, so lockCanvas returns null and
		// redraw skips painting. The first real paint comes later from surfaceCreated.
		this.redraw();
	}

	/**
	 * Create a PYView that inflate the layout file.
	 * 
	 * @param pContext
	 *            the context
	 */
	public PYView(Context pContext, AttributeSet pAttributeSet, int pDefStyle) {
		// Like the single-argument constructor, this one only stores the context and loads
		// resources, with no holder or listener set up.
		super(pContext, pAttributeSet, pDefStyle);
		context = pContext;
		initResources();
	}

	/**
	 * Zoom a title bitmap in and out over the board.
	 * 
	 * @param pIndex
	 *            is the index of the title bitmap
	 */
	private void zoomBitmap(int pIndex) {
		// animating stays true after this method returns. Only newGame and scoreCategory clear it.
		// While it is set, playYahtzeeCue returns at once, so the zoom cannot play again until the
		// turn is scored or a new game starts.
		animating = true;
		// Grow phase. Step 1 to 20 gives a size factor of (step + 20) / 40, so the title grows
		// from 21/40 to the full scaled size. Each frame repaints the whole board first, which
		// covers the smaller image from the previous frame.
		for (int step = 1; step <= 20; step++) {
			Canvas cvs = null;
			try {
				cvs = this.surfaceHolder.lockCanvas(null);
				if (cvs != null) {
					drawBoardOnly(cvs);
					// The source rectangle stops one pixel short of the bitmap's width and height,
					// the same convention used for every scaled bitmap in this view.
					Rect src = new Rect(0, 0, titleBitmaps[pIndex].getWidth() - 1, titleBitmaps[pIndex].getHeight() - 1);
					// Worked example: a title 201 px wide, scaleX 2.0 and step 10 give 30 × 2.0 ×
					// 200 / 40 = 300 px wide. The height uses scaleY in the same way, so the
					// aspect follows the screen's stretch.
					int width = (int) (1.0 * (step + 20) * scaleX * (titleBitmaps[pIndex].getWidth() - 1) / 40.0);
					int height = (int) (1.0 * (step + 20) * scaleY * (titleBitmaps[pIndex].getHeight() - 1) / 40.0);
					// Centres the image. Left is (canvas width − width) / 2 and right is (width +
					// canvas width) / 2. On a 640 px canvas a 300 px title spans x 170 to 470.
					Rect dst = new Rect((cvs.getWidth() - width) / 2, (cvs.getHeight() - height) / 2,
							(width + cvs.getWidth()) / 2, (height + cvs.getHeight()) / 2);
					cvs.drawBitmap(titleBitmaps[pIndex], src, dst, null);
				}
			} finally {
				if (cvs != null) {
					this.surfaceHolder.unlockCanvasAndPost(cvs);
				}
			}
			// About 10 ms per frame. With 20 grow frames, plus the time spent drawing, the grow
			// phase lasts a little over 200 ms.
			SystemClock.sleep(10);
		}
		// Shrink phase. It runs 21 frames from the full size back down to 20/40, so the last frame
		// shows the title at half size before the next paint removes it.
		for (int step = 20; step >= 0; step--) {
			Canvas cvs = null;
			try {
				cvs = this.surfaceHolder.lockCanvas(null);
				if (cvs != null) {
					drawBoardOnly(cvs);
					Rect src = new Rect(0, 0, titleBitmaps[pIndex].getWidth() - 1, titleBitmaps[pIndex].getHeight() - 1);
					int width = (int) (1.0 * (step + 20) * scaleX * (titleBitmaps[pIndex].getWidth() - 1) / 40.0);
					int height = (int) (1.0 * (step + 20) * scaleY * (titleBitmaps[pIndex].getHeight() - 1) / 40.0);
					Rect dst = new Rect((cvs.getWidth() - width) / 2, (cvs.getHeight() - height) / 2,
							(width + cvs.getWidth()) / 2, (height + cvs.getHeight()) / 2);
					cvs.drawBitmap(titleBitmaps[pIndex], src, dst, null);
				}
			} finally {
				if (cvs != null) {
					this.surfaceHolder.unlockCanvasAndPost(cvs);
					// Here the pause happens only after a frame was actually posted. In the grow
					// loop the pause happens even when no canvas was available.
					SystemClock.sleep(10);
				}
			}
		}
	}

	/**
	 * Draw one frame of a rolling die.
	 * 
	 * @param pDie
	 *            is the die index
	 * @param pStart
	 *            is the start value
	 * @param pEnd
	 *            is the end value
	 * @param pFrame
	 *            is the frame index
	 * @param pCanvas
	 *            is the canvas to draw on
	 * @param pPlayer
	 *            is true for the player's dice, false for the computer's
	 */
	private void drawAnimatedDie(int pDie, int pStart, int pEnd, int pFrame, Canvas pCanvas, boolean pPlayer) {
		// Start or end values outside 1 to 6, such as a die that was blank before the roll, skip
		// the die entirely. So does a frame index outside 0 to 23. This keeps the lookup inside
		// the 6×6×24 frame table.
		if (pStart >= 1 && pStart <= 6 && pEnd >= 1 && pEnd <= 6 && pFrame >= 0 && pFrame < frameCount) {
			// The table is indexed by face minus one. A die rolling from 2 to 5 with pFrame 7 uses
			// dieFrames[1][4][7].
			Bitmap frame = dieFrames[pStart - 1][pEnd - 1][pFrame];
			int left = diceLeft;
			// Dice stack vertically, one row per die. Die i's top edge is diceTop + i × (dieSize +
			// rowSpacing), the same formula drawBoard uses, so the rolling frame lands exactly on
			// the static die's slot.
			int top = diceTop + (dieSize + rowSpacing) * pDie;
			int size = dieSize;
			Rect src = new Rect(0, 0, frame.getWidth() - 1, frame.getHeight() - 1);
			Rect dst = new Rect(left, top, left + size, top + size);
			// Held dice are skipped. The caller painted the board with pDrawDice false, which
			// already draws held dice in their held look, and their start and end values are equal
			// anyway.
			if (pPlayer) {
				if (!state.currentRoll.held[pDie]) {
					pCanvas.drawBitmap(frame, src, dst, null);
				}
			} else {
				// The computer's die sits 45 design units to the right of the player's die in the
				// same row, matching the offset in drawBoard.
				int altLeft = left + (int) (scaleX * 45.0);
				Rect altDst = new Rect(altLeft, top, altLeft + size, size + top);
				if (!state.computerRoll.held[pDie]) {
					pCanvas.drawBitmap(frame, src, altDst, null);
				}
			}
		}
	}

	/**
	 * Draw one frame of the roll animation for both players.
	 * 
	 * @param pFrame
	 *            is the frame index
	 * @param playerDice
	 *            is the start and end values of the player's dice
	 * @param computerDice
	 *            is the start and end values of the computer's dice
	 */
	private void drawAnimatedFrame(int pFrame, int[][] playerDice, int[][] computerDice) {
		// Paints one complete animation frame: the board without unheld dice, then a rolling-die
		// frame on top for each of the five rows of both players.
		Canvas cvs = null;
		try {
			cvs = this.surfaceHolder.lockCanvas(null);
			if (cvs != null) {
				// false leaves the unheld dice off the board, so the rolling frame is not drawn
				// over a stale static face.
				drawBoard(cvs, false);
				for (int die = 0; die < 5; die++) {
					drawAnimatedDie(die, playerDice[die][0], playerDice[die][1], pFrame, cvs, true);
					drawAnimatedDie(die, computerDice[die][0], computerDice[die][1], pFrame, cvs, false);
				}
			}
		} finally {
			if (cvs != null) {
				this.surfaceHolder.unlockCanvasAndPost(cvs);
			}
		}
	}

	/**
	 * Draw the board, dice, scores and roll button.
	 * 
	 * @param pCanvas
	 *            is the canvas to draw on
	 * @param pDrawDice
	 *            is false to leave out dice that are not held
	 */
	private void drawBoard(Canvas pCanvas, boolean pDrawDice) {
		// The board bitmap is stretched to the whole canvas, so design coordinates multiplied by
		// scaleX and scaleY line up with features printed on the board.
		Rect boardSrc = new Rect(0, 0, boardBitmap.getWidth() - 1, boardBitmap.getHeight() - 1);
		Rect boardDst = new Rect(0, 0, pCanvas.getWidth() - 1, pCanvas.getHeight() - 1);
		pCanvas.drawBitmap(boardBitmap, boardSrc, boardDst, null);
		drawCategoryIcons(pCanvas);
		for (int die = 0; die < 5; die++) {
			int left = diceLeft;
			int top = (dieSize + rowSpacing) * die + diceTop;
			Bitmap playerBitmap;
			// Face choice. A valid, unheld value v uses diceBitmaps[v − 1] (indices 0 to 5). A
			// held value uses diceBitmaps[v + 11] (indices 12 to 17), so a held 4 uses index 15.
			// Any value outside 1 to 6 uses the blank die.
			if (state.currentRoll.values[die] <= 6 && state.currentRoll.values[die] >= 1) {
				if (!state.currentRoll.held[die]) {
					playerBitmap = diceBitmaps[state.currentRoll.values[die] - 1];
				} else {
					playerBitmap = diceBitmaps[state.currentRoll.values[die] + 12 - 1];
				}
			} else {
				playerBitmap = blankDieBitmap;
			}
			int size = dieSize;
			Rect playerSrc = new Rect(0, 0, playerBitmap.getWidth() - 1, playerBitmap.getHeight() - 1);
			Rect playerDst = new Rect(left, top, left + size, top + size);
			// Drawing rule. A valid unheld die is painted only when pDrawDice is true. Held dice
			// and blank dice are painted in both modes, so the animation background keeps them
			// visible.
			if (state.currentRoll.values[die] <= 6 && state.currentRoll.values[die] >= 1) {
				if (!state.currentRoll.held[die]) {
					if (pDrawDice) {
						pCanvas.drawBitmap(playerBitmap, playerSrc, playerDst, null);
					}
				} else {
					pCanvas.drawBitmap(playerBitmap, playerSrc, playerDst, null);
				}
			} else {
				pCanvas.drawBitmap(playerBitmap, playerSrc, playerDst, null);
			}
			Bitmap altBitmap;
			// The computer's die follows the same face choice and drawing rule as the player's,
			// using computerRoll and the shifted rectangle.
			if (state.computerRoll.values[die] <= 6 && state.computerRoll.values[die] >= 1) {
				if (!state.computerRoll.held[die]) {
					altBitmap = diceBitmaps[state.computerRoll.values[die] - 1];
				} else {
					altBitmap = diceBitmaps[state.computerRoll.values[die] + 12 - 1];
				}
			} else {
				altBitmap = blankDieBitmap;
			}
			int altLeft = left + (int) (scaleX * 45.0);
			Rect altDst = new Rect(altLeft, top, altLeft + size, size + top);
			Rect altSrc = new Rect(0, 0, altBitmap.getWidth() - 1, altBitmap.getHeight() - 1);
			if (state.computerRoll.values[die] <= 6 && state.computerRoll.values[die] >= 1) {
				if (!state.computerRoll.held[die]) {
					if (pDrawDice) {
						pCanvas.drawBitmap(altBitmap, altSrc, altDst, null);
					}
				} else {
					pCanvas.drawBitmap(altBitmap, altSrc, altDst, null);
				}
			} else {
				// In this branch altBitmap is already the blank die, so the source rectangle
				// computed from it matches blankDieBitmap.
				pCanvas.drawBitmap(blankDieBitmap, altSrc, altDst, null);
			}
		}
		// Text is 14 design units high. It is scaled by the smaller of the two axis factors, so
		// digits are not stretched on screens with an uneven aspect.
		textPaint.setTextSize((int) (scale * 14.0));
		headerPaint.setTextSize((int) (scale * 14.0));
		accentPaint.setTextSize((int) (scale * 14.0));
		dimPaint.setTextSize((int) (scale * 14.0));
		// Upper section
		for (int i = 0; i < 6; i++) {
			int x = (int) (scaleX * 245.0);
			int y = (int) (scaleY * (i * 25 + 60));
			// A player's value is shown if it is nonzero or the row is filled. A filled row worth
			// 0 therefore shows a padded 0, while an open row with expected 0 stays empty.
			if (state.expectedScores[i] != 0 || state.scoreCard[i].filled) {
				pCanvas.drawText(AppGlobals.padLeft("" + state.expectedScores[i], 3), x, y, textPaint);
			}
			// The computer's column sits 35 units to the right of the player's column, at x 280
			// instead of 245.
			int altX = x + (int) (scaleX * 35.0);
			if (state.altExpectedScores[i] != 0 || state.altScoreCard[i].filled) {
				pCanvas.drawText(AppGlobals.padLeft("" + state.altExpectedScores[i], 3), altX, y, textPaint);
			}
			// Hints are drawn dimmed at altX − 75, which is 205 design units. They appear for
			// every open row, even when the hint is 0, and for filled rows only when the hint is
			// nonzero.
			if (state.hintScores[i] != 0 || !state.scoreCard[i].filled) {
				int hintX = altX - (int) (scaleX * 75.0);
				pCanvas.drawText(AppGlobals.padLeft("" + state.hintScores[i], 3), hintX, y, dimPaint);
			}
			// The last category each side scored gets a 2×2 pixel dot. The player's dot is at
			// (244, 53 + 25i) in the accent colour, and the computer's is at (279, …) in the
			// normal text colour.
			if (i == state.playerLastCategory) {
				int px = (int) (scaleX * 244.0);
				int py = (int) (scaleY * (i * 25 + 53));
				pCanvas.drawPoint(px, py, accentPaint);
				pCanvas.drawPoint(px + 1, py, accentPaint);
				pCanvas.drawPoint(px + 1, py + 1, accentPaint);
				pCanvas.drawPoint(px, py + 1, accentPaint);
			}
			if (i == state.computerLastCategory) {
				int px = (int) (scaleX * 279.0);
				int py = (int) (scaleY * (i * 25 + 53));
				pCanvas.drawPoint(px, py, textPaint);
				pCanvas.drawPoint(px + 1, py, textPaint);
				pCanvas.drawPoint(px + 1, py + 1, textPaint);
				pCanvas.drawPoint(px, py + 1, textPaint);
			}
		}
		// The upper subtotal and bonus lines sit at y 211 and 235, below row 5's baseline at 185
		// and above the lower section.
		pCanvas.drawText(AppGlobals.padLeft("" + state.upperSubtotal, 3), (int) (scaleX * 245.0), (int) (scaleY * 211.0), headerPaint);
		pCanvas.drawText(AppGlobals.padLeft("" + state.upperBonus, 3), (int) (scaleX * 245.0), (int) (scaleY * 235.0), accentPaint);
		pCanvas.drawText(AppGlobals.padLeft("" + state.altUpperSubtotal, 3), (int) (scaleX * 280.0), (int) (scaleY * 211.0), headerPaint);
		pCanvas.drawText(AppGlobals.padLeft("" + state.altUpperBonus, 3), (int) (scaleX * 280.0), (int) (scaleY * 235.0), accentPaint);
		// Lower section
		for (int i = 6; i < 13; i++) {
			int x = (int) (scaleX * 245.0);
			int y = (int) (scaleY * (i * 25 + 111));
			if (state.expectedScores[i] != 0 || state.scoreCard[i].filled) {
				pCanvas.drawText(AppGlobals.padLeft("" + state.expectedScores[i], 3), x, y, textPaint);
			}
			int altX = x + (int) (scaleX * 35.0);
			if (state.altExpectedScores[i] != 0 || state.altScoreCard[i].filled) {
				pCanvas.drawText(AppGlobals.padLeft("" + state.altExpectedScores[i], 3), altX, y, textPaint);
			}
			if (state.hintScores[i] != 0 || !state.scoreCard[i].filled) {
				int hintX = altX - (int) (scaleX * 75.0);
				pCanvas.drawText(AppGlobals.padLeft("" + state.hintScores[i], 3), hintX, y, dimPaint);
			}
			if (i == state.playerLastCategory) {
				int px = (int) (scaleX * 244.0);
				int py = (int) (scaleY * (i * 25 + 104));
				pCanvas.drawPoint(px, py, accentPaint);
				pCanvas.drawPoint(px + 1, py, accentPaint);
				pCanvas.drawPoint(px + 1, py + 1, accentPaint);
				pCanvas.drawPoint(px, py + 1, accentPaint);
			}
			if (i == state.computerLastCategory) {
				int px = (int) (scaleX * 279.0);
				int py = (int) (scaleY * (i * 25 + 104));
				pCanvas.drawPoint(px, py, textPaint);
				pCanvas.drawPoint(px + 1, py, textPaint);
				pCanvas.drawPoint(px + 1, py + 1, textPaint);
				pCanvas.drawPoint(px, py + 1, textPaint);
			}
		}
		// The lower sum and grand total for both sides sit at y 436 and 461, below row 12.
		pCanvas.drawText(AppGlobals.padLeft("" + state.lowerSum, 3), (int) (scaleX * 245.0), (int) (scaleY * 436.0), headerPaint);
		pCanvas.drawText(AppGlobals.padLeft("" + state.totalScore, 3), (int) (scaleX * 245.0), (int) (scaleY * 461.0), accentPaint);
		pCanvas.drawText(AppGlobals.padLeft("" + state.altLowerSum, 3), (int) (scaleX * 280.0), (int) (scaleY * 436.0), headerPaint);
		pCanvas.drawText(AppGlobals.padLeft("" + state.altTotalScore, 3), (int) (scaleX * 280.0), (int) (scaleY * 461.0), accentPaint);
		// Selection marker for the touched row
		if (touchX != -1) {
			// The touched display row is (design y − 39) / 25. For example, a touch at design y
			// 120 gives 81 / 25 = 3, which is the fours row. Display rows 8 to 14 are the lower
			// categories 6 to 12. Rows 6 and 7 cover the subtotal and bonus band and get no
			// marker.
			int row = ((int) (touchY / scaleY) - 39) / 25;
			if (row >= 0 && row <= 5 || row >= 8 && row <= 14) {
				Rect src = new Rect(0, 0, selectGreenBitmap.getWidth(), selectGreenBitmap.getHeight());
				// The marker box's top is at 36 + 25 × row, so display row 3 starts at 111. It is
				// placed at x 106 and stretched by the bitmap's own size in both axes.
				int top = (int) (scaleY * (row * 25 + 36));
				Rect dst = new Rect((int) (scaleX * 106.0), top, (int) (scaleX * (selectGreenBitmap.getWidth() + 106)),
						(int) (scaleY * selectGreenBitmap.getHeight()) + top);
				// Converts a lower display row back to its category index. For example, display
				// row 9 becomes category 7.
				if (row >= 8) {
					row -= 2;
				}
				// The marker is green, and the row becomes the selection, only when the category
				// is open and allDiceValid holds. Otherwise it is red and selectedCategory keeps
				// its previous value.
				if (!state.scoreCard[row].filled && allDiceValid()) {
					pCanvas.drawBitmap(selectGreenBitmap, src, dst, null);
					// A selection made while touching is true is not stored. onTouchEvent clears
					// touching before the redraws that are meant to select.
					if (!touching) {
						selectedCategory = row;
					}
				} else {
					pCanvas.drawBitmap(selectRedBitmap, src, dst, null);
				}
			}
			// Consumes the touch once it has been drawn, so the marker disappears on the next
			// paint unless a new touch arrives.
			if (!touching) {
				touchX = -1;
			}
		}
		// Bar showing the rating difference
		double diff = state.scoreWithBonus - state.altScoreWithBonus;
		// The bar length in design units is 36 × min(2 × |diff|, 100) / 100. A lead of 18 gives 36
		// × 36 / 100 = 12.96, truncated to 12. Any lead of 50 or more gives the full 36.
		int length = (int) (36.0 * Math.min(100.0 * Math.abs(diff) / 50.0, 100.0) / 100.0);
		// The player's lead is drawn leftward from x 274 in the header colour. The computer's lead
		// is drawn rightward from x 275 in the accent colour. Equal scores draw no bar.
		if (diff > 0.0) {
			pCanvas.drawLine(274.0F * (float) scaleX, 44.0F * (float) scaleY, (float) (274 - length) * (float) scaleX,
					44.0F * (float) scaleY, headerPaint);
		} else if (diff < 0.0) {
			pCanvas.drawLine(275.0F * (float) scaleX, 44.0F * (float) scaleY, (length + 275) * (float) scaleX,
					44.0F * (float) scaleY, accentPaint);
		}
		drawRollButton(pCanvas);
	}

	/**
	 * Draw the icons of the categories that are used or have a score.
	 * 
	 * @param pCanvas
	 *            is the canvas to draw on
	 */
	private void drawCategoryIcons(Canvas pCanvas) {
		// An icon is drawn only for categories with a nonzero expected score or a filled row.
		// Upper icons sit at y 40 + 25i and lower icons at y 90 + 25i, all at x 111 and scaled by
		// their own pixel size.
		for (int i = 0; i < 6; i++) {
			if (state.expectedScores[i] != 0 || state.scoreCard[i].filled) {
				int x = (int) (scaleX * 111.0);
				int y = (int) (scaleY * (i * 25 + 40));
				Rect src = new Rect(0, 0, categoryBitmaps[i].getWidth() - 1, categoryBitmaps[i].getHeight() - 1);
				Rect dst = new Rect(x, y, (int) (x + scaleX * (categoryBitmaps[i].getWidth() - 1)),
						(int) (y + scaleY * (categoryBitmaps[i].getHeight() - 1)));
				pCanvas.drawBitmap(categoryBitmaps[i], src, dst, null);
			}
		}
		for (int i = 6; i < 13; i++) {
			int x = (int) (scaleX * 111.0);
			int y = (int) (scaleY * (i * 25 + 90));
			if (state.expectedScores[i] != 0 || state.scoreCard[i].filled) {
				Rect src = new Rect(0, 0, categoryBitmaps[i].getWidth() - 1, categoryBitmaps[i].getHeight() - 1);
				Rect dst = new Rect(x, y, (int) (x + scaleX * (categoryBitmaps[i].getWidth() - 1)),
						(int) (y + scaleY * (categoryBitmaps[i].getHeight() - 1)));
				pCanvas.drawBitmap(categoryBitmaps[i], src, dst, null);
			}
		}
	}

	/**
	 * Draw the roll button for the current roll count.
	 * 
	 * @param pCanvas
	 *            is the canvas to draw on
	 */
	private void drawRollButton(Canvas pCanvas) {
		// The roll button's top-left corner is at design point (5, 400). onTouchEvent uses the
		// same origin for its hit box.
		int x = (int) (scaleX * 5.0);
		int y = (int) (scaleY * 400.0);
		// A rollsLeft value outside 0 to 3 draws no button. The destination size comes from
		// rollButtonBitmaps[rollsLeft], even when a different bitmap is drawn into it.
		if (state.rollsLeft >= 0 && state.rollsLeft <= 3) {
			int index = state.rollsLeft;
			Rect src = new Rect(0, 0, rollButtonBitmaps[index].getWidth() - 1, rollButtonBitmaps[index].getHeight() - 1);
			Rect dst = new Rect(x, y, (int) (x + scaleX * (rollButtonBitmaps[index].getWidth() - 1)),
					(int) (y + scaleY * (rollButtonBitmaps[index].getHeight() - 1)));
			// With no rolls left there are two cases. If the turn has been scored, the button
			// offers the next turn: bitmap 3, or 6 while pressed. If not, bitmap 0 is shown,
			// because commitTurn refuses to roll until a row is chosen.
			if (state.rollsLeft == 0) {
				if (state.turnInProgress) {
					if (!rollPressed) {
						pCanvas.drawBitmap(rollButtonBitmaps[3], src, dst, null);
					} else {
						pCanvas.drawBitmap(rollButtonBitmaps[6], src, dst, null);
					}
				} else {
					pCanvas.drawBitmap(rollButtonBitmaps[0], src, dst, null);
				}
			} else if (!rollPressed) {
				pCanvas.drawBitmap(rollButtonBitmaps[index], src, dst, null);
			} else {
				pCanvas.drawBitmap(rollButtonBitmaps[index + 3], src, dst, null);
			}
		}
	}

	/** Draw the board with all dice. */
	private void drawBoardOnly(Canvas pCanvas) {
		// The form of the board used when gameState is −1 and during the title zoom.
		drawBoard(pCanvas, true);
	}

	/**
	 * Draw a blank board.
	 * 
	 * @param pCanvas
	 *            is the canvas to draw on
	 */
	private void drawBlankBoard(Canvas pCanvas) {
		// Unlike drawBoard, this draws the bitmap at its own pixel size from the top-left corner
		// rather than stretched to the canvas, with no dice or scores.
		pCanvas.drawBitmap(boardBitmap, 0, 0, null);
	}

	/**
	 * Draw a board with no dice.
	 * 
	 * @param pCanvas
	 *            is the canvas to draw on
	 */
	private void drawEmptyBoard(Canvas pCanvas) {
		// Same painting as drawBlankBoard. It is used for gameState 3.
		pCanvas.drawBitmap(boardBitmap, 0, 0, null);
	}

	/**
	 * Paint what is appropriate for the current game state. */
	private void drawByState(Canvas pCanvas) {
		// redraw only calls this after the layout has been computed, so every branch here can rely
		// on the scaling fields.
		if (gameState == 3) {
			drawEmptyBoard(pCanvas);
		} else if (gameState == -1) {
			drawBoardOnly(pCanvas);
		} else if (gameState == 0 || gameState == 1) {
			drawBlankBoard(pCanvas);
		}
	}

	/**
	 * Load bitmaps and projection points.
	 */
	private void initResources() {
		// Lets the view take key focus. Touch handling works through onTouchEvent regardless.
		setFocusable(true);
		// The numbers given to load are the keys that play uses later. In this view, 3 marks a
		// normal roll, 1 the last roll and undo, 8 a scoring move, 4 a new game or first layout,
		// and 9, 11 and 10 a computer win, player win and draw.
		soundPlayer = new SoundPlayer();
		soundPlayer.init(context);
		soundPlayer.load(1, R.raw.dobas1);
		soundPlayer.load(2, R.raw.dobas2);
		soundPlayer.load(3, R.raw.diceroll);
		soundPlayer.load(4, R.raw.basszus);
		soundPlayer.load(5, R.raw.dorges);
		soundPlayer.load(6, R.raw.sitar);
		soundPlayer.load(7, R.raw.uveg);
		soundPlayer.load(8, R.raw.soft_airy_swish);
		soundPlayer.load(9, R.raw.drainmagic);
		soundPlayer.load(10, R.raw.ding);
		soundPlayer.load(11, R.raw.oddbounce);
		// Resources are read through getContext() here and stored in a field. loadDieFrames, at
		// the end of this method, depends on that field.
		resources = getContext().getResources();
		// Load the bitmaps
		boardBitmap = BitmapFactory.decodeResource(resources, R.drawable.datasheet);
		selectRedBitmap = BitmapFactory.decodeResource(resources, R.drawable.selectred);
		selectGreenBitmap = BitmapFactory.decodeResource(resources, R.drawable.selectgreen);
		diceBitmaps[0] = BitmapFactory.decodeResource(resources, R.drawable.d1);
		diceBitmaps[1] = BitmapFactory.decodeResource(resources, R.drawable.d2);
		diceBitmaps[2] = BitmapFactory.decodeResource(resources, R.drawable.d3);
		diceBitmaps[3] = BitmapFactory.decodeResource(resources, R.drawable.d4);
		diceBitmaps[4] = BitmapFactory.decodeResource(resources, R.drawable.d5);
		diceBitmaps[5] = BitmapFactory.decodeResource(resources, R.drawable.d6);
		diceBitmaps[12] = BitmapFactory.decodeResource(resources, R.drawable.d1d);
		diceBitmaps[13] = BitmapFactory.decodeResource(resources, R.drawable.d2d);
		diceBitmaps[14] = BitmapFactory.decodeResource(resources, R.drawable.d3d);
		diceBitmaps[15] = BitmapFactory.decodeResource(resources, R.drawable.d4d);
		diceBitmaps[16] = BitmapFactory.decodeResource(resources, R.drawable.d5d);
		diceBitmaps[17] = BitmapFactory.decodeResource(resources, R.drawable.d6d);
		blankDieBitmap = BitmapFactory.decodeResource(resources, R.drawable.d0);
		// Allocate the paints for various stuff
		Canvas cvs = null;
		// All four paints use antialiased sans-serif text. headerPaint, accentPaint and dimPaint
		// each get their own fixed opaque colour, while textPaint keeps the default. Text size is
		// set later by drawBoard from the current scale.
		textPaint = new Paint();
		headerPaint = new Paint();
		accentPaint = new Paint();
		dimPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setTypeface(Typeface.SANS_SERIF);
		headerPaint.setAntiAlias(true);
		headerPaint.setTypeface(Typeface.SANS_SERIF);
		headerPaint.setColor(0xff26624f);
		accentPaint.setAntiAlias(true);
		accentPaint.setTypeface(Typeface.SANS_SERIF);
		accentPaint.setColor(0xffbd0202);
		dimPaint.setAntiAlias(true);
		dimPaint.setTypeface(Typeface.SANS_SERIF);
		dimPaint.setColor(0xff888888);
		// Find the center
		try {
			// This runs during construction, usually before the surface exists. In that case
			// lockCanvas gives null and the centre and margin fields are left at 0.
			cvs = this.surfaceHolder.lockCanvas(null);
			if (cvs != null) {
				centerX = cvs.getWidth() / 2;
				centerY = cvs.getHeight() / 4;
				marginX = cvs.getWidth() / 20;
				marginY = marginX;
			}
		} finally {
			if (cvs != null) {
				this.surfaceHolder.unlockCanvasAndPost(cvs);
			}
		}
		// The game state is reset before the undo slots and dice are prepared, so a fresh view
		// starts from an empty card.
		state.resetGame();
		// There is one snapshot slot per remaining-roll count. commitTurn writes slot rollsLeft −
		// 1 before each roll, and undoLastMove reads slot rollsLeft.
		savedRounds[0] = new Totals();
		savedRounds[1] = new Totals();
		savedRounds[2] = new Totals();

		// Initialize things
		scratchRoll.clear();
		undoAvailable = false;
		// Icon order 0 to 12 matches the score card index: six upper categories, then seven lower
		// ones. drawCategoryIcons relies on that order.
		categoryBitmaps[0] = BitmapFactory.decodeResource(resources, R.drawable.ones);
		categoryBitmaps[1] = BitmapFactory.decodeResource(resources, R.drawable.twos);
		categoryBitmaps[2] = BitmapFactory.decodeResource(resources, R.drawable.threes);
		categoryBitmaps[3] = BitmapFactory.decodeResource(resources, R.drawable.fours);
		categoryBitmaps[4] = BitmapFactory.decodeResource(resources, R.drawable.fives);
		categoryBitmaps[5] = BitmapFactory.decodeResource(resources, R.drawable.sixes);
		categoryBitmaps[6] = BitmapFactory.decodeResource(resources, R.drawable.kind3);
		categoryBitmaps[7] = BitmapFactory.decodeResource(resources, R.drawable.kind4);
		categoryBitmaps[8] = BitmapFactory.decodeResource(resources, R.drawable.fullh);
		categoryBitmaps[9] = BitmapFactory.decodeResource(resources, R.drawable.smstr);
		categoryBitmaps[10] = BitmapFactory.decodeResource(resources, R.drawable.lgstr);
		categoryBitmaps[11] = BitmapFactory.decodeResource(resources, R.drawable.yahtzee);
		categoryBitmaps[12] = BitmapFactory.decodeResource(resources, R.drawable.chance);
		// Button slots as used by drawRollButton: 0 is shown while a row must be chosen, 1 to 3 by
		// rolls left, and 4 to 6 are the pressed versions of 1 to 3.
		rollButtonBitmaps[0] = BitmapFactory.decodeResource(resources, R.drawable.choose);
		rollButtonBitmaps[1] = BitmapFactory.decodeResource(resources, R.drawable.roll1);
		rollButtonBitmaps[2] = BitmapFactory.decodeResource(resources, R.drawable.roll2);
		rollButtonBitmaps[3] = BitmapFactory.decodeResource(resources, R.drawable.roll3);
		rollButtonBitmaps[4] = BitmapFactory.decodeResource(resources, R.drawable.roll1m);
		rollButtonBitmaps[5] = BitmapFactory.decodeResource(resources, R.drawable.roll2m);
		rollButtonBitmaps[6] = BitmapFactory.decodeResource(resources, R.drawable.roll3m);
		// Slot 0 is zoomed for the player's five of a kind, or when both sides have one. Slot 1 is
		// zoomed when only the computer has one.
		titleBitmaps[0] = BitmapFactory.decodeResource(resources, R.drawable.yahtzeeuser);
		titleBitmaps[1] = BitmapFactory.decodeResource(resources, R.drawable.yahtzeephone);
		// Load frames
		loadDieFrames();
	}

	/**
	 * Play the Yahtzee sound if appropriate.
	 */
	private void playYahtzeeCue() {
		// Returns at once while a zoom has already run this turn or during the computer's turn, so
		// at most one title zoom is shown per turn.
		if (computerTurn || animating) {
			return; // Animating instead
		}
		// Both sides having five of a kind is checked first. That case plays sound 6 with the
		// player's title. The player alone plays sound 7, and the computer alone plays sound 5
		// with title 1.
		if (state.currentRoll.hasOfAKind(5) && state.computerRoll.hasOfAKind(5)) {
			soundPlayer.play(6);
			zoomBitmap(0);
		} else if (state.currentRoll.hasOfAKind(5)) {
			soundPlayer.play(7);
			zoomBitmap(0);
		} else if (state.computerRoll.hasOfAKind(5)) {
			soundPlayer.play(5);
			zoomBitmap(1);
		}
	}

	/**
	 * Verify that all dice have numbers.
	 * 
	 * @return true, if successful
	 */
	private boolean allDiceValid() {
		// Returns false while turnInProgress is set, meaning the turn has already been scored, or
		// when any player die is outside 1 to 6, as when dice have not been rolled yet. drawBoard
		// uses it to decide between a green and a red marker.
		boolean retval = true;
		if (state.turnInProgress) {
			retval = false;
		} else {
			for (int i = 0; i < 5; i++) {
				if (state.currentRoll.values[i] > 6 || state.currentRoll.values[i] < 1) {
					retval = false;
					break;
				}
			}
		}
		return retval;
	}

	/**
	 * Paint the board.
	 */
	void redraw() {
		// Locks the whole surface. When the surface is not available, lockCanvas gives null and
		// nothing is painted or posted.
		Canvas cvs = null;
		try {
			cvs = this.surfaceHolder.lockCanvas(null);
			if (cvs != null) {
				// The layout is computed on the first paint, while offsetX is still −1, and again
				// after surfaceChanged sets needsRedraw. It needs a real canvas for the screen
				// size.
				if (offsetX == -1 || needsRedraw) {
					computeLayout(cvs);
				}
				drawByState(cvs);
			}
		} finally {
			if (cvs != null) {
				this.surfaceHolder.unlockCanvasAndPost(cvs);
			}
		}
	}

	/**
	 * Initialize frame storage with mirror images. Die rolls are symmetric.
	 * 
	 * @param startFrame
	 *            is the first die face index
	 * @param endFrame
	 *            is the second die face index
	 */
	void mirrorFrames(int startFrame, int endFrame) {
		// Builds a reversed sequence: frame j from start to end is frame 23 − j of end to start.
		// For mirrorFrames(1, 0), dieFrames[1][0][0] becomes dieFrames[0][1][23]. The source pair
		// must already be loaded, and only references are copied, not pixels.
		for (int j = 0; j < frameCount; j++) {
			dieFrames[startFrame][endFrame][j] = dieFrames[endFrame][startFrame][frameCount - j - 1];
		}
	}

	/** Determine offset bitmap position and X and Y scaling. */
	void computeLayout(Canvas pCanvas) {
		// scaleX is 0.0 only before the first layout, so sound 4 plays once, when the board is
		// first measured.
		if (scaleX == 0.0) {
			soundPlayer.play(4);
		}
		int dispWidth = pCanvas.getWidth();
		int dispHeight = pCanvas.getHeight();
		int bitmapWidth = boardBitmap.getWidth();
		int bitmapHeight = boardBitmap.getHeight();
		// The layout is designed for 320 × 533 units. Multiplying by these factors cancels the
		// bitmap size, so scaleX ends as display width / 320 and scaleY as display height / 533.
		// For example, 640 × 1066 gives 2.0 for both.
		double widthFactor = 1.0 * bitmapWidth / 320.0;
		double heightFactor = 1.0 * bitmapHeight / 533.0;
		// Every branch sets the scales to display / bitmap, so offsetX and offsetY come out at 0,
		// give or take rounding. Their main role is to move offsetX off −1 so redraw stops
		// recomputing.
		if (dispWidth == bitmapWidth && dispHeight == bitmapHeight) {
			offsetY = 0; // a perfect fit.
			offsetX = 0;
			scaleY = 1.0;
			scaleX = 1.0;
		} else {
			if (dispWidth <= bitmapWidth && dispHeight <= bitmapHeight) {
				scaleX = (1.0 * dispWidth) / bitmapWidth;
				scaleY = (1.0 * dispHeight) / bitmapHeight;
				offsetX = (int) (dispWidth - 1.0 * bitmapWidth * scaleX) / 2;
				offsetY = (int) (dispHeight - bitmapHeight * 1.0 * scaleY) / 2;
			} else {
				scaleX = (1.0 * dispWidth) / bitmapWidth;
				scaleY = (1.0 * dispHeight) / bitmapHeight;
				offsetX = (int) (dispWidth - 1.0 * bitmapWidth * scaleX) / 2;
				offsetY = (int) (dispHeight - bitmapHeight * 1.0 * scaleY) / 2;
			}
		}
		scaleX *= widthFactor;
		scaleY *= heightFactor;
		// The smaller axis factor sizes dice and text, so squares stay square on screens that
		// stretch more in one direction.
		scale = Math.min(scaleX, scaleY);
		// Dice are 40 design units square. Example: a 640 x 1066 display gives scale 2.0 and 80
		// px dice.
		dieSize = (int) (scale * 40.0);
		// A 91-unit column holds the player's and the computer's die side by side with three gaps.
		// With scaleX 2.0 and dieSize 80, spacing is (182 − 160) / 3 = 7 and diceLeft is 14 + 7 =
		// 21. The computer's die then starts at 21 + 90 = 111.
		dieSpacing = (int) ((scaleX * 91.0 - (dieSize * 2)) / 3.0);
		diceLeft = (int) (scaleX * 7 + dieSpacing);
		// A 260-unit band holds five dice and six gaps. With scaleY 2.0 and dieSize 80, rowSpacing
		// is (520 − 400) / 6 = 20 and diceTop is 240 + 20 = 260, so the five rows start at 260,
		// 360, 460, 560 and 660.
		rowSpacing = (int) (((scaleY * 260.0) - (dieSize * 5)) / 6.0);
		diceTop = (int) (scaleY * 120) + rowSpacing;

		// Cleared so later redraws reuse this layout until surfaceChanged flags the surface again.
		needsRedraw = false;
	}

	/**
	 * Start a new game.
	 * @param pPlayComputerTurn is true to play computer's turn.
	 */
	void newGame(boolean pPlayComputerTurn) {
		// Sound 4 plays for every new game, including the automatic one commitTurn starts when the
		// player's card is full.
		soundPlayer.play(4);
		state.resetGame();
		undoAvailable = false;
		autoHold = false;
		pendingAutoMove = false;
		animating = false;
		// state.boostOn is set true first and is cleared only by the periodic check below. True
		// enables the computer boost in commitTurn.
		state.boostOn = true;
		animating = false;
		// Every (boostPeriodOffset + 5)th completed game the boost is switched off.
		// boostPeriodOffset is 0..3, so the period is 5..8 games.
		if (state.totalGames != 0 && state.totalGames % (state.boostPeriodOffset + 5) == 0) {
			state.boostOn = false;
		} else if (state.totalGames != 0) {
			state.boostOn = true;
			state.boostPeriodOffset = AppGlobals.Rand.nextInt(4);
		}
		// The dialog is shown only when this game runs without the boost on the computer's dice.
		if (!state.boostOn) {
			showPerfectGameDialog();
		}
		((PYahtzeeFreeSDActivity) context).setUndoEnabled(undoAvailable);
		// When true, the first roll of the new game is made at once through commitTurn.
		if (pPlayComputerTurn) {
			commitTurn();
		}
	}

	/**
	 * Animate two die rolls concurrently.
	 * 
	 * @param playerDice
	 *            is the start and end values of the player's dice
	 * @param computerDice
	 *            is the start and end values of the computer's dice
	 */
	void playRollAnimation(int[][] playerDice, int[][] computerDice) {
		for (int j = 0; j < frameCount; j++) {
			drawAnimatedFrame(j, playerDice, computerDice);
			SystemClock.sleep(10);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		// The touch is sorted into three areas, which are tested in order. The score table is
		// measured in design units, the dice in pixels from the layout fields, and the roll button
		// in scaled design units.
		switch (pEvent.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			int x = (int) pEvent.getX();
			int y = (int) pEvent.getY();
			// On player's board?
			if (x / scaleX >= 100.0 && x / scaleX <= 280.0 && y / scaleY >= 40.0 && y / scaleY <= 440.0) {
				touching = true;
				touchX = x;
				touchY = y;
				redraw();
			} else if (x >= diceLeft && x <= diceLeft + (dieSpacing + dieSize) * 2 && y >= diceTop && y <= diceTop + (rowSpacing * 5) + (dieSize * 5)) {
				// Toggle the hold of the touched die
				int die = (int) (((y * 1.0) - diceTop) / (dieSize + rowSpacing));
				// Only dice that hold a face from 1 to 6 can be held. No repaint is requested
				// here, so the hold appears on the next paint.
				if (die >= 0 && die <= 4 && state.currentRoll.values[die] > 0 && state.currentRoll.values[die] <= 6) {
					state.currentRoll.toggleHold(die);
				}
			} else if (x >= scaleX * 5.0 && x <= scaleX * 5.0 + scaleX * (rollButtonBitmaps[0].getWidth() - 1) && y >= scaleY * 400.0
			&& y <= scaleY * 400.0 + scaleY * (rollButtonBitmaps[0].getHeight() - 1)) {
				rollPressed = true;
				redraw();
			}
			break;
		}
		// When dragging across the table, touching is set and then cleared before the repaint. The
		// marker follows the finger and drawBoard may store the row under it as the selection.
		case MotionEvent.ACTION_MOVE: {
			int x = (int) pEvent.getX();
			int y = (int) pEvent.getY();
			if (x / scaleX >= 100.0 && x / scaleX <= 280.0 && y / scaleY >= 40.0 && y / scaleY <= 440.0) {
				touching = true;
				touchX = x;
				touchY = y;
				touching = false;
				redraw();
			} else if (touching) {
				touching = false;
			}
			break;
		}
		case MotionEvent.ACTION_UP: {
			int x = (int) pEvent.getX();
			int y = (int) pEvent.getY();
			// Releasing the finger always restores the unpressed button image, wherever it lands.
			rollPressed = false;
			if (x / scaleX >= 100.0 && x / scaleX <= 280.0 && y / scaleY >= 40.0 && y / scaleY <= 440.0) {
				// Score a player column
				touching = true;
				touchX = x;
				touchY = y;
				touching = false;
				redraw();
				scoreCategory();
			} else if (x >= scaleX * 5.0 && x <= scaleX * 5.0 + scaleX * (rollButtonBitmaps[0].getWidth() - 1) && y >= scaleY * 400.0
			&& y <= scaleY * 400.0 + scaleY * (rollButtonBitmaps[0].getHeight() - 1)) {
				// Commit the roll.
				redraw();
				commitTurn();
			}
			break;
		}
		}
		// The event is passed on, so the view's normal click handling reaches the registered click
		// listener.
		return super.onTouchEvent(pEvent);
	}

	/**
	 * Commit taking another roll or scoring.
	 */
	void commitTurn() {
		// If the player's card has no open row, a new game starts first and a toast reports it.
		// The rest of this method then continues and rolls in that new game.
		if (!GameData.hasOpenCategory(state.scoreCard)) {
			newGame(false);
			Toast.makeText(context, resources.getString(R.string.newgame), Toast.LENGTH_SHORT).show();

		}
		// Any roll disables undo. Only scoring a row turns it back on in scoreCategory.
		undoAvailable = false;
		((PYahtzeeFreeSDActivity) context).setUndoEnabled(undoAvailable);
		// Before rolling, the current dice and totals of both sides are stored in slot rollsLeft −
		// 1. With 2 rolls left, slot 1 receives the dice from the first roll. Nothing is saved
		// when rollsLeft is 0.
		if (state.rollsLeft != 0 && state.rollsLeft <= savedRounds.length) {
			savedRounds[state.rollsLeft - 1].playerRoll.copyFrom(state.currentRoll);
			savedRounds[state.rollsLeft - 1].computerRoll.copyFrom(state.computerRoll);
			savedRounds[state.rollsLeft - 1].playerTotal = state.totalScore;
			savedRounds[state.rollsLeft - 1].computerTotal = state.altTotalScore;
			slotFresh = true;
		}
		// With no rolls left and the turn not yet scored, rolling is refused and the player is
		// asked to pick an empty row.
		if (state.rollsLeft == 0 && !state.turnInProgress) {
			Toast.makeText(context, resources.getString(R.string.chooseemptyslot), Toast.LENGTH_SHORT).show();
		} else {
			// Sound 1 plays when the coming roll is the last one of the turn, and sound 3 for the
			// others.
			if (state.rollsLeft == 1) {
				soundPlayer.play(1);
			} else {
				soundPlayer.play(3);
			}
			// A new roll drops the selection, so a row marked before this roll cannot be scored by
			// mistake afterwards.
			selectedCategory = -1;
			// With no rolls left and the turn scored, a new turn starts: three rolls, cleared dice
			// for both sides, and the unscored flag.
			if (state.rollsLeft == 0) {
				state.rollsLeft = 3;
				state.computerRoll.clear();
				state.currentRoll.clear();
				state.turnInProgress = false;
			}
			// The first roll of a turn therefore leaves 2, and the third roll leaves 0.
			state.rollsLeft--;
			scratchRoll.clear();
			// The scratch roll is cleared and then filled by GameState. Its values are consumed in
			// order, first for the player's unheld dice and then again from the start for the
			// computer's.
			state.rollUnheld(scratchRoll);
			
			// Find start and end frames
			int[][] playerDice = new int[5][2];
			int[][] computerDice = new int[5][2];
			int k = 0;
			// Sets the animation endpoints. A held die starts and ends on its current value. Each
			// unheld die takes the next scratch value. If dice 0 and 2 are held, dice 1, 3 and 4
			// end on scratch values 0, 1 and 2.
			for (int j = 0; j < 5; j++) {
				if (state.currentRoll.held[j]) {
					playerDice[j][0] = playerDice[j][1] = state.currentRoll.values[j];
				} else {
					playerDice[j][0] = state.currentRoll.values[j];
					playerDice[j][1] = scratchRoll.values[k++];
				}
			}
			k = 0;
			// k restarts at 0, so the computer's unheld dice read the same scratch sequence as the
			// player's.
			for (int j = 0; j < 5; j++) {
				if (state.computerRoll.held[j]) {
					computerDice[j][0] = computerDice[j][1] = state.computerRoll.values[j];
				} else {
					computerDice[j][0] = state.computerRoll.values[j];
					computerDice[j][1] = scratchRoll.values[k++];
				}
			}
			// The animation is skipped when the player's first die starts at 0, as before a turn's
			// first roll, or when the animation setting is not 1.
			if (playerDice[0][0] != 0 && AppGlobals.getAnimation() == 1) {
				playRollAnimation(playerDice, computerDice);
			}
			// The new values are applied only after the animation, so the frames run from the old
			// faces to the values that remain on the board.
			state.computerRoll.applyRoll(scratchRoll);
			state.currentRoll.applyRoll(scratchRoll);
			// GameData picks the computer's holds for its next roll from its own card, its new
			// dice and the rolls left.
			GameData.chooseHolds(state.altScoreCard, state.computerRoll, state.rollsLeft);
			// In auto mode the player's holds copy the computer's, so both sides keep the same
			// dice positions.
			if (autoHold) {
				for (int i = 0; i < state.computerRoll.values.length; i++) {
					state.currentRoll.held[i] = state.computerRoll.held[i];
				}
			}
			// The boost applies only while boostOn is set. turnCount keeps counting across turns
			// and games, and is not reset by newGame.
			if (state.boostOn) {
				// Periodically boost the computer's dice
				turnCount++;
				// The computer's dice are boosted twice on rolls that are multiples of 5 or 11
				// (rolls 5, 10, 11, 15...). This only runs while state.boostOn is true.
				if (turnCount % extraRollInterval == 0 || turnCount % bonusRollInterval == 0) {
					state.computerRoll.boost();
					state.computerRoll.boost();
				}
			}
			// Statistics are refreshed before the repaint, so hints, expected scores and the
			// rating bar match the new dice.
			state.updateStats();
			redraw();
			// The cue runs after the repaint, so any title zoom plays over the freshly rolled
			// dice.
			playYahtzeeCue();
			// When only one row is open and the rolls are used up, that row is selected and scored
			// without waiting for a tap.
			if (GameData.openCategories(state.scoreCard) == 1 && state.rollsLeft == 0) {
				selectedCategory = GameData.firstOpen(state.scoreCard);
				scoreCategory();
			}
			// In auto mode this either scores the computer's best-rated row for the player once
			// rolls run out, or rolls again recursively. The recursion goes at most as deep as the
			// rolls left in the turn.
			if (autoHold && GameData.openCategories(state.scoreCard) > 0) {
				if (state.rollsLeft == 0) {
					GameData.evaluate(state.altScoreCard, state.computerRoll, state.rollsLeft, state.categoryRatings);
					selectedCategory = GameData.bestCategory(state.altScoreCard, state.computerRoll, state.categoryRatings);
					scoreCategory();
				} else {
					commitTurn();
				}
			}
		}
	}

	/** Undo the last manually entered move. */
	void undoLastMove() {
		MoveRecord move, computerMove;
		// The sound plays on every call, even when there is nothing to undo.
		soundPlayer.play(1);
		// undoAvailable is set by scoreCategory.
		if (undoAvailable) {
			// An empty move stack turns the undo control off. The checks below still run in the
			// same call.
			if (state.playerMoves.size() == 0) {
				undoAvailable = false;
				((PYahtzeeFreeSDActivity) context).setUndoEnabled(undoAvailable);
			}
			// Undo partial rolls
			if (state.rollsLeft < 2 && !slotFresh) {
				state.currentRoll.copyFrom(savedRounds[state.rollsLeft].playerRoll);
				state.computerRoll.copyFrom(savedRounds[state.rollsLeft].computerRoll);
				state.totalScore = GameData.sumScores(state.scoreCard);
				state.altTotalScore = GameData.sumScores(state.altScoreCard);
				// Gives back the roll that the restored snapshot came before.
				state.rollsLeft++;
				state.updateStats();
				redraw();
			} else if (state.playerMoves.size() > 0) {
				// Pull move from stack
				move = (MoveRecord) state.playerMoves.elementAt(state.playerMoves.size() - 1);
				state.scoreCard[move.category].expectedValue = 0.0;
				state.scoreCard[move.category].initialValue = 0;
				state.scoreCard[move.category].filled = false;
				// The total is rebuilt from the card so it no longer counts the reopened row.
				state.totalScore = GameData.sumScores(state.scoreCard);
				state.playerMoves.removeElementAt(state.playerMoves.size() - 1);
				// The dice and rolls left are restored from the move record, so the player is back
				// at the moment just before scoring.
				state.currentRoll.copyFrom(move.dice);
				state.rollsLeft = move.rollsLeft;
				// The computer's move for the same turn sits on computerMoves and is reopened with
				// it, so both cards stay one turn apart.
				if (state.computerMoves.size() != 0) {
					// The computer's top move is popped in the same way, reopening its row and
					// restoring its dice.
					computerMove = (MoveRecord) state.computerMoves.elementAt(state.computerMoves.size() - 1);
					state.altScoreCard[computerMove.category].expectedValue = 0.0;
					state.altScoreCard[computerMove.category].initialValue = 0;
					state.altScoreCard[computerMove.category].filled = false;
					state.altTotalScore = GameData.sumScores(state.altScoreCard);
					state.computerMoves.removeElementAt(state.computerMoves.size() - 1);
					state.computerRoll.copyFrom(computerMove.dice);
				}
				// Update statistics
				state.updateStats();
				// Marks the turn as not yet scored again, so the restored dice can be scored, and
				// drops the undone move's selection, so only a tap on an open row scores.
				state.turnInProgress = false;
				selectedCategory = -1;
				slotFresh = true;
				redraw();
			}
		}
	}

	/**
	 * Notify the host activity.
	 */
	void notifyHost() {
		((PYahtzeeFreeSDActivity) context).showClearStatsDialog();
	}

	/**
	 * Score the selected category.
	 */
	void scoreCategory() {
		// Needs a row selected in 0 to 12 and a non-negative number of rolls left. Otherwise
		// nothing happens.
		if (selectedCategory > -1 && selectedCategory < 13 && state.rollsLeft >= 0) {
			// A turn that has already been scored cannot be scored again. The next roll press
			// starts a new turn.
			if (!state.turnInProgress) {
				// If rolls remain, all of the player's dice are held and commitTurn is called
				// until none are left, so the computer still gets its remaining rolls. The
				// selection is saved first because each commitTurn resets it to −1.
				if (state.rollsLeft > 0) {
					// Use up the remaining rolls with all dice held
					int selection = selectedCategory;
					state.currentRoll.holdAll();
					while (state.rollsLeft != 0) {
						commitTurn();
					}
					selectedCategory = selection;
				}
				// Clears the flag set by a title zoom, so the next turn can play its cue.
				animating = false;
				// A row that is already filled is ignored silently.
				if (!state.scoreCard[selectedCategory].filled) {
					soundPlayer.play(8);
					// GameData.score pushes the move onto playerMoves. undoLastMove relies on that.
					GameData.score(state.scoreCard, state.currentRoll, state.playerMoves, selectedCategory, state.rollsLeft);
					state.turnInProgress = true;
					state.totalScore += state.scoreCard[selectedCategory].expectedValue;
					// The computer scores the same turn right after the player, and its move goes
					// on computerMoves.
					GameData.evaluate(state.altScoreCard, state.computerRoll, state.rollsLeft, state.categoryRatings);
					state.altTotalScore += GameData.scoreBest(state.altScoreCard, state.computerRoll, state.categoryRatings, state.computerMoves, state.rollsLeft);
					// Five of a kind is counted per side on the dice used for this turn's scores.
					if (state.currentRoll.hasOfAKind(5)) {
						state.humanYahtzees++;
					}
					if (state.computerRoll.hasOfAKind(5)) {
						state.computerYahtzees++;
					}
					state.updateStats();
					// The game ends when the computer's card has no open row. Both final totals
					// are rebuilt from the cards plus the upper bonus, replacing the running
					// totals.
					if (!GameData.hasOpenCategory(state.altScoreCard)) {
						state.altTotalScore = GameData.sumScores(state.altScoreCard) + GameData.upperBonus(state.altScoreCard);
						state.totalScore = GameData.sumScores(state.scoreCard) + GameData.upperBonus(state.scoreCard);
						// Exactly one of win, loss or draw is counted. The games played and the
						// running sums for each side's average grow with it.
						if (state.altTotalScore > state.totalScore) {
							state.computerWins++;
						} else if (state.altTotalScore < state.totalScore) {
							state.humanWins++;
						} else if (state.altTotalScore == state.totalScore) {
							state.draws++;
						}
						state.totalGames++;
						state.computerTotal += state.altTotalScore;
						state.humanTotal += state.totalScore;
						// A high or low of 0 means nothing is recorded yet.
						if (state.humanLow == 0 || state.humanLow > state.totalScore) {
							state.humanLow = state.totalScore;
						}
						if (state.computerLow == 0 || state.computerLow > state.altTotalScore) {
							state.computerLow = state.altTotalScore;
						}
						if (state.humanHigh == 0 || state.humanHigh < state.totalScore) {
							state.humanHigh = state.totalScore;
						}
						if (state.computerHigh == 0 || state.computerHigh < state.altTotalScore) {
							state.computerHigh = state.altTotalScore;
						}
						// Scores are saved before the end-of-game sound and message.
						state.saveScores();
						// The result picks both the sound and the message. isBehindAlt and
						// isAheadOfAlt choose between two wordings for a loss or a win.
						if (state.altTotalScore > state.totalScore) {
							soundPlayer.play(9);
							if (state.isBehindAlt()) {
								Toast.makeText(context, resources.getText(R.string.gameovercomputerwonunlucky), Toast.LENGTH_LONG).show();
							} else {
								Toast.makeText(context, resources.getText(R.string.gameovercomputerwon), Toast.LENGTH_LONG).show();
							}
						} else if (state.altTotalScore < state.totalScore) {
							soundPlayer.play(11);
							if (state.isAheadOfAlt()) {
								Toast.makeText(context, resources.getText(R.string.gameoverhumanwonlucky), Toast.LENGTH_LONG).show();
							} else {
								Toast.makeText(context, resources.getText(R.string.gameoverhumanwon), Toast.LENGTH_LONG).show();
							}
						} else {
							soundPlayer.play(10);
							Toast.makeText(context, resources.getText(R.string.gameoverdraw), Toast.LENGTH_LONG).show();
						}
						state.updateStats();
						redraw();
						if (!computerTurn) {
							((PYahtzeeFreeSDActivity) context).saveUserData();
						}
					}
					// After scoring, both sides' dice and the scratch roll are cleared with no
					// rolls left. Together with turnInProgress, this makes the next roll press
					// open a new turn.
					state.rollsLeft = 0;
					state.computerRoll.clear();
					state.currentRoll.clear();
					scratchRoll.clear();
					slotFresh = true;
					
					// Undo becomes available after each scoring move, except the one that fills
					// the player's last open row.
					if (GameData.hasOpenCategory(state.scoreCard)) {
						// Undo becomes available.
						undoAvailable = true;
						((PYahtzeeFreeSDActivity) context).setUndoEnabled(undoAvailable);
					}
					// Repaints so the newly filled rows and totals show before any dialog or
					// automatic roll.
					redraw();
					// With the boost off and no automatic play running, the auto-play dialog is
					// offered under these conditions: the two cards match, they are comparable,
					// the player still has open rows and the player is ahead.
					if (!state.boostOn && !autoHold && !pendingAutoMove) {
						if (GameData.cardsMatch(state.scoreCard, state.altScoreCard)) {
							if (GameData.cardsComparable(state.scoreCard, state.altScoreCard)
							&& GameData.hasOpenCategory(state.scoreCard)) {
								if (state.altTotalScore < state.totalScore) {
									((PYahtzeeFreeSDActivity) context).showAutoPlayDialog();
								}
							}
						}
					} else if (!state.boostOn && autoHold && GameData.openCategories(state.scoreCard) > 0) {
						// Auto-roll
						commitTurn();
					}
				}
			}
		}
	}

	/**
	 * Load die-roll animations.
	 */
	void loadDieFrames() {
		// dieFrames[a][b] holds 24 frames of a die rolling from face a + 1 to face b + 1. Only
		// pairs with a ≤ b are decoded from drawables. Each reversed pair is built by mirrorFrames
		// after its source, and this first block covers face 1 staying on face 1.
		this.dieFrames[0][0][0] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0000);
		this.dieFrames[0][0][1] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0001);
		this.dieFrames[0][0][2] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0002);
		this.dieFrames[0][0][3] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0003);
		this.dieFrames[0][0][4] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0004);
		this.dieFrames[0][0][5] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0005);
		this.dieFrames[0][0][6] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0006);
		this.dieFrames[0][0][7] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0007);
		this.dieFrames[0][0][8] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0008);
		this.dieFrames[0][0][9] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0009);
		this.dieFrames[0][0][10] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0010);
		this.dieFrames[0][0][11] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0011);
		this.dieFrames[0][0][12] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0012);
		this.dieFrames[0][0][13] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0013);
		this.dieFrames[0][0][14] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0014);
		this.dieFrames[0][0][15] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0015);
		this.dieFrames[0][0][16] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0016);
		this.dieFrames[0][0][17] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0017);
		this.dieFrames[0][0][18] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0018);
		this.dieFrames[0][0][19] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0019);
		this.dieFrames[0][0][20] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0020);
		this.dieFrames[0][0][21] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0021);
		this.dieFrames[0][0][22] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0022);
		this.dieFrames[0][0][23] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_1_roll0023);
		// 1-2
		this.dieFrames[0][1][0] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0000);
		this.dieFrames[0][1][1] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0001);
		this.dieFrames[0][1][2] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0002);
		this.dieFrames[0][1][3] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0003);
		this.dieFrames[0][1][4] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0004);
		this.dieFrames[0][1][5] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0005);
		this.dieFrames[0][1][6] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0006);
		this.dieFrames[0][1][7] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0007);
		this.dieFrames[0][1][8] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0008);
		this.dieFrames[0][1][9] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0009);
		this.dieFrames[0][1][10] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0010);
		this.dieFrames[0][1][11] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0011);
		this.dieFrames[0][1][12] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0012);
		this.dieFrames[0][1][13] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0013);
		this.dieFrames[0][1][14] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0014);
		this.dieFrames[0][1][15] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0015);
		this.dieFrames[0][1][16] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0016);
		this.dieFrames[0][1][17] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0017);
		this.dieFrames[0][1][18] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0018);
		this.dieFrames[0][1][19] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0019);
		this.dieFrames[0][1][20] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0020);
		this.dieFrames[0][1][21] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0021);
		this.dieFrames[0][1][22] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0022);
		this.dieFrames[0][1][23] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_2_roll0023);
		// 1-3
		this.dieFrames[0][2][0] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0000);
		this.dieFrames[0][2][1] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0001);
		this.dieFrames[0][2][2] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0002);
		this.dieFrames[0][2][3] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0003);
		this.dieFrames[0][2][4] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0004);
		this.dieFrames[0][2][5] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0005);
		this.dieFrames[0][2][6] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0006);
		this.dieFrames[0][2][7] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0007);
		this.dieFrames[0][2][8] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0008);
		this.dieFrames[0][2][9] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0009);
		this.dieFrames[0][2][10] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0010);
		this.dieFrames[0][2][11] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0011);
		this.dieFrames[0][2][12] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0012);
		this.dieFrames[0][2][13] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0013);
		this.dieFrames[0][2][14] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0014);
		this.dieFrames[0][2][15] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0015);
		this.dieFrames[0][2][16] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0016);
		this.dieFrames[0][2][17] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0017);
		this.dieFrames[0][2][18] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0018);
		this.dieFrames[0][2][19] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0019);
		this.dieFrames[0][2][20] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0020);
		this.dieFrames[0][2][21] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0021);
		this.dieFrames[0][2][22] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0022);
		this.dieFrames[0][2][23] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_3_roll0023);
		// ********************** 1-4 *********************************/
		this.dieFrames[0][3][0] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0000);
		this.dieFrames[0][3][1] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0001);
		this.dieFrames[0][3][2] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0002);
		this.dieFrames[0][3][3] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0003);
		this.dieFrames[0][3][4] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0004);
		this.dieFrames[0][3][5] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0005);
		this.dieFrames[0][3][6] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0006);
		this.dieFrames[0][3][7] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0007);
		this.dieFrames[0][3][8] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0008);
		this.dieFrames[0][3][9] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0009);
		this.dieFrames[0][3][10] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0010);
		this.dieFrames[0][3][11] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0011);
		this.dieFrames[0][3][12] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0012);
		this.dieFrames[0][3][13] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0013);
		this.dieFrames[0][3][14] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0014);
		this.dieFrames[0][3][15] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0015);
		this.dieFrames[0][3][16] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0016);
		this.dieFrames[0][3][17] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0017);
		this.dieFrames[0][3][18] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0018);
		this.dieFrames[0][3][19] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0019);
		this.dieFrames[0][3][20] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0020);
		this.dieFrames[0][3][21] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0021);
		this.dieFrames[0][3][22] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0022);
		this.dieFrames[0][3][23] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_4_roll0023);
		// *********************** 1-5 ********************************/
		this.dieFrames[0][4][0] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0000);
		this.dieFrames[0][4][1] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0001);
		this.dieFrames[0][4][2] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0002);
		this.dieFrames[0][4][3] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0003);
		this.dieFrames[0][4][4] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0004);
		this.dieFrames[0][4][5] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0005);
		this.dieFrames[0][4][6] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0006);
		this.dieFrames[0][4][7] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0007);
		this.dieFrames[0][4][8] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0008);
		this.dieFrames[0][4][9] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0009);
		this.dieFrames[0][4][10] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0010);
		this.dieFrames[0][4][11] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0011);
		this.dieFrames[0][4][12] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0012);
		this.dieFrames[0][4][13] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0013);
		this.dieFrames[0][4][14] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0014);
		this.dieFrames[0][4][15] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0015);
		this.dieFrames[0][4][16] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0016);
		this.dieFrames[0][4][17] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0017);
		this.dieFrames[0][4][18] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0018);
		this.dieFrames[0][4][19] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0019);
		this.dieFrames[0][4][20] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0020);
		this.dieFrames[0][4][21] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0021);
		this.dieFrames[0][4][22] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0022);
		this.dieFrames[0][4][23] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_5_roll0023);
		// ********************** 1-6 **********************************/
		this.dieFrames[0][5][0] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0000);
		this.dieFrames[0][5][1] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0001);
		this.dieFrames[0][5][2] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0002);
		this.dieFrames[0][5][3] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0003);
		this.dieFrames[0][5][4] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0004);
		this.dieFrames[0][5][5] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0005);
		this.dieFrames[0][5][6] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0006);
		this.dieFrames[0][5][7] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0007);
		this.dieFrames[0][5][8] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0008);
		this.dieFrames[0][5][9] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0009);
		this.dieFrames[0][5][10] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0010);
		this.dieFrames[0][5][11] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0011);
		this.dieFrames[0][5][12] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0012);
		this.dieFrames[0][5][13] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0013);
		this.dieFrames[0][5][14] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0014);
		this.dieFrames[0][5][15] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0015);
		this.dieFrames[0][5][16] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0016);
		this.dieFrames[0][5][17] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0017);
		this.dieFrames[0][5][18] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0018);
		this.dieFrames[0][5][19] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0019);
		this.dieFrames[0][5][20] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0020);
		this.dieFrames[0][5][21] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0021);
		this.dieFrames[0][5][22] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0022);
		this.dieFrames[0][5][23] = BitmapFactory.decodeResource(this.resources, R.drawable.r1_6_roll0023);
		// ********************* 2-1 ********************************/
		mirrorFrames(1, 0);
		// ********************* 2-2 ********************************/
		this.dieFrames[1][1][0] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0000);
		this.dieFrames[1][1][1] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0001);
		this.dieFrames[1][1][2] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0002);
		this.dieFrames[1][1][3] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0003);
		this.dieFrames[1][1][4] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0004);
		this.dieFrames[1][1][5] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0005);
		this.dieFrames[1][1][6] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0006);
		this.dieFrames[1][1][7] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0007);
		this.dieFrames[1][1][8] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0008);
		this.dieFrames[1][1][9] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0009);
		this.dieFrames[1][1][10] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0010);
		this.dieFrames[1][1][11] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0011);
		this.dieFrames[1][1][12] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0012);
		this.dieFrames[1][1][13] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0013);
		this.dieFrames[1][1][14] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0014);
		this.dieFrames[1][1][15] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0015);
		this.dieFrames[1][1][16] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0016);
		this.dieFrames[1][1][17] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0017);
		this.dieFrames[1][1][18] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0018);
		this.dieFrames[1][1][19] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0019);
		this.dieFrames[1][1][20] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0020);
		this.dieFrames[1][1][21] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0021);
		this.dieFrames[1][1][22] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0022);
		this.dieFrames[1][1][23] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_2_roll0023);
		// ************************* 2-3 ****************************/
		this.dieFrames[1][2][0] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0000);
		this.dieFrames[1][2][1] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0001);
		this.dieFrames[1][2][2] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0002);
		this.dieFrames[1][2][3] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0003);
		this.dieFrames[1][2][4] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0004);
		this.dieFrames[1][2][5] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0005);
		this.dieFrames[1][2][6] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0006);
		this.dieFrames[1][2][7] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0007);
		this.dieFrames[1][2][8] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0008);
		this.dieFrames[1][2][9] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0009);
		this.dieFrames[1][2][10] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0010);
		this.dieFrames[1][2][11] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0011);
		this.dieFrames[1][2][12] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0012);
		this.dieFrames[1][2][13] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0013);
		this.dieFrames[1][2][14] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0014);
		this.dieFrames[1][2][15] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0015);
		this.dieFrames[1][2][16] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0016);
		this.dieFrames[1][2][17] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0017);
		this.dieFrames[1][2][18] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0018);
		this.dieFrames[1][2][19] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0019);
		this.dieFrames[1][2][20] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0020);
		this.dieFrames[1][2][21] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0021);
		this.dieFrames[1][2][22] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0022);
		this.dieFrames[1][2][23] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_3_roll0023);
		// ************************* 2-4 *****************************/
		this.dieFrames[1][3][0] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0000);
		this.dieFrames[1][3][1] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0001);
		this.dieFrames[1][3][2] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0002);
		this.dieFrames[1][3][3] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0003);
		this.dieFrames[1][3][4] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0004);
		this.dieFrames[1][3][5] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0005);
		this.dieFrames[1][3][6] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0006);
		this.dieFrames[1][3][7] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0007);
		this.dieFrames[1][3][8] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0008);
		this.dieFrames[1][3][9] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0009);
		this.dieFrames[1][3][10] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0010);
		this.dieFrames[1][3][11] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0011);
		this.dieFrames[1][3][12] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0012);
		this.dieFrames[1][3][13] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0013);
		this.dieFrames[1][3][14] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0014);
		this.dieFrames[1][3][15] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0015);
		this.dieFrames[1][3][16] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0016);
		this.dieFrames[1][3][17] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0017);
		this.dieFrames[1][3][18] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0018);
		this.dieFrames[1][3][19] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0019);
		this.dieFrames[1][3][20] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0020);
		this.dieFrames[1][3][21] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0021);
		this.dieFrames[1][3][22] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0022);
		this.dieFrames[1][3][23] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_4_roll0023);
		// *************************** 2-5 **************************/
		this.dieFrames[1][4][0] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0000);
		this.dieFrames[1][4][1] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0001);
		this.dieFrames[1][4][2] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0002);
		this.dieFrames[1][4][3] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0003);
		this.dieFrames[1][4][4] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0004);
		this.dieFrames[1][4][5] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0005);
		this.dieFrames[1][4][6] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0006);
		this.dieFrames[1][4][7] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0007);
		this.dieFrames[1][4][8] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0008);
		this.dieFrames[1][4][9] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0009);
		this.dieFrames[1][4][10] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0010);
		this.dieFrames[1][4][11] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0011);
		this.dieFrames[1][4][12] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0012);
		this.dieFrames[1][4][13] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0013);
		this.dieFrames[1][4][14] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0014);
		this.dieFrames[1][4][15] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0015);
		this.dieFrames[1][4][16] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0016);
		this.dieFrames[1][4][17] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0017);
		this.dieFrames[1][4][18] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0018);
		this.dieFrames[1][4][19] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0019);
		this.dieFrames[1][4][20] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0020);
		this.dieFrames[1][4][21] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0021);
		this.dieFrames[1][4][22] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0022);
		this.dieFrames[1][4][23] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_5_roll0023);
		// ****************** 2-6 **************************/
		this.dieFrames[1][5][0] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0000);
		this.dieFrames[1][5][1] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0001);
		this.dieFrames[1][5][2] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0002);
		this.dieFrames[1][5][3] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0003);
		this.dieFrames[1][5][4] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0004);
		this.dieFrames[1][5][5] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0005);
		this.dieFrames[1][5][6] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0006);
		this.dieFrames[1][5][7] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0007);
		this.dieFrames[1][5][8] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0008);
		this.dieFrames[1][5][9] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0009);
		this.dieFrames[1][5][10] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0010);
		this.dieFrames[1][5][11] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0011);
		this.dieFrames[1][5][12] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0012);
		this.dieFrames[1][5][13] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0013);
		this.dieFrames[1][5][14] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0014);
		this.dieFrames[1][5][15] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0015);
		this.dieFrames[1][5][16] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0016);
		this.dieFrames[1][5][17] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0017);
		this.dieFrames[1][5][18] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0018);
		this.dieFrames[1][5][19] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0019);
		this.dieFrames[1][5][20] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0020);
		this.dieFrames[1][5][21] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0021);
		this.dieFrames[1][5][22] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0022);
		this.dieFrames[1][5][23] = BitmapFactory.decodeResource(this.resources, R.drawable.r2_6_roll0023);
		// ********************* 3-1 ****************************/
		mirrorFrames(2, 0);
		// ******************* 3-2 **************************/
		mirrorFrames(2, 1);
		// ***************** 3-3 ******************************/
		this.dieFrames[2][2][0] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0000);
		this.dieFrames[2][2][1] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0001);
		this.dieFrames[2][2][2] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0002);
		this.dieFrames[2][2][3] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0003);
		this.dieFrames[2][2][4] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0004);
		this.dieFrames[2][2][5] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0005);
		this.dieFrames[2][2][6] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0006);
		this.dieFrames[2][2][7] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0007);
		this.dieFrames[2][2][8] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0008);
		this.dieFrames[2][2][9] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0009);
		this.dieFrames[2][2][10] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0010);
		this.dieFrames[2][2][11] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0011);
		this.dieFrames[2][2][12] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0012);
		this.dieFrames[2][2][13] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0013);
		this.dieFrames[2][2][14] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0014);
		this.dieFrames[2][2][15] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0015);
		this.dieFrames[2][2][16] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0016);
		this.dieFrames[2][2][17] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0017);
		this.dieFrames[2][2][18] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0018);
		this.dieFrames[2][2][19] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0019);
		this.dieFrames[2][2][20] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0020);
		this.dieFrames[2][2][21] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0021);
		this.dieFrames[2][2][22] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0022);
		this.dieFrames[2][2][23] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_3_roll0023);
		// **************** 3-4 **********************************/
		this.dieFrames[2][3][0] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0000);
		this.dieFrames[2][3][1] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0001);
		this.dieFrames[2][3][2] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0002);
		this.dieFrames[2][3][3] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0003);
		this.dieFrames[2][3][4] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0004);
		this.dieFrames[2][3][5] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0005);
		this.dieFrames[2][3][6] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0006);
		this.dieFrames[2][3][7] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0007);
		this.dieFrames[2][3][8] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0008);
		this.dieFrames[2][3][9] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0009);
		this.dieFrames[2][3][10] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0010);
		this.dieFrames[2][3][11] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0011);
		this.dieFrames[2][3][12] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0012);
		this.dieFrames[2][3][13] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0013);
		this.dieFrames[2][3][14] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0014);
		this.dieFrames[2][3][15] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0015);
		this.dieFrames[2][3][16] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0016);
		this.dieFrames[2][3][17] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0017);
		this.dieFrames[2][3][18] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0018);
		this.dieFrames[2][3][19] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0019);
		this.dieFrames[2][3][20] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0020);
		this.dieFrames[2][3][21] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0021);
		this.dieFrames[2][3][22] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0022);
		this.dieFrames[2][3][23] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_4_roll0023);
		// ******************* 3-5 ***************************/
		this.dieFrames[2][4][0] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0000);
		this.dieFrames[2][4][1] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0001);
		this.dieFrames[2][4][2] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0002);
		this.dieFrames[2][4][3] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0003);
		this.dieFrames[2][4][4] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0004);
		this.dieFrames[2][4][5] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0005);
		this.dieFrames[2][4][6] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0006);
		this.dieFrames[2][4][7] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0007);
		this.dieFrames[2][4][8] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0008);
		this.dieFrames[2][4][9] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0009);
		this.dieFrames[2][4][10] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0010);
		this.dieFrames[2][4][11] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0011);
		this.dieFrames[2][4][12] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0012);
		this.dieFrames[2][4][13] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0013);
		this.dieFrames[2][4][14] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0014);
		this.dieFrames[2][4][15] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0015);
		this.dieFrames[2][4][16] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0016);
		this.dieFrames[2][4][17] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0017);
		this.dieFrames[2][4][18] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0018);
		this.dieFrames[2][4][19] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0019);
		this.dieFrames[2][4][20] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0020);
		this.dieFrames[2][4][21] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0021);
		this.dieFrames[2][4][22] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0022);
		this.dieFrames[2][4][23] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_5_roll0023);
		// ******************* 3-6 ***************************/
		this.dieFrames[2][5][0] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0000);
		this.dieFrames[2][5][1] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0001);
		this.dieFrames[2][5][2] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0002);
		this.dieFrames[2][5][3] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0003);
		this.dieFrames[2][5][4] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0004);
		this.dieFrames[2][5][5] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0005);
		this.dieFrames[2][5][6] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0006);
		this.dieFrames[2][5][7] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0007);
		this.dieFrames[2][5][8] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0008);
		this.dieFrames[2][5][9] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0009);
		this.dieFrames[2][5][10] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0010);
		this.dieFrames[2][5][11] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0011);
		this.dieFrames[2][5][12] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0012);
		this.dieFrames[2][5][13] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0013);
		this.dieFrames[2][5][14] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0014);
		this.dieFrames[2][5][15] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0015);
		this.dieFrames[2][5][16] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0016);
		this.dieFrames[2][5][17] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0017);
		this.dieFrames[2][5][18] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0018);
		this.dieFrames[2][5][19] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0019);
		this.dieFrames[2][5][20] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0020);
		this.dieFrames[2][5][21] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0021);
		this.dieFrames[2][5][22] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0022);
		this.dieFrames[2][5][23] = BitmapFactory.decodeResource(this.resources, R.drawable.r3_6_roll0023);
		// ********************** 4-1 ************************/
		mirrorFrames(3, 0);
		// ********************** 4-2 ************************/
		mirrorFrames(3, 1);
		// ********************** 4-3 ************************/
		mirrorFrames(3, 2);
		// ********************** 4-4 ******************************/
		this.dieFrames[3][3][0] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0000);
		this.dieFrames[3][3][1] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0001);
		this.dieFrames[3][3][2] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0002);
		this.dieFrames[3][3][3] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0003);
		this.dieFrames[3][3][4] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0004);
		this.dieFrames[3][3][5] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0005);
		this.dieFrames[3][3][6] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0006);
		this.dieFrames[3][3][7] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0007);
		this.dieFrames[3][3][8] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0008);
		this.dieFrames[3][3][9] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0009);
		this.dieFrames[3][3][10] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0010);
		this.dieFrames[3][3][11] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0011);
		this.dieFrames[3][3][12] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0012);
		this.dieFrames[3][3][13] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0013);
		this.dieFrames[3][3][14] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0014);
		this.dieFrames[3][3][15] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0015);
		this.dieFrames[3][3][16] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0016);
		this.dieFrames[3][3][17] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0017);
		this.dieFrames[3][3][18] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0018);
		this.dieFrames[3][3][19] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0019);
		this.dieFrames[3][3][20] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0020);
		this.dieFrames[3][3][21] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0021);
		this.dieFrames[3][3][22] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0022);
		this.dieFrames[3][3][23] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_4_roll0023);
		// ********************* 4-5 ****************************************/
		this.dieFrames[3][4][0] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0000);
		this.dieFrames[3][4][1] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0001);
		this.dieFrames[3][4][2] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0002);
		this.dieFrames[3][4][3] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0003);
		this.dieFrames[3][4][4] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0004);
		this.dieFrames[3][4][5] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0005);
		this.dieFrames[3][4][6] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0006);
		this.dieFrames[3][4][7] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0007);
		this.dieFrames[3][4][8] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0008);
		this.dieFrames[3][4][9] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0009);
		this.dieFrames[3][4][10] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0010);
		this.dieFrames[3][4][11] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0011);
		this.dieFrames[3][4][12] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0012);
		this.dieFrames[3][4][13] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0013);
		this.dieFrames[3][4][14] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0014);
		this.dieFrames[3][4][15] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0015);
		this.dieFrames[3][4][16] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0016);
		this.dieFrames[3][4][17] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0017);
		this.dieFrames[3][4][18] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0018);
		this.dieFrames[3][4][19] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0019);
		this.dieFrames[3][4][20] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0020);
		this.dieFrames[3][4][21] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0021);
		this.dieFrames[3][4][22] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0022);
		this.dieFrames[3][4][23] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_5_roll0023);
		// ********************* 4-6 ****************************************/
		this.dieFrames[3][5][0] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0000);
		this.dieFrames[3][5][1] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0001);
		this.dieFrames[3][5][2] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0002);
		this.dieFrames[3][5][3] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0003);
		this.dieFrames[3][5][4] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0004);
		this.dieFrames[3][5][5] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0005);
		this.dieFrames[3][5][6] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0006);
		this.dieFrames[3][5][7] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0007);
		this.dieFrames[3][5][8] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0008);
		this.dieFrames[3][5][9] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0009);
		this.dieFrames[3][5][10] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0010);
		this.dieFrames[3][5][11] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0011);
		this.dieFrames[3][5][12] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0012);
		this.dieFrames[3][5][13] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0013);
		this.dieFrames[3][5][14] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0014);
		this.dieFrames[3][5][15] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0015);
		this.dieFrames[3][5][16] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0016);
		this.dieFrames[3][5][17] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0017);
		this.dieFrames[3][5][18] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0018);
		this.dieFrames[3][5][19] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0019);
		this.dieFrames[3][5][20] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0020);
		this.dieFrames[3][5][21] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0021);
		this.dieFrames[3][5][22] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0022);
		this.dieFrames[3][5][23] = BitmapFactory.decodeResource(this.resources, R.drawable.r4_6_roll0023);
		// ******************** 5-1 *********************************************/
		mirrorFrames(4, 0);
		// ******************** 5-2 *********************************************/
		mirrorFrames(4, 1);
		// ******************** 5-3 *********************************************/
		mirrorFrames(4, 2);
		// ****************************** 5-4 ***********************************
		mirrorFrames(4, 3);
		// ****************************** 5-5 ***********************************
		this.dieFrames[4][4][0] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0000);
		this.dieFrames[4][4][1] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0001);
		this.dieFrames[4][4][2] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0002);
		this.dieFrames[4][4][3] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0003);
		this.dieFrames[4][4][4] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0004);
		this.dieFrames[4][4][5] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0005);
		this.dieFrames[4][4][6] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0006);
		this.dieFrames[4][4][7] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0007);
		this.dieFrames[4][4][8] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0008);
		this.dieFrames[4][4][9] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0009);
		this.dieFrames[4][4][10] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0010);
		this.dieFrames[4][4][11] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0011);
		this.dieFrames[4][4][12] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0012);
		this.dieFrames[4][4][13] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0013);
		this.dieFrames[4][4][14] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0014);
		this.dieFrames[4][4][15] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0015);
		this.dieFrames[4][4][16] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0016);
		this.dieFrames[4][4][17] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0017);
		this.dieFrames[4][4][18] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0018);
		this.dieFrames[4][4][19] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0019);
		this.dieFrames[4][4][20] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0020);
		this.dieFrames[4][4][21] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0021);
		this.dieFrames[4][4][22] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0022);
		this.dieFrames[4][4][23] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_5_roll0023);
		// ****************************** 5-6*************************************/
		this.dieFrames[4][5][0] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0000);
		this.dieFrames[4][5][1] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0001);
		this.dieFrames[4][5][2] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0002);
		this.dieFrames[4][5][3] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0003);
		this.dieFrames[4][5][4] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0004);
		this.dieFrames[4][5][5] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0005);
		this.dieFrames[4][5][6] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0006);
		this.dieFrames[4][5][7] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0007);
		this.dieFrames[4][5][8] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0008);
		this.dieFrames[4][5][9] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0009);
		this.dieFrames[4][5][10] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0010);
		this.dieFrames[4][5][11] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0011);
		this.dieFrames[4][5][12] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0012);
		this.dieFrames[4][5][13] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0013);
		this.dieFrames[4][5][14] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0014);
		this.dieFrames[4][5][15] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0015);
		this.dieFrames[4][5][16] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0016);
		this.dieFrames[4][5][17] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0017);
		this.dieFrames[4][5][18] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0018);
		this.dieFrames[4][5][19] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0019);
		this.dieFrames[4][5][20] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0020);
		this.dieFrames[4][5][21] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0021);
		this.dieFrames[4][5][22] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0022);
		this.dieFrames[4][5][23] = BitmapFactory.decodeResource(this.resources, R.drawable.r5_6_roll0023);
		// ****************************** 6-1 ************************************/
		mirrorFrames(5, 0);
		// ****************************** 6-2 ************************************/
		mirrorFrames(5, 1);
		// ****************************** 6-3 ************************************/
		mirrorFrames(5, 2);
		// ****************************** 6-4 ************************************/
		mirrorFrames(5, 3);
		// ****************************** 6-5 ************************************/
		mirrorFrames(5, 4);
		// ****************************** 6-6 ************************************/
		this.dieFrames[5][5][0] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0000);
		this.dieFrames[5][5][1] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0001);
		this.dieFrames[5][5][2] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0002);
		this.dieFrames[5][5][3] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0003);
		this.dieFrames[5][5][4] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0004);
		this.dieFrames[5][5][5] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0005);
		this.dieFrames[5][5][6] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0006);
		this.dieFrames[5][5][7] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0007);
		this.dieFrames[5][5][8] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0008);
		this.dieFrames[5][5][9] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0009);
		this.dieFrames[5][5][10] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0010);
		this.dieFrames[5][5][11] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0011);
		this.dieFrames[5][5][12] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0012);
		this.dieFrames[5][5][13] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0013);
		this.dieFrames[5][5][14] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0014);
		this.dieFrames[5][5][15] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0015);
		this.dieFrames[5][5][16] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0016);
		this.dieFrames[5][5][17] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0017);
		this.dieFrames[5][5][18] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0018);
		this.dieFrames[5][5][19] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0019);
		this.dieFrames[5][5][20] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0020);
		this.dieFrames[5][5][21] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0021);
		this.dieFrames[5][5][22] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0022);
		this.dieFrames[5][5][23] = BitmapFactory.decodeResource(this.resources, R.drawable.r6_6_roll0023);
	}

	void showPerfectGameDialog() {
		// The dialog is built on the activity held in AppGlobals, not on this view's context. It
		// is shown each time a game starts with the boost off.
		AlertDialog alert = new AlertDialog.Builder(AppGlobals.activity).create();
		alert.setTitle(AppGlobals.getResourceText(R.string.PERFECT_GAME_TITLE));
		alert.setMessage(AppGlobals.getResourceText(R.string.PERFECT_GAME));
		alert.setIcon(R.drawable.icon);
		// The OK button's listener receives this view, so pressing OK can act on the game.
		alert.setButton("OK", new DialogOkListener(this));
		alert.show();
	}

	@Override
	protected void onDraw(Canvas pCanvas) {
		// Paints through the surface holder rather than onto the canvas passed in, so the surface
		// content does not depend on this call.
		this.redraw();
		super.onDraw(pCanvas);
	}

	@Override
	public void surfaceChanged(SurfaceHolder pHolder, int pFormat, int pWidth, int pHeight) {
		// Only flags the change. The layout is recomputed with the new size on the next redraw.
		needsRedraw = true;
	}

	@Override
	public void surfaceCreated(SurfaceHolder pHolder) {
		// This is the first moment lockCanvas can succeed, so the board gets its first real paint
		// and layout here.
		redraw();
	}

	/**
	 * There is nothing to release. Later redraws simply get a null canvas and skip painting while
	 * the surface is gone.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		// Do nothing.
	}

}
