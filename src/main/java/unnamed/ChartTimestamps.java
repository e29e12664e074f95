/*
 * Builds and draws time-axis labels for a chart whose points are timestamps in seconds. For each
 * pair of neighbouring points, create finds the coarsest calendar field that increases between
 * them and the largest step it crosses, then stores a TimeLabel at the left point's index.
 * selectLabels then picks labels from right to left, keeping those heavy enough for the zoom that
 * do not overlap, and assigns the pixel positions that drawTickMarks and drawLabelTexts use.
 * Weekday and month names come from a formatter shared by all instances.
 */
package unnamed;

import java.util.Calendar;
import java.util.Vector;

import com.fenvetro.dxmarket.client.util.CalendarUtils;

public class ChartTimestamps {
   private static final int WEIGHT_HOUR = 60 * 60;
   private static final int WEIGHT_DAY = 24 * 60 * 60;
   private static final int WEIGHT_MONTH = 30 * 24 * 60 * 60; // months actually vary from 28 to 31 days
   private static final int WEIGHT_YEAR = 365 * 24 * 60 * 60;
   /**
    * Candidate step sizes per calendar unit, indexed like CALENDAR_FIELDS: minutes, hours, days,
    * months, years. buildLabels tries the last (largest) step first.
    */
   private static final Vector stepTables = new Vector(5);
   static {
      stepTables.addElement(new int[] { 1, 5, 10, 15, 30 });
      stepTables.addElement(new int[] { 1, 3, 6, 12 });
      stepTables.addElement(new int[] { 1, 5, 10, 15 });
      stepTables.addElement(new int[] { 1, 3, 6 });
      stepTables.addElement(new int[] { 1, 5 });
   }
   /**
    * Static, so setFormatter changes the names for every instance.
    */
   private static CalendarNames formatter = new DefaultCalendarNames();
   public static void setFormatter(CalendarNames formatter) {
      ChartTimestamps.formatter = formatter;
   }

   // Set of calendar fields to try in buildLabels; order corresponds to stepTables and UNIT_SECONDS
   private static final int[] CALENDAR_FIELDS = { Calendar.MINUTE, Calendar.HOUR_OF_DAY, Calendar.DAY_OF_MONTH, Calendar.MONTH, Calendar.YEAR };
   /**
    * Seconds per unit in CALENDAR_FIELDS order; a label's weight is this value times its step.
    */
   private static final int[] UNIT_SECONDS = new int[] { 60, WEIGHT_HOUR, WEIGHT_DAY, WEIGHT_MONTH, WEIGHT_YEAR };

   /**
    * One slot per timestamp, null where no label was found. The last slot is always null, because
    * labels are stored at the left point of each pair.
    */
   private TimeLabel[] labels;

   public static ChartTimestamps create(int[] time) {
      ChartTimestamps result = new ChartTimestamps();
      result.labels = buildLabels(time);
      return result;
   }

   /** The tooltip title: the label text of one timestamp. */
   public String format(int time) {
      return formatLabel(time);
   }

   /**
    * Formats any timestamp at the granularity of the first label's weight. It returns an empty
    * string when that label is missing, as always happens with fewer than two timestamps.
    */
   public String formatLabel(long value) {
      if (labels.length == 0 || labels[0] == null)
         return "";

      Calendar calendar = CalendarUtils.getCalendar();
      calendar.setTimeInMillis(value * 1000);

      calendar.set(Calendar.MILLISECOND, 0);
      calendar.set(Calendar.SECOND, 0);

      return formatByRange(calendar, labels[0].getWeight());
   }

   /**
    * Draws one tick per selected label at its x position, spanning tickStart to tickEnd.
    */
   public static void drawTickMarks(Vector selected, ChartCanvas canvas, int color, int tickStart, int tickEnd) {
      canvas.setColor(color);
      for (int i = 0; i < selected.size(); i++) {
         TimeLabel label = (TimeLabel)selected.get(i);
         int position = label.getPosition();
         canvas.fillRect(position, tickStart, position, tickEnd);
      }
   }

   public static void drawLabelTexts(Vector selected, ChartCanvas canvas, int color) {
      canvas.setColor(color);
      for (int i = 0; i < selected.size(); i++) {
         TimeLabel label = (TimeLabel)selected.get(i);
         String text = label.getText();
         // Half the text width, so the text is centred on the label position.
         int offsetX = canvas.getTextWidth(text) / 2;
         int posX = label.getPosition();
         canvas.drawText(posX - offsetX, 0, text);
      }
   }

