/*
 * Implements a vertical seek bar: a panel holds a fill image, a thumb image and, on top, a
 * transparent cover panel that takes touches. initialize must run first. It sets up the BA, stores
 * the track size, max value and event target, lays out the three child views and styles the track
 * and fill with gradients. A touch on the cover turns its Y position into a value. updateValue,
 * also reached through setValue, then grows the fill up from the bottom, moves the thumb and
 * raises eventName_ValueChanged on the target.
 */
package com.ixdatia.wetv;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;

import java.lang.reflect.Method;
import java.util.HashMap;

public class vseekbar extends B4AClass {

	/**
	 * Shared by all instances; the first instance to initialize loads it by reflection, and later
	 * instances reuse the cached table.
	 */
	private static HashMap<String, Method> htSubs;

	public Common common = null;
	public GradientDrawable trackBackground = null;
	public GradientDrawable fillGradient = null;
	public GradientDrawable spareGradient = null;
	public ImageViewWrapper fillView = null;
	public ImageViewWrapper thumbView = null;
	public int value = 0;
	public int trackLength = 0;
	public int trackWidth = 0;
	public int maxValue = 0;
	public int thumbSize = 0;
	public Object eventTarget = null;
	public PanelWrapper panel = null;
	public PanelWrapper coverPanel = null;
	public String eventName = "";
	public main mainModule = null;
	public channel channelModule = null;
	public player playerModule = null;
	public installplugin installModule = null;
	public help helpModule = null;
	public bootreceiver bootReceiverModule = null;

