/*
 * Builds the full set of calendar item styles from the theme's calendar style, plus a Paint for
 * range fills. The style resource is found through NotificationCompat$Action$Extender.$values. Its
 * seven item style ids are each turned into a CalendarItemStyle, and the range fill color is read
 * into the Paint. All reads finish before the TypedArray is recycled.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarStyle {
   public final CalendarItemStyle dayStyle;
   final CalendarItemStyle dayInvalidStyle;
   final CalendarItemStyle daySelectedStyle;
   final CalendarItemStyle dayTodayStyle;
   public final CalendarItemStyle yearStyle;
   final CalendarItemStyle yearSelectedStyle;
   final CalendarItemStyle yearTodayStyle;
   /**
    * Takes only the default color of the range fill list, so state-specific range colors are not
    * used.
    */
   public final Paint paint;

   public CalendarStyle(Context context) {
      // The int returned by NotificationCompat$Action$Extender.$values is used as the style
      // resource whose MaterialCalendar attributes are read.
      TypedArray attributes = context.obtainStyledAttributes(NotificationCompat$Action$Extender.$values(context, getConversationId.Instrument.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()), getConversationId.invoke.MaterialCalendar);
      // A missing attribute yields id 0, which create rejects with IllegalArgumentException, so
      // all seven item styles must be defined.
      this.dayStyle = CalendarItemStyle.create(context, attributes.getResourceId(getConversationId.invoke.MaterialCalendar_dayStyle, 0));
      this.dayInvalidStyle = CalendarItemStyle.create(context, attributes.getResourceId(getConversationId.invoke.MaterialCalendar_dayInvalidStyle, 0));
      this.daySelectedStyle = CalendarItemStyle.create(context, attributes.getResourceId(getConversationId.invoke.MaterialCalendar_daySelectedStyle, 0));
      this.dayTodayStyle = CalendarItemStyle.create(context, attributes.getResourceId(getConversationId.invoke.MaterialCalendar_dayTodayStyle, 0));
      // Read before recycle, then applied to the Paint below.
      ColorStateList rangeFillColor = getCancelLabel.Instrument(context, attributes, getConversationId.invoke.MaterialCalendar_rangeFillColor);
      this.yearStyle = CalendarItemStyle.create(context, attributes.getResourceId(getConversationId.invoke.MaterialCalendar_yearStyle, 0));
      this.yearSelectedStyle = CalendarItemStyle.create(context, attributes.getResourceId(getConversationId.invoke.MaterialCalendar_yearSelectedStyle, 0));
      this.yearTodayStyle = CalendarItemStyle.create(context, attributes.getResourceId(getConversationId.invoke.MaterialCalendar_yearTodayStyle, 0));
      Paint rangePaint = new Paint();
      this.paint = rangePaint;
      rangePaint.setColor(rangeFillColor.getDefaultColor());
      // Recycled only after the last attribute read.
      attributes.recycle();
   }
}
