/*
 * Shows either the help page or the about page as HTML in a WebView built in code, picked by the
 * intent's "type" extra. readRawResource opens a raw resource, readStream gathers its lines into
 * one string, and then the stream is closed. onCreate passes that text to the WebView with a base
 * URL under android_res/raw, so relative links in the page resolve to other raw resources.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class HelpAbout extends Activity {

	public static String readRawResource(Resources res, int resData) {
		InputStream inputStream = res.openRawResource(resData);
		String text = readStream(inputStream);
		try {
			inputStream.close();
		} catch (IOException e) {
			AppGlobals.logMessage("Error occured " + e.toString());
		}

		return text;
	}

	private static String readStream(InputStream inputStream) /* No I18N */{
		String text;
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				inputStream));
		StringBuilder sb = new StringBuilder();
		try {
			while ((text = reader.readLine()) != null) {
				// readLine strips line endings, so a newline is added back after each line; on a
				// read error the text read so far is returned.
				sb.append(text + "\n"); /* No I18N */
			}
		} catch (IOException e) {
		}

		return sb.toString(); /* No I18N */
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Bundle b = getIntent().getExtras();

		WebView wv = new WebView(this);
		String htmlSourceString;
		String baseDir = "file:///android_res/raw/";

		// The intent must carry a "type" extra; any value other than "about" shows help.
		if (b.getString("type").compareTo("about") == 0) {
			htmlSourceString = readRawResource(this.getResources(),
					R.raw.about);
		} else {
			htmlSourceString = readRawResource(this.getResources(), R.raw.help);
		}
		wv.loadDataWithBaseURL(baseDir, htmlSourceString, "text/html", "utf-8",
				null);

		setContentView(wv);
		super.onCreate(savedInstanceState);
	}

}
