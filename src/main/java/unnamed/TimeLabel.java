/*
 * Holds one time-axis label: its text, its weight in seconds, the fraction locating its boundary
 * between two points, its Calendar field level, and a pixel position that selectLabels sets later.
 */
package unnamed;

public class TimeLabel {
   private String text;
   private int weight;
   private int position;
   private double fraction;
   private int level;

   public TimeLabel(String text, int weight, double fraction, int level) {
      this.text = text;
      this.weight = weight;
      this.level = level;
      this.position = 0;
      this.fraction = fraction;
   }

   public double getFraction() {
      return fraction;
   }

   public String getText() {
      return text;
   }

   public int getWeight() {
      return weight;
   }

   public int getPosition() {
      return position;
   }

   public void setPosition(int position) {
      this.position = position;
   }

   public int getLevel() {
      return level;
   }
}