	/**
	 * The BA is built once per instance, but _class_globals runs on every call, so a second
	 * initialize replaces all views and drawables with fresh ones.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "vseekbar");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		_class_globals();
	}

	/**
	 * Wraps the outer panel so a caller can add the whole control to its own layout.
	 */
	public ConcreteViewWrapper getPanelView() throws Exception {  
		return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) panel.getObject());
	}

	public static void initializeProcessGlobals() {
		main.initializeProcessGlobals();
	}

	public String _class_globals() throws Exception {
		trackBackground = new GradientDrawable();
		fillGradient = new GradientDrawable();
		spareGradient = new GradientDrawable();
		fillView = new ImageViewWrapper();
		thumbView = new ImageViewWrapper();
		value = 0;
		trackLength = 0;
		trackWidth = 0;
		maxValue = 0;
		thumbSize = 0;
		eventTarget = new Object();
		panel = new PanelWrapper();
		coverPanel = new PanelWrapper();
		eventName = "";
		return "";
	}

	/**
	 * Action is ignored, so every touch action sets the value. Example: trackLength 200, maxValue
	 * 100, Y 50 gives (1 - 0.25) * 100 = 75. A Y above or below the track is clamped to
	 * 0..maxValue. Returning true consumes the touch.
	 */
	public boolean _cover_touch(int Action,float X,float Y) throws Exception {
		int pos = 0;
		// The bottom of the track is 0, the top is maxValue
		pos = (int) ((1- Y  / (double) trackLength) * maxValue);
		value = (int) Common.Max(Common.Min(pos, maxValue), 0);
		updateValue(value, true);
		return true;
	}

	/**
	 * Enabled and visible always change together on all four views.
	 */
	public String setControlsActive(boolean active) throws Exception {
		if (active == false) {
			fillView.setEnabled(common.False);
			fillView.setVisible(common.False);
			thumbView.setVisible(common.False);
			thumbView.setEnabled(common.False);
			panel.setEnabled(common.False);
			panel.setVisible(common.False);
			coverPanel.setVisible(common.False);
			coverPanel.setEnabled(common.False);
		} else {
			fillView.setEnabled(common.True);
			fillView.setVisible(common.True);
			thumbView.setVisible(common.True);
			thumbView.setEnabled(common.True);
			panel.setEnabled(common.True);
			panel.setVisible(common.True);
			coverPanel.setVisible(common.True);
			coverPanel.setEnabled(common.True);
		}
		return "";
	}

	public int getValue() throws Exception {
		return  value;
	}

	public String initialize(BA ba,Object target,String eventname,int width,int length,String thumbfile,int max) throws Exception {
		innerInitialize(ba);
		eventTarget = target;
		eventName = eventname;
		trackLength = length;
		trackWidth = width;
		maxValue = max;
		thumbSize = common.DipToCurrent(20);
		panel.Initialize(this.ba,"");
		fillView.Initialize(this.ba,"");
		panel.AddView((android.view.View)(fillView.getObject()),0,0,trackWidth,trackLength);
		thumbView.Initialize(this.ba,"");
		// The thumb starts centred, while the fill starts covering the full track until the first
		// updateValue.
		panel.AddView((android.view.View)(thumbView.getObject()),0,(int) (trackLength / 2.00 - thumbSize / 2.00),trackWidth,thumbSize);
		// Added last so it sits on top and catches touches. The "cover" prefix routes them to
		// _cover_touch.
		coverPanel.Initialize(this.ba,"cover");
		panel.AddView((android.view.View)(coverPanel.getObject()),0,0,trackWidth,trackLength);
		trackBackground.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),new int[] {common.Colors.DKGRAY,common.Colors.DKGRAY,common.Colors.DKGRAY});
		trackBackground.setCornerRadius(common.DipToCurrent(8));
		panel.setBackground((android.graphics.drawable.Drawable)(trackBackground.getObject()));
		fillGradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[] {common.Colors.RGB((int) (51),(int) (152),(int) (204)),common.Colors.RGB((int) (33),(int) (107),(int) (145)),common.Colors.RGB((int) (20),(int) (60),(int) (80))});
		fillGradient.setCornerRadius(common.DipToCurrent(8));
		fillView.setBackground((android.graphics.drawable.Drawable)(fillGradient.getObject()));
		thumbView.setBitmap(common.LoadBitmap(common.File.getDirAssets(),thumbfile).getObject());
		thumbView.setGravity(common.Gravity.FILL);
		return "";
	}

	public String setThumbSize(int pixels) throws Exception {
		thumbSize = pixels;
		thumbView.setHeight(thumbSize);
		// Uses the same clamp as updateValue, so a resized thumb stays inside the track.
		thumbView.setTop((int) (common.Max(common.Min(fillView.getTop() - thumbSize / 2.00, trackLength - thumbSize),0)));
		return "";
	}

	/**
	 * Nothing is redrawn here; the new maximum applies at the next touch or updateValue.
	 */
	public String setMaxValue(int max) throws Exception {
		maxValue = max;
		return "";
	}

	public String updateValue(int val,boolean user) throws Exception {
		// Example: val 30, maxValue 100, trackLength 200 gives height 60 and top 140. Any val
		// above maxValue fills the whole track.
		fillView.setHeight((int) common.Max(common.Min((val * trackLength / (double) maxValue), trackLength),0));
		fillView.setTop(trackLength - fillView.getHeight());
		// Centres the thumb on the fill's top edge, clamped to the track. With thumbSize 20 and
		// val 0, the fill top is 200, so the thumb top is min(190, 180) = 180.
		thumbView.setTop((int) (common.Max(common.Min(fillView.getTop() - thumbSize / 2.00, trackLength - thumbSize),0)));
		panel.Invalidate();
		// Raised only if the target defines the sub. user is true from a touch and false from
		// setValue.
		if (common.SubExists(ba,eventTarget,eventName + "_ValueChanged")) {
			common.CallSub3(ba,eventTarget,eventName + "_ValueChanged",val,user);
		}
		return "";
	}

	/**
	 * val is stored without clamping; only the drawing in updateValue clamps it.
	 */
	public String setValue(int val) throws Exception {
		value = val;
		updateValue(value, false);
		return "";
	}
}
