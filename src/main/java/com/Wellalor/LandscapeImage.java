/*
 * Shows full screen the limb diagram whose drawable id another screen left in the shared static
 * CommonStringandFunction.resId, and lays four yellow 15sp captions in a row over the bottom
 * strip. SetImage decodes that same resource only to read its width, and the width picks the
 * caption set. Above 1000 px it uses the upper limb names with one table of fixed pixel widths and
 * left margins; otherwise it uses the lower limb names with another table. Any tap on the image
 * finishes the activity.
 */
package com.Wellalor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.TorveRia.CommonStringandFunction;

public class LandscapeImage extends  Activity implements View.OnClickListener
{
	private ImageView ImgDiagram = null ;

	private RelativeLayout RelBottomText = null ;
	public void onCreate(Bundle savedInstanceState){

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lanscape);

		Set_Layout();
	}
	/**
	 * Must run after setContentView, because the views are looked up in the inflated layout; the
	 * background is set from resId before SetImage decodes the same id, so picture and captions
	 * always match.
	 */
	private void Set_Layout()
	{
		ImgDiagram =(ImageView)findViewById(R.id.TeldeDor);
		RelBottomText = (RelativeLayout)findViewById(R.id.ImageText);
		ImgDiagram.setOnClickListener(this);

		ImgDiagram.setBackgroundResource(CommonStringandFunction.resId);
		SetImage();
	}

	private void SetImage()
	{
		TextView[] BottomText = new TextView[4];
		// Clearing the container first means a repeat call replaces the four captions instead of
		// adding four more.
		RelBottomText.removeAllViews();

		String[] BottomName = {"Shoulder","Upper Arm","Forearm","Hand"};
		String[] BottomName2 = {"Pelvis","Thigh","Lower leg","Foot"};
		// The bitmap is decoded only so its width can be read and compared with the 1000 px
		// threshold below.
		Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), CommonStringandFunction.resId);

		// Wide images are the upper limb diagrams, narrower ones the lower limb
		if(mBitmap.getWidth()>1000){

			for(int i=0; i < BottomText.length; i++)
			{
				BottomText[i] = new TextView(this);
				BottomText[i].setTextSize(15.0f);
				BottomText[i].setText(BottomName[i]);
				BottomText[i].setBackgroundColor(Color.TRANSPARENT);
				BottomText[i].setTextColor(Color.YELLOW);
				
				BottomText[i].setGravity(97);
				// Each caption is placed by a fixed width and a left margin, all 20 px tall:
				// Shoulder spans x 1 to 626, Upper Arm 626 to 891, Forearm 889 to 1191, Hand 1191
				// to 1464.
				RelativeLayout.LayoutParams layout = null ;
				if(i==0)
				{
					layout = new  RelativeLayout.LayoutParams(625,20);
					layout.setMargins(1, 0, 0, 0);
				}
				else if(i==1)
				{
					layout = new RelativeLayout.LayoutParams(265,20);
					layout.setMargins(626, 0, 0, 0);
				}
				else if(i==2)
				{
					layout = new RelativeLayout.LayoutParams(302,20);
					layout.setMargins(889, 0, 0, 0);
				}
				else if(i==3)
				{
					layout = new RelativeLayout.LayoutParams(273,20);
					layout.setMargins(1191, 0, 0, 0);
				}
				// layout is always assigned before this call, because i only takes the values 0 to
				// 3 and each has a branch.
				RelBottomText.addView(BottomText[i], layout);
			}
		}else{
			// Lower limb spans, traced from the margins and widths: Pelvis 1 to 294, Thigh 293 to
			// 427, Lower leg 427 to 667, Foot 667 to 875.
			for(int i=0; i < BottomText.length; i++)
			{
				BottomText[i] = new TextView(this);
				BottomText[i].setTextSize(15.0f);
				BottomText[i].setText(BottomName2[i]);
				BottomText[i].setBackgroundColor(Color.TRANSPARENT);
				BottomText[i].setTextColor(Color.YELLOW);
	
				BottomText[i].setGravity(97);
				if(i==0)
				{
					RelativeLayout.LayoutParams layout = new  RelativeLayout.LayoutParams(293,20);
					layout.setMargins(1, 0, 0, 0);
					RelBottomText.addView(BottomText[i], layout);
				}else if(i==1)
				{
					RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(134,20);
					layout.setMargins(293, 0, 0, 0);
					RelBottomText.addView(BottomText[i], layout);
					
					
				}else if(i==2)
				{
					RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(240,20);
					layout.setMargins(427, 0, 0, 0);
					RelBottomText.addView(BottomText[i], layout);
					
				}else if(i==3)
				{
					RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(208,20);
					layout.setMargins(667, 0, 0, 0);
					RelBottomText.addView(BottomText[i], layout);
					
				}
			}
		}
	}
	/**
	 * Only ImgDiagram uses this listener, so a tap anywhere on the diagram closes this screen and
	 * shows the previous one.
	 */
	public void onClick(View v) {

		finish();
	}

}
