/*
 * Draws a TextView's text as space-separated words, packed into lines and spread to fill the
 * content width. onMeasure sets a provisional size and calls layoutLines to fill the lines field,
 * then sizes the height from the line count. onDraw later paints whatever lines the last measure
 * pass stored, placing each word itself instead of using TextView's own layout.
 */
package com.cyrilio.lunar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FlexTextView extends TextView {

	private List<List<String>> lines = new ArrayList<>();

	public FlexTextView(Context context) {
		super(context);
		setTextIsSelectable(false);
	}

	public FlexTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTextIsSelectable(false);
	}

	private float measureWords(List<String> words) {
		TextPaint textPaint = getPaint();
		float measureWidth = 0;
		for (int i = 0; i < words.size(); i++) {
			measureWidth += textPaint.measureText(words.get(i));
		}
		if (words.size() > 0) {
			measureWidth += textPaint.measureText(" ") * (words.size() - 1);
		}
		return measureWidth;
	}

	// Splits the text at spaces into lines of words that fit the content width.
	private List<List<String>> layoutLines() {
		List<List<String>> lines = new ArrayList<>();

		TextPaint textPaint = getPaint();
		String text = getText().toString();
		// split drops trailing empty strings, so text made only of spaces yields no words and no
		// lines, while doubled inner spaces yield empty words.
		String[] words = text.split(" ");
		float normalSpaceWidth = textPaint.measureText("  ");

		List<String> currentWords = new ArrayList<>();
		// onMeasure records this pass's width with setMeasuredDimension before calling this.
		int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

		for (int i = 0; i < words.length; i++) {
			String word = words[i];
			float measureWidth = measureWords(currentWords);
			// The test adds a two-space gap, and a word wider than the content still gets its own
			// line and is never split. Example: with width 100, words of 30 and space widths 5 and
			// 10, the third word tests 65 + 10 + 30 = 105 ≥ 100, so each line holds two words.
			if (currentWords.size() > 0 && (measureWidth + normalSpaceWidth + textPaint.measureText(word) >= width)) {
				lines.add(currentWords);
				currentWords = new ArrayList<>();
			}
			currentWords.add(word);
			if (i == words.length - 1) {
				lines.add(currentWords);
			}
		}

		return lines;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		TextPaint textPaint = getPaint();
		textPaint.setColor(getCurrentTextColor());
		textPaint.drawableState = getDrawableState();

		int measuredWidth = getMeasuredWidth();
		Paint.FontMetrics metrics = textPaint.getFontMetrics();

		// (bottom - descent) + (ascent - top) is the room the font keeps beyond its ascent and
		// descent; subtracting it from the text size gives the first baseline.
		float fontHeight = metrics.bottom - metrics.descent + metrics.ascent - metrics.top;
		float baseY = getTextSize() - fontHeight;
		float spaceWidth = textPaint.measureText("  ");
		int width = measuredWidth - getPaddingLeft() - getPaddingRight();

		for (int i = 0; i < lines.size(); i++) {
			float y = baseY + (getLineHeight() * i);

			List<String> words = lines.get(i);
			float wordsWidth = 0;
			for (int j = 0; j < words.size(); j++) {
				wordsWidth += textPaint.measureText(words.get(j));
			}
			float step = spaceWidth;

			// Justify full lines; the last line only when it is at least 70% full.
			if (words.size() > 1) {

				if (i == lines.size() - 1) {
					if (wordsWidth >= 0.7f * width) {
						step = (width - wordsWidth) / (words.size() - 1);
					}
				} else {
					// Spreads the leftover width over the gaps so that the last word ends at the
					// right edge. Example: width 100 with words of 30 and 30 gives step 40,
					// putting the second word at x = 30 + 40 = 70.
					step = (width - wordsWidth) / (words.size() - 1);
				}

			}

			String tempText = "";
			for (int j = 0; j < words.size(); j++) {

				float x;

				if (j == 0) {
					x = getPaddingLeft();
				} else {
					// Earlier words are measured joined without spaces, so every gap is exactly
					// step; lines that are not justified use the two-space width as step.
					x = getPaddingLeft() + textPaint.measureText(tempText) + (j * step);
				}

				float y1 = y + getPaddingTop() + (getLineSpacingExtra() * i);
				canvas.drawText(words.get(j), x, y1, textPaint);

				tempText += words.get(j);

			}

		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int sourceWidth = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int sourceHeight = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		// Used only when the width is UNSPECIFIED; this is the current laid-out width, which is 0
		// before the first layout.
		int width = getWidth();

		if (widthMode != MeasureSpec.EXACTLY) {
			if (widthMode == MeasureSpec.UNSPECIFIED) {
				sourceWidth = width;
			}
		}

		// layoutLines reads the measured width, so record this pass's width first.
		setMeasuredDimension(sourceWidth, sourceHeight);
		lines = layoutLines();

		int lineCount = lines.size();
		// Example: 3 lines with line height 20, extra spacing 4 and no padding give 20*3 + 2*4 =
		// 68.
		int height = getLineHeight() * lineCount + (int) ((lineCount - 1) * getLineSpacingExtra()) + getPaddingTop() + getPaddingBottom();

		// Without this, zero lines would give a negative spacing term, leaving the padding minus
		// one extra spacing.
		if (lineCount == 0) {
			height = 0;
		}

		if (heightMode != MeasureSpec.EXACTLY) {
			if (heightMode == MeasureSpec.AT_MOST) {
				sourceHeight = Math.min(sourceHeight, height);
			} else {
				sourceHeight = height;
			}
		}

		setMeasuredDimension(sourceWidth, sourceHeight);
	}

}
