/*
 * Builds drawables: a top-to-bottom gradient with rounded corners, and a pressed/normal state list
 * made from such a gradient.
 */
package com.at.kanban.todo;

import android.graphics.Color;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;

public class moddrawables {
public static GradientDrawable  _gradienttopbottom(BA _ba,int _topcolor,int _bottomcolor,int _cornerradius) throws Exception{
GradientDrawable _gd = new GradientDrawable();
_gd.Initialize("TOP_BOTTOM",new int[] {_topcolor,_bottomcolor});
// The corner radius is given in dip and converted to pixels.
_gd.setCornerRadius(Common.DipToCurrent(_cornerradius));
return _gd;
}
/**
 * The given drawable, and a copy with each colour darkened to three quarters while pressed.
 */
public static StateListDrawable  _createbuttonstate(BA _ba,GradientDrawable _gd,int _cornerradius) throws Exception{
int[] _clrs = _gd.getObject().getColors();
for (int _i = 0; _i < _clrs.length; _i++) {
// Alpha is kept, and each colour channel becomes three quarters of its value in integer
// arithmetic. For example, red 205 gives 615 / 4 = 153.
_clrs[_i] = Common.Colors.ARGB(Color.alpha(_clrs[_i]),Color.red(_clrs[_i]) * 3 / 4,Color.green(_clrs[_i]) * 3 / 4,Color.blue(_clrs[_i]) * 3 / 4);
}
StateListDrawable _sld = new StateListDrawable();
_sld.Initialize();
// Only the first two colours are used, so a gradient with fewer than two colours throws here.
_sld.AddState(android.R.attr.state_pressed,_gradienttopbottom(_ba,_clrs[0],_clrs[1],_cornerradius).getObject());
// State 0 matches any state, so it has to be added after the pressed entry. Added first, it would
// win even while the button is pressed.
_sld.AddState(0,_gd.getObject());
return _sld;
}
}
