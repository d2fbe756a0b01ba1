/*
 * Scales all views of one layout together through two LayoutBuilder calls, without positioning any
 * single view.
 */
package com.at.kanban.todo.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_colorpicker {

	public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// The 0.3 rate is set first, then scaleAll receives the whole view map.
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(views);
	}
}