   /**
    * startTime and endTime are label indexes, clamped to the array. Labels are visited from right
    * to left, and one candidate is held pending until a label further left clears it by
    * labelWidth; only then is it committed. The result is in right-to-left order, and each
    * committed label's position is overwritten.
    */
   public Vector selectLabels(int startTime, int endTime, int constantWeight, int totalWeight, int labelWidth) {
      Vector result = new Vector(20);
      // Example: constantWeight 60, labelWidth 40 and totalWeight 10 give 240, so a label needs a
      // weight of at least 120.
      int threshold = (int)((float)constantWeight * labelWidth / totalWeight);
      TimeLabel selected = null;
      int lastPosition = 0;
      if (endTime >= labels.length)
         endTime = labels.length - 1;
      if (startTime < 0)
         startTime = 0;

      for (int i = endTime; i >= startTime; i--) {
         TimeLabel cur = labels[i];
         // cur == null means it would be hidden at current zoom level
         // cur.getWeight() * 2 < threshold means with would be too close to previous label at this zoom
         //   we multiply by two because there needs to be space between labels as well
         if (cur == null || cur.getWeight() * 2 < threshold) {
            continue;
         }
         // cur.getFraction() is worth some explaining.
         // because label exists at minutes and hours, but most market series will have points with seconds.
         // if we don't do this, labels will be confusingly offset from actual points that they represent.
         int position = totalWeight * i + totalWeight / 2 + (int)((1 - cur.getFraction()) * totalWeight);
         if (selected != null) {
            // There is enough room to the right, so the pending label is committed.
            if (position + labelWidth <= lastPosition) {
               selected.setPosition(lastPosition);
               result.addElement(selected);
            } else if (cur.getLevel() == selected.getLevel() && result.size() > 0 && ((TimeLabel)result.get(result.size() - 1)).getWeight() < selected.getWeight() || cur.getWeight() <= selected.getWeight()) {
               continue;
            }
         }
         lastPosition = position;
         selected = cur;
      }
      // Commits the leftmost candidate still pending.
      if (selected != null) {
         selected.setPosition(lastPosition);
         result.addElement(selected);
      }
      return result;
   }

   /**
    * range is a label weight in seconds. Example: 900 (15 minutes) is below a day, so the label is
    * hour:minute, such as 9:05.
    */
   private static String formatByRange(Calendar calendar, int range) {
      String label;
      if (range < WEIGHT_DAY) { // format as hour:minute
         label = formatHourMinute(calendar);
      } else if (range < WEIGHT_MONTH) { // format as day-of-week day-of-month
         int codeDay = calendar.get(Calendar.DAY_OF_WEEK);
         // DAY_OF_WEEK starts at 1, so the formatter receives 0 to 6.
         String dayName = formatter.getWeekdayName(codeDay - 1);
         int monthDay = calendar.get(Calendar.DAY_OF_MONTH);
         label = dayName + " " + monthDay;
      } else if (range < WEIGHT_YEAR) { // format as month
         int monthCode = calendar.get(Calendar.MONTH);
         // Calendar.MONTH is zero-based and is passed on unchanged.
         label = formatter.getMonthName(monthCode);
      } else { // format as year
         label = String.valueOf(calendar.get(Calendar.YEAR));
      }
      return label;
   }

   static String formatHourMinute(Calendar calendar) {
      return getHourOfDay(calendar) + ":" + padTwoDigits(String.valueOf(calendar.get(Calendar.MINUTE)));
   }

   static int getHourOfDay(Calendar calendar) {
      return calendar.get(Calendar.HOUR_OF_DAY);
   }

   /**
    * Left-pads a single digit with a zero, turning 5 into 05; longer values keep only their first
    * two characters.
    */
   static String padTwoDigits(String value) {
      if (value.length() >= 2)
         return value.substring(0, 2);
      else
         return "0" + value;
   }

