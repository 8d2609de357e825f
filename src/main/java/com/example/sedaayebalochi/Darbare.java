/*
 * Shows a raw text resource in a TextView with a bundled font, and lets a SeekBar set its text
 * size. onCreate reads the whole resource through input_text.readTextFile, then registers a
 * listener that applies each progress value as the size and pushes the bar back to 16 when a drag
 * ends lower.
 */
package com.example.sedaayebalochi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Darbare extends Activity {
   String text;
   Typeface typeface;
   SeekBar zoomSeekBar;
   TextView textView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.darbare);
		text = input_text.readTextFile(this, R.raw.darbare);
		typeface = Typeface.createFromAsset(getAssets(), "bnazanin.TTF");
		textView = findViewById(R.id.textView14);
	    zoomSeekBar = findViewById(R.id.zoom2);
		textView.setTypeface(typeface);
		textView.setText(text);
    	
    	zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
    		// Holds the last value from onProgressChanged so onStopTrackingTouch can check it.
    		int progress=0;
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// keep the text size at 16 or more
				if(progress<16)
				{
					progress=16;
					// This fires onProgressChanged again, which resizes the text to 16.
					zoomSeekBar.setProgress(progress);
				}
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int prog, boolean fromUser) {
				progress=prog;
				// Sizes are in scaled pixels, so a progress of 24 gives 24sp.
				textView.setTextSize(progress);
				
			}
		});
	}
	public static class input_text
	  { 
	 public static String readTextFile(Context context,int inputFile) {
	  InputStream stream = context.getResources().openRawResource(inputFile);
	  BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
	  StringBuilder builder = new StringBuilder();
		try {
			while (true) {
				String line = reader.readLine();
				if (line == null) {
					break;
				}
				// Every line gets "\n" appended, so "a\nb" becomes "a\nb\n".
				builder.append(line);
				builder.append("\n");
			}
	      } catch (IOException e) {
	         // The finally block still closes the reader before null is returned.
	         return null;
	      } finally {
	         try {
	            reader.close();
	         } catch (IOException e) {
	         }
	      }
	     return builder.toString();
	 }
	 } 
	 
}
