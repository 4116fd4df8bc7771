/*
 * Home screen: onCreate first makes sure the bundled NWDatabase exists, then wires four section
 * buttons, a splash image and a hidden about-us web view. Tapping the image or the web view flips
 * FlagBackgroundorAboutus and swaps the splash picture for the about picture plus aboutus.html, or
 * back again. Each section button opens its activity and finishes this one. applyRotation builds a
 * one-second 3D turn whose end listener posts a SwapViews, and constructing that SwapViews repeats
 * the same swap only while rotate is set.
 */
package com.Wellalor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.TorveRia.Rotate3dAnimation;
import com.Database.NWDatabase;
import com.CydeRio.CydeRioMain;
import com.JalleTra.JalleTraList;
import com.BriviDex.MusclesMain;
import com.ZalriRex.ZalriRexMain;

import java.io.IOException;

public class WellalorMain extends Activity implements View.OnClickListener
{

	private ImageView background = null;
	private WebView aboutus = null;
	/**
	 * Set true by every toggle tap and cleared by the SwapViews constructor; it gates that
	 * constructor's swap.
	 */
	private boolean rotate = false;
	/**
	 * True while the about-us picture and page are shown, false while the splash is shown; it
	 * starts false.
	 */
	private boolean FlagBackgroundorAboutus = false;
	private Button ButChart = null;
	private Button ButDiagram = null;
	private Button ButMusles = null;
	private Button ButSensory = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		NWDatabase NWDatabaseDB = new NWDatabase(this);

		try
		{
			// The database must exist before any section screen queries it; an IOException is only
			// printed, and the home screen still opens.
			NWDatabaseDB.createDatabaseIfNotExists(this);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		Set_Layout();

	}

	//Define Layout 
	private void Set_Layout()
	{
		background = (ImageView) findViewById(R.id.BackGround);
		aboutus = (WebView) findViewById(R.id.aboutus);
		ButChart = (Button) findViewById(R.id.ButChart);
		ButDiagram = (Button) findViewById(R.id.ButDiagram);
		ButMusles = (Button) findViewById(R.id.ButMuscles);
		ButSensory = (Button) findViewById(R.id.butSensory);
		
		ButChart.setOnClickListener(this);
		ButDiagram.setOnClickListener(this);
		ButMusles.setOnClickListener(this);
		ButSensory.setOnClickListener(this);
		
		background.setOnClickListener(this);
		aboutus.setOnClickListener(this);
		// A view keeps one click listener, so this replaces the one set above. It hands taps on
		// aboutus to this activity's onClick, which brings the splash back.
		aboutus.setOnClickListener(new View.OnClickListener() {
      
			public void onClick(View v) {
				WellalorMain.this.onClick(v);

			}
		});
		// Hidden at start so the splash shows first; the first toggle tap makes it visible.
		aboutus.setVisibility(View.INVISIBLE);
		aboutus.setClickable(true);
		aboutus.setFocusable(true);
		// Returning false leaves the touch unconsumed, so the web view still handles it and the
		// click listener can still fire.
		aboutus.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});



	}
	public void onClick(View v)
	{
		// Trace from the start, with the flag false: the first tap sets it true and shows the
		// about picture and aboutus.html; the second sets it false and restores the splash and the
		// blank page.
		if (v.getId() == R.id.BackGround || v.getId() == R.id.aboutus)
		{
			rotate = true;
			
			// The page is blanked and hidden before the flag flips, so each branch below begins
			// from the same cleared web view.
			aboutus.loadUrl("file:///android_asset/aboutusblank.html");
			aboutus.setVisibility(View.INVISIBLE);
			
			if (FlagBackgroundorAboutus == true)
			{
				FlagBackgroundorAboutus = false;
			}
			else
			{
				FlagBackgroundorAboutus = true;
			}

			if (FlagBackgroundorAboutus == true)
			{
				background.setVisibility(View.GONE);
				background.setVisibility(View.VISIBLE);

				aboutus.setVisibility(View.VISIBLE);
				background.setBackgroundResource(R.drawable.aboutus);
			
				aboutus.loadUrl("file:///android_asset/aboutus.html");

			}

			else
			{
				background.setVisibility(View.GONE);	
				background.setVisibility(View.VISIBLE);

				background.setBackgroundResource(R.drawable.splash);
				
				aboutus.setVisibility(View.INVISIBLE);
				aboutus.loadUrl("file:///android_asset/aboutusblank.html");
			}
		}	
		// This chain is separate from the toggle above; each button opens its section and finishes
		// this activity, so Back from the section does not return here.
		if(v.getId() == R.id.ButChart){
			Intent intent = new Intent(this, CydeRioMain.class);
			startActivity(intent);
			finish();
		}else if(v.getId() == R.id.ButDiagram){
			Intent intent = new Intent(this, JalleTraList.class);
			startActivity(intent);
			finish();
		}else if(v.getId() == R.id.butSensory){
			Intent intent = new Intent(this, ZalriRexMain.class);
			startActivity(intent);
			finish();
		}else if(v.getId() == R.id.ButMuscles){
			Intent intent = new Intent(this, MusclesMain.class);
			startActivity(intent);
			finish();
		}
	}
	/**
	 * The turn pivots on the view's centre, runs for 1000 ms with an accelerating interpolator,
	 * and keeps its final angle because fill-after is set.
	 */
	private void applyRotation(int position, float start, float end, ImageView button) {
		// Find the center of the view
		final float centerX = button.getWidth() / 2.0f;
		final float centerY = button.getHeight() / 2.0f;

		// Create a new 3D rotation with the supplied parameter
		// The animation listener is used to trigger the view swap
		final Rotate3dAnimation rotation =
			new Rotate3dAnimation(start, end, centerX, centerY, 0.0f, true);
		rotation.setDuration(1000);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new DisplayNextView(position, button));

		button.startAnimation(rotation);
	}

	/**
	 * Carries the view from applyRotation so that, when the animation ends, the swap can be queued
	 * on that view's thread.
	 */
	private final class DisplayNextView implements Animation.AnimationListener {
		private final int mPosition;
		private ImageView button;

		private DisplayNextView(int position, ImageView button) {
			mPosition = position;
			this.button = button;
		}

		public void onAnimationStart(Animation animation) {
		}

		/**
		 * The swap happens while the SwapViews is being constructed here, before post queues it.
		 */
		public void onAnimationEnd(Animation animation) {
			button.post(new SwapViews(mPosition, button));
		}

		public void onAnimationRepeat(Animation animation) {
		}
	}

	/**
	 * Swaps the background and about-us views when constructed; run() does nothing.
	 */
	private final class SwapViews implements Runnable {
		private final int mPosition;
		private ImageView button;

		public SwapViews(int position, ImageView button) {
			mPosition = position;
			this.button = button;
			// Acts only after a toggle tap has set rotate, then clears it, so a later animation
			// end changes nothing until the next tap.
			if (rotate == true)
			{
				if (FlagBackgroundorAboutus == true)
				{
						background.setVisibility(View.GONE);
						background.setVisibility(View.VISIBLE);
						aboutus.setVisibility(View.VISIBLE);
						background.setBackgroundResource(R.drawable.aboutus);
						aboutus.loadUrl("file:///android_asset/aboutus.html");

					}
				else
				{
					
					background.setVisibility(View.GONE);
					background.setVisibility(View.VISIBLE);
					background.setBackgroundResource(R.drawable.splash);
					
					aboutus.setVisibility(View.INVISIBLE);
					aboutus.loadUrl("file:///android_asset/aboutusblank.html");
				}
				rotate = false;

			}
		}

		public void run() {
			
		}
	}
}
