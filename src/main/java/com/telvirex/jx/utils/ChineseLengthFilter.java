/*
 * Caps input at a weighted length where each character in U+4E00–U+9FA5 counts as two and every
 * other character as one. If the text after an edit would exceed maxLength, the whole inserted
 * chunk is rejected rather than trimmed.
 */
package com.telvirex.jx.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChineseLengthFilter implements InputFilter {
	private int maxLength;
	private Context context;

	private String chineseCharPattern = "[\\u4e00-\\u9fa5]";

	public ChineseLengthFilter(int maxLength, Context context) {
		this.maxLength = maxLength;
		this.context = context;
	}

	private int countChineseChars(String str) {
		int cnt = 0;
		Pattern pat = Pattern.compile(chineseCharPattern);
		Matcher mat = pat.matcher(str);
		while (mat.find()) {
			// The pattern has no groups, so groupCount() is 0 and this loop adds exactly one per
			// match.
			for (int j = 0; j <= mat.groupCount(); j++) {
				cnt++;
			}
		}

		return cnt;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {

		// Leaves out the span being replaced, dstart to dend, so overwritten text is not counted
		// twice.
		String deststr = dest.subSequence(0, dstart).toString()
				+ dest.subSequence(dend, dest.length()).toString();
		int dcnt = deststr.length() + countChineseChars(deststr);

		String sourcestr = source.subSequence(start, end).toString();
		int scnt = sourcestr.length() + countChineseChars(sourcestr);

		// Returning "" discards the insertion and null keeps it unchanged; with maxLength 10 and
		// "abc" (3), "中文" (4) is accepted but "中文字符" (8) makes 11 and is rejected.
		if (dcnt + scnt > maxLength)
			return "";
		else
			return null;
	}
}
