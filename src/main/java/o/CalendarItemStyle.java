/*
 * Reads one calendar item style resource into insets, fill, text and stroke colors, a stroke width
 * and a setBigContentTitle shape, then paints a TextView with them. Instances come only from
 * create, which rejects a zero resource id and negative insets before the private constructor
 * stores the values. setTextStyle builds two shape drawables from the same shape, wraps the filled
 * one in a ripple tinted from the text color, and insets the result by the stored insets. The top
 * and bottom insets are also exposed as plain pixel values.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;

public final class CalendarItemStyle {
   /**
    * Every side is at least 0, as checked in the constructor; the same pixel values pad the
    * InsetDrawable in setTextStyle and are returned by the inset getters.
    */
   private final Rect insets;
   private final ColorStateList fillColor;
   private final setBigContentTitle shapeAppearanceModel;
   private final int strokeWidth;
   private final ColorStateList strokeColor;
   private final ColorStateList textColor;

   private CalendarItemStyle(ColorStateList fillColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth, setBigContentTitle shapeAppearanceModel, Rect insets) {
      // A negative side throws IllegalArgumentException, so a style whose android:insetLeft
      // resolves to a negative value fails inside create.
      Preconditions.checkArgumentNonnegative(insets.left);
      Preconditions.checkArgumentNonnegative(insets.top);
      Preconditions.checkArgumentNonnegative(insets.right);
      Preconditions.checkArgumentNonnegative(insets.bottom);
      this.insets = insets;
      this.textColor = textColor;
      this.fillColor = fillColor;
      this.strokeColor = strokeColor;
      this.strokeWidth = strokeWidth;
      this.shapeAppearanceModel = shapeAppearanceModel;
   }

   static CalendarItemStyle create(Context context, int styleResId) {
      boolean validStyle = true;
      // A resource id of 0 means no style was given; checkArgument then throws
      // IllegalArgumentException with the message below.
      if (styleResId == 0) {
         validStyle = false;
      }

      Preconditions.checkArgument(validStyle, "Cannot create a CalendarItemStyle with a styleResId of 0");
      TypedArray attributes = context.obtainStyledAttributes(styleResId, getConversationId.invoke.MaterialCalendarItem);
      // An absent inset attribute counts as 0 pixels; getDimensionPixelOffset truncates the
      // dimension to whole pixels.
      int insetLeft = attributes.getDimensionPixelOffset(getConversationId.invoke.MaterialCalendarItem_android_insetLeft, 0);
      int insetTop = attributes.getDimensionPixelOffset(getConversationId.invoke.MaterialCalendarItem_android_insetTop, 0);
      int insetRight = attributes.getDimensionPixelOffset(getConversationId.invoke.MaterialCalendarItem_android_insetRight, 0);
      int insetBottom = attributes.getDimensionPixelOffset(getConversationId.invoke.MaterialCalendarItem_android_insetBottom, 0);
      Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
      ColorStateList fillColor = getCancelLabel.Instrument(context, attributes, getConversationId.invoke.MaterialCalendarItem_itemFillColor);
      ColorStateList textColor = getCancelLabel.Instrument(context, attributes, getConversationId.invoke.MaterialCalendarItem_itemTextColor);
      ColorStateList strokeColor = getCancelLabel.Instrument(context, attributes, getConversationId.invoke.MaterialCalendarItem_itemStrokeColor);
      // getDimensionPixelSize rounds, and any nonzero dimension gives at least 1 pixel; an absent
      // width gives 0.
      int strokeWidth = attributes.getDimensionPixelSize(getConversationId.invoke.MaterialCalendarItem_itemStrokeWidth, 0);
      // Both ids fall back to 0 when absent and are passed as given to the shape builder.
      int shapeAppearanceResId = attributes.getResourceId(getConversationId.invoke.MaterialCalendarItem_itemShapeAppearance, 0);
      int shapeAppearanceOverlayResId = attributes.getResourceId(getConversationId.invoke.MaterialCalendarItem_itemShapeAppearanceOverlay, 0);
      setBigContentTitle shapeAppearanceModel = setBigContentTitle.InstrumentAction(context, shapeAppearanceResId, shapeAppearanceOverlayResId).InstrumentAction();
      // Every attribute is read before this line, because a TypedArray must not be used after
      // recycle.
      attributes.recycle();
      return new CalendarItemStyle(fillColor, textColor, strokeColor, strokeWidth, shapeAppearanceModel, insets);
   }

   void setTextStyle(TextView textView) {
      // The background gets the fill and stroke below, while the mask gets only the shape, so both
      // share one outline.
      NotificationCompat$BadgeIconType background = new NotificationCompat$BadgeIconType();
      NotificationCompat$BadgeIconType mask = new NotificationCompat$BadgeIconType();
      background.setShapeAppearanceModel(this.shapeAppearanceModel);
      mask.setShapeAppearanceModel(this.shapeAppearanceModel);
      background.HaptikSDK$a(this.fillColor);
      background.$values(this.strokeWidth, this.strokeColor);
      textView.setTextColor(this.textColor);
      // withAlpha(30) sets alpha 30 of 255, about 12% opacity, in every state of the text color
      // list.
      RippleDrawable ripple = new RippleDrawable(this.textColor.withAlpha(30), background, mask);
      // The background is drawn inside the view bounds, moved in by the style's insets on each
      // side.
      ViewCompat.setBackground(textView, new InsetDrawable(ripple, this.insets.left, this.insets.top, this.insets.right, this.insets.bottom));
   }

   /**
    * Top inset in pixels, as read in create.
    */
   public int getTopInset() {
      return this.insets.top;
   }

   public int getBottomInset() {
      return this.insets.bottom;
   }
}
