/*
 * Builds an action bar inside a panel the caller supplies. _initialize puts a title label over the
 * top half and a subtitle label over the bottom half. Each _addbutton call then adds a square
 * button, as wide as the bar is high, either at the left edge or packed leftward from the right
 * edge. Clicks reach the caller as named events raised through ba, so _initialize must run before
 * any button is added. Positions use the panel's width as it is at each call, so the panel should
 * have its final size first.
 */
package com.at.kanban.todo;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * An action bar drawn on a panel: title, subtitle and square buttons of bar height.
 */
public class clsactionbar {
private BA ba;
private PanelWrapper _pnl = null;
private int _height = 0;
/**
 * This is the total width taken by right-side buttons so far. Each one adds a bar height, so the
 * next right button lands further left.
 */
private int _rightwidth = 0;
public LabelWrapper _title = null;
public LabelWrapper _subtitle = null;
public String  _initialize(BA _ba,PanelWrapper _panel,boolean _showtitle,boolean _showsubtitle,int _barheight,Object _callback) throws Exception{
ba = _ba;
_pnl = _panel;
_height = _barheight;
_title = new LabelWrapper();
_title.Initialize(ba,"");
_title.setVisible(_showtitle);
// Both labels span the whole panel width. With an odd bar height such as 45, integer division
// gives each label 22 pixels.
_pnl.AddView(_title.getObject(),0,0,_pnl.getWidth(),_height / 2);
_subtitle = new LabelWrapper();
_subtitle.Initialize(ba,"");
_subtitle.setVisible(_showsubtitle);
_pnl.AddView(_subtitle.getObject(),0,_height / 2,_pnl.getWidth(),_height / 2);
return "";
}
public String  _setbackground(Drawable _background) throws Exception{
_pnl.setBackground(_background);
return "";
}
public PanelWrapper  _aspanel() throws Exception{
return _pnl;
}
/**
 * Position 1 puts the button at the left edge, -1 next to the right edge or to the last right
 * button. A click raises _clickevent and a long click _longclickevent through ba, as the views' own
 * events are, with this bar and the button.
 */
public String  _addbutton(Bitmap _bmp,String _text,byte _padding,short _position,final String _clickevent,final String _longclickevent) throws Exception{
final ButtonWrapper _btn = new ButtonWrapper();
_btn.Initialize(ba,"");
_btn.setText(_text);
// The padding is given in dip and converted to pixels. It insets the bitmap inside the button's
// background.
_btn.setBackground(new InsetDrawable(new BitmapDrawable(ba.context.getResources(),_bmp),Common.DipToCurrent(_padding)));
int _left = 0;
// Any position other than 1 goes to the right, not just -1. Example: with a panel 480 wide and a
// bar 60 high, the first right button gets left 420 and the second 360. Left buttons always get
// left 0 and leave _rightwidth unchanged, so a second left button sits on top of the first.
if (_position != 1) { 
_rightwidth = _rightwidth + _height;
_left = _pnl.getWidth() - _rightwidth;
 };
_pnl.AddView(_btn.getObject(),_left,0,_height,_height);
final ConcreteViewWrapper _v = new ConcreteViewWrapper();
// _v wraps the same button, and the event handler receives it as its second argument.
_v.setObject(_btn.getObject());
_btn.getObject().setOnClickListener(view -> ba.raiseEvent(view,_clickevent,this,_v));
_btn.getObject().setOnLongClickListener(view -> {
ba.raiseEvent(view,_longclickevent,this,_v);
// Returning true consumes the long click, so no ordinary click follows it.
return true;
});
return "";
}
}
