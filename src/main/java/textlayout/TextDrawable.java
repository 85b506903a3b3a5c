/*
 * Paints a TextLayout's text as stacked rows, each over a highlight band, then a separator and the
 * child drawables below it. It fills the background, makes sure the layout's line breaks are
 * current, and draws one row per break plus any text after the last break but a closing
 * newline. It then shifts the graphics origin down to draw each child and undoes every shift
 * before returning.
 */
package textlayout;

import ui.Graphics;
import metrics.TextMetrics;


import config.Settings;
import layout.Layout;

import elements.Drawable;

public class TextDrawable extends Drawable {

	public	TextLayout		layout;


	// ---------------------------------------------------------------------------------------
	// ----------------                                   Constructor
	// ----------------                                   -----------
	/**
	 * Creates a drawable for a text with the given paints.
	 */
	public TextDrawable(Settings paint, Settings highlightPaint) {
		// Starts with empty text; a later layout.setText forces new line breaks at the next paint.
		this.layout = new TextLayout("", paint, highlightPaint);
	}
	

	// ==========================================================================================================
	// ===========================================  Draw  ===================================================
	// ==========================================================================================================
	// ---------------------------------------------------------------------------------------
	// ----------------                                   paint
	// ----------------                                   ------
	/**
	 * Draws the text line by line, a separator line below it and the child elements.
	 *
	 * @param g : Graphics to draw with
	 */
	@Override
	public void paint(Graphics g) {

		TextMetrics metrics = TextMetrics.DEFAULT;
		int offset = 0;
		int i = 0;

		int yOffset = 0; //Y information	
		g.setColor(layout.paint.color);
		// The background spans the drawable's width and the current layout's full height, and it
		// is painted before any text.
		g.fillRect(0, 0, bounds.width, Layout.INSTANCE.size[1]);
		g.setColor(layout.highlightPaint.color);

		if (layout.text == null)
			yOffset = 0;
		else {
			// Ensure the layout is correct
			synchronized(this.layout) {
				if (this.layout.lineCount == -1) {
					this.layout.breakLines();
				}
				int start = 0; //X information
				// Paint each group of lines
				for (i = 0; i < layout.lineCount; i++) {
					g.setColor(layout.highlightPaint.color);
					g.fillRect(0, yOffset, layout.maxWidth, metrics.lineHeight());
					g.setColor(layout.paint.color);
					// Each row runs from the previous break up to, but not including, the next
					// break index, and the next row starts at that index; for example, breaks [5,
					// 11] over text of length 14 draw [0,5), [5,11) and then the tail [11,14).
					g.drawSubstring(layout.text, start, layout.lineBreaks[i] - start, 0, yOffset);
					start = layout.lineBreaks[i];
					yOffset = yOffset + metrics.lineHeight();
				}
				// Finish last section of text, unless it is only the newline that ends the text
				if (start != layout.text.length() && !(start == layout.text.length() - 1 && layout.text.charAt(start) == '\n')) {
					g.setColor(layout.highlightPaint.color);
					g.fillRect(0, yOffset, layout.maxWidth, metrics.lineHeight());
					g.setColor(layout.paint.color);
					g.drawSubstring(layout.text, start, layout.text.length() - start,
						0, yOffset);
					yOffset = yOffset + metrics.lineHeight();
				}
			}
		}
		offset = yOffset;
		// Separator line below the text
		g.drawLine(0, this.layout.getHeight() + 4, bounds.width, this.layout.getHeight() + 4);
		offset = offset + 5;

		// Paint each subcomponent
		g.translate(0, offset);
		
		int height = 0;

		// Each child's draw returns the height it used, which moves the origin down for the next
		// child; the sum is undone afterwards, so the caller's origin is restored.
		for (int childIndex = 0; childIndex < this.childCount; childIndex++) {
			if (this.children[childIndex].selected) {
				g.setColor(selectionColor);
				g.drawRect(0, 0, this.bounds.width, this.children[childIndex].getHeight());
			}

			int childHeight = this.children[childIndex].draw(g);
			g.translate(0, childHeight);
			height = height + childHeight;
		}
		g.translate(0, -height);

		// Position pencil to begin further drawing
		g.translate(0, -offset);
	}
}
