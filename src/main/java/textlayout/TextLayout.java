/*
 * Holds a text and the sorted indexes where it breaks into rows no wider than the current layout
 * width. Breaks are computed lazily: setText marks them stale with lineCount -1, and getHeight or
 * a painter then calls breakLines. breakLines scans the text and records each break through
 * addLineBreak. The methods that read or reset the breaks lock the instance.
 */
package textlayout;

import metrics.TextMetrics;

import config.Settings;
import layout.Layout;

/**
 * Breaks a text into lines that fit the available width.
 */
public class TextLayout {

	public String text;
	public Settings paint;
	public Settings highlightPaint;
	/**
	 * Sorted break indexes; only the first lineCount entries are valid, and the array grows by 4
	 * when needed.
	 */
	public int[] lineBreaks = new int[4];
	/**
	 * -1 means the breaks are stale and must be computed again before use.
	 */
	public int lineCount;
	/**
	 * -1 until the first breakLines, which copies the layout's width into it.
	 */
	public int maxWidth;


	// ---------------------------------------------------------------------------------------
	// ----------------                                   Constructor
	// ----------------                                   -----------
	public TextLayout(String text, Settings paint, Settings highlightPaint) {
		this.paint = paint;
		this.highlightPaint = highlightPaint;
		synchronized(this) {
			this.maxWidth = -1;
			setText(text);
		}
	}


	// ---------------------------------------------------------------------------------------
	// ----------------                                   getHeight
	// ----------------                                   ---------
	/**
	 * Calculate the hight of the text according to its lines
	 *
	 * @return: the Heigth we etermined as int
	 */
	public final int getHeight() {
		synchronized(this) {
			if (this.lineCount == -1)
				breakLines();
			TextMetrics metrics = TextMetrics.DEFAULT;

			if (text == null)
				return 0;
			else if (lineCount == 0)
				return metrics.lineHeight(); // minimum one line (empty)
			else {
				// One row per break, plus one for the text after the last break, unless the last
				// break is a newline that ends the text; for example, "a\nb" gives two rows and
				// "a\n" gives one.
				int height = lineCount * metrics.lineHeight();
				if (!(lineBreaks[lineCount - 1] == text.length() - 1 && text.charAt(text.length() - 1) == '\n')) {
					height = height + metrics.lineHeight();
				}
				return height;
			}
		}
	}


	// ---------------------------------------------------------------------------------------
	// ----------------                                   breakLines
	// ----------------                                   ----------
	/**
	 * Calculates the line breaks of the current text.
	 *
	 */
	public final void breakLines() {

		int lineStart = 0;
		int index = 0; // index to String
		int lastSpace = 0;

		if (text == null)
			return;
		// Calculate available width for each line
		maxWidth = Layout.INSTANCE.size[0];
		this.lineCount = 0;
		TextMetrics m = TextMetrics.DEFAULT;

		// lastSpace holds the index just after the latest space on the current row, or 0 when none
		// has been seen since the last break.
		while (index < text.length()) {
			if (text.charAt(index) == ' ') // flag for break to next line
				lastSpace = index + 1; // break line after the space character
			if (text.charAt(index) == '\n') { // check for end of line
				addLineBreak(index);
				lineStart = index + 1;
				lastSpace = 0; // clear
			} else if (m.measure(text.substring(lineStart, index + 1)) > maxWidth) {
				// word wrap
				if (lastSpace != 0) { // wordwrap at end of last space encountered
					// The row measured so far is text[lineStart..index]; when it is too wide, the
					// break goes after the last space and scanning resumes at that point, or, with
					// no space, the break goes at the overflowing character's index.
					addLineBreak(lastSpace);
					lineStart = lastSpace;
					index = lastSpace - 1;
				} else { // no spaces found, wrap at character level
					addLineBreak(index);
					lineStart = index;
				}
				lastSpace = 0; // clear
			}
			index++;
		}
	}


	// ---------------------------------------------------------------------------------------
	// ----------------                                   addLineBreak
	// ----------------                                   ------------
	/**
	 * Inserts a line break, keeping the breaks sorted.
	 *
	 * @param breakIndex: index in the text where the line breaks
	 */
	public final void addLineBreak(int breakIndex) {
		// Finds the first break greater than breakIndex, so a break equal to existing ones is placed
		// after them.
		int i = 0;

		// Find index in array where to place this break
		while (i < lineCount)
			if (breakIndex >= lineBreaks[i])
				i++;
			else
				break;

		// Grows while one free slot still remains, so the array is never full after an insert; for
		// example, length 4 with lineCount 3 becomes length 8.
		if ((lineCount + 1) == lineBreaks.length) {
			// Resize array
			int[] newArray = new int[lineBreaks.length + 4];

			System.arraycopy(lineBreaks, 0, newArray, 0, lineCount);
			lineBreaks = newArray;
		}
		// Move all breaks beyond this to the right
		System.arraycopy(lineBreaks, i, lineBreaks, i + 1, lineCount - i);
		// Add this border to array
		lineBreaks[i] = breakIndex;
		lineCount = lineCount + 1;
	}


	// ---------------------------------------------------------------------------------------
	// ----------------                                   setText
	// ----------------                                   -------
	public final void setText(String newText) {
		synchronized(this) {
			// Resets lineCount but not lineBreaks or maxWidth; the old values stay until the next
			// breakLines.
			text = newText;
			lineCount = -1;
		}
	}

}