   private static TimeLabel[] buildLabels(int[] time) {
      int len = time.length;
      TimeLabel[] labels = new TimeLabel[len];
      Calendar calendar = CalendarUtils.getCalendar();
      Calendar left = CalendarUtils.getCalendar();
      Calendar right = CalendarUtils.getCalendar();
      if (len == 0)
         return labels;

      int[] calendarFields = CALENDAR_FIELDS;
      int[] unitSeconds = UNIT_SECONDS;
      Vector steps = stepTables;
      // Pairs are walked from the end, so labels[i], the label of the pair to the right, is
      // already known when steps are chosen for labels[i - 1].
      for (int i = labels.length - 1;i > 0;i--) {
         long leftValue = time[i - 1] * 1000L;
         left.setTimeInMillis(leftValue);
         long rightValue = time[i] * 1000L;
         right.setTimeInMillis(rightValue);
         // Starts at YEAR and moves to finer fields until a boundary is found.
         int iVector = calendarFields.length - 1;
         while (labels[i - 1] == null && iVector >= 0) {
            int calendarField = calendarFields[iVector];
            int rightQuotient = right.get(calendarField);
            int leftQuotient = left.get(calendarField);
            // The field value grew between the two points. A wrap such as minute 59 to 0 does not
            // count here, because the coarser field that changed is found first.
            if (leftQuotient < rightQuotient) {
               int[] stepTable = (int[])steps.elementAt(iVector);
               // When the label to the right sits on a finer field (a higher Calendar constant,
               // such as MINUTE 12 against HOUR_OF_DAY 11), only step 1 is allowed.
               if (i < labels.length - 1 && labels[i] != null && labels[i].getLevel() > calendarField)
                  stepTable = new int[] { 1 };
               int jStep = stepTable.length - 1;
               while (jStep >= 0) {
                  int step = stepTable[jStep];
                  // The pair crosses a multiple of step. Example with minutes 14 and 16: step 30
                  // gives 0 and 0, step 15 gives 0 and 1, so a 15-minute label of weight 900 is
                  // made.
                  if (leftQuotient / step < rightQuotient / step) {
                     int unitSecond = unitSeconds[iVector] * step;
                     // Locates the boundary between the points, 0 at the right point and 1 at the
                     // left. For 10:14, 10:16 and a boundary at 10:15 this is -60000 / -120000 =
                     // 0.5. truncateTime also leaves calendar on the boundary that the next line
                     // formats, so this order matters.
                     double f = (double)(truncateTime(calendar, calendarField, stepTable[jStep], rightValue) - rightValue) / (leftValue - rightValue);
                     labels[i - 1] = new TimeLabel(formatByRange(calendar, unitSecond), unitSecond, f, calendarField);
                     break;
                  }
                  jStep--;
               }
            }
            iVector--;
         }
      }
      return labels;
   }

   /**
    * Sets cal to time rounded down to the start of a step-aligned unit of field cf, and returns
    * that time in milliseconds; cal keeps holding it.
    */
   private static long truncateTime(Calendar cal, int cf, int step, long time) {
      cal.setTimeInMillis(time);

      cal.set(Calendar.MILLISECOND, 0);
      cal.set(Calendar.SECOND, 0);

      // any field other than minute, hour, day and month is truncated like a year
      switch(cf) {
         case Calendar.MINUTE:
            break;
         case Calendar.HOUR_OF_DAY:
            cal.set(Calendar.MINUTE, 0);
            break;
         case Calendar.DAY_OF_MONTH:
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            break;
         case Calendar.MONTH:
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.DAY_OF_MONTH, 1);
            break;
         case Calendar.YEAR:
         default:
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.MONTH, 0);
            break;
      }

      // Rounds the field itself down to a multiple of step, so month 4 with step 3 becomes 3.
      switch(cf) {
         case Calendar.YEAR:
         default:
            cal.set(Calendar.YEAR, step * (cal.get(Calendar.YEAR) / step));
            break;
         case Calendar.MONTH:
            cal.set(Calendar.MONTH, step * (cal.get(Calendar.MONTH) / step));
            break;
         case Calendar.DAY_OF_MONTH:
            int day = step * (cal.get(Calendar.DAY_OF_MONTH) / step);
            // Days start at 1, so a result of 0 (day 3 with step 5) becomes day 1.
            cal.set(Calendar.DAY_OF_MONTH, day == 0 ? 1 : day);
            break;
         case Calendar.HOUR_OF_DAY:
            cal.set(Calendar.HOUR_OF_DAY, step * (cal.get(Calendar.HOUR_OF_DAY) / step));
            break;
         case Calendar.MINUTE:
            cal.set(Calendar.MINUTE, step * (cal.get(Calendar.MINUTE) / step));
            break;
      }

      return cal.getTimeInMillis();
   }
}
