/*
 * Evaluates a 2-D path through control points, with one piece per gap between adjacent knot times;
 * each piece is either a straight line or a quarter ellipse joining its two endpoints. The
 * constructor builds one CurveSegment per knot interval. Each query clamps the time to the knot
 * range, scans for the first segment whose end time is not below it, and asks that segment for a
 * position or a velocity. Arc segments keep the current angle as state, so updateAngle must run
 * before getX, getY, getDx or getDy.
 */
package unnamed;

import java.util.Arrays;

class ArcSpline extends NumberArray {

   /**
    * Knot times handed to the constructor; toArray returns this same array.
    */
   private final double[] knots;

   /**
    * One segment per gap between consecutive knots, in knot order, so the first segment whose endT
    * is not below a time is the one containing it.
    */
   ArcSpline.CurveSegment[] segments;


   @Override
   public void copyInto(double n, double[] result) {
      if (n < segments[0].startT)
         n = segments[0].startT;
      if (n > segments[segments.length - 1].endT)
         n = segments[segments.length - 1].endT;
      for (int i = 0; i < segments.length; i++) {
         if (n <= segments[i].endT) {
            if (segments[i].linear) {
               result[0] = segments[i].lerpX(n);
               result[1] = segments[i].lerpY(n);
            } else {
               segments[i].updateAngle(n);
               result[0] = segments[i].getX();
               result[1] = segments[i].getY();
            }
            return;
         }
      }
   }


   @Override
   public void copyIntoFloat(double n, float[] result) {
      if (n < segments[0].startT)
         n = segments[0].startT;
      else if (n > segments[segments.length - 1].endT)
         n = segments[segments.length - 1].endT;
      for (int i = 0; i < segments.length; i++) {
         if (n <= segments[i].endT) {
            if (segments[i].linear) {
               result[0] = (float)segments[i].lerpX(n);
               result[1] = (float)segments[i].lerpY(n);
            } else {
               segments[i].updateAngle(n);
               result[0] = (float)segments[i].getX();
               result[1] = (float)segments[i].getY();
            }
            return;
         }
      }
   }


   @Override
   public void clearInto(double n, double[] result) {
      if (n < segments[0].startT)
         n = segments[0].startT;
      else if (n > segments[segments.length - 1].endT)
         n = segments[segments.length - 1].endT;
      for (int i = 0; i < segments.length; i++) {
         if (n <= segments[i].endT) {
            if (segments[i].linear) {
               result[0] = segments[i].getBaseX(n);
               result[1] = segments[i].getBaseY(n);
            } else {
               segments[i].updateAngle(n);
               result[0] = segments[i].getDx();
               result[1] = segments[i].getDy();
            }
            return;
         }
      }
   }


   @Override
   public double getValueAt(double n, int index) {
      if (n < segments[0].startT)
         n = segments[0].startT;
      else if (n > segments[segments.length - 1].endT)
         n = segments[segments.length - 1].endT;
      for (int i = 0; i < segments.length; i++) {
         if (n <= segments[i].endT) {
            if (segments[i].linear) {
               if (index == 0)
                  return segments[i].lerpX(n);
               return segments[i].lerpY(n);
            } else {
               segments[i].updateAngle(n);
               if (index == 0)
                  return segments[i].getX();
               return segments[i].getY();
            }
         }
      }
      return Double.NaN;
   }


   @Override
   public double getDerivative(double n, int index) {
      if (n < segments[0].startT)
         n = segments[0].startT;
      if (n > segments[segments.length - 1].endT)
         n = segments[segments.length - 1].endT;
      for (int i = 0; i < segments.length; i++) {
         if (n <= segments[i].endT) {
            if (segments[i].linear) {
               if (index == 0)
                  return segments[i].getBaseX(n);
               return segments[i].getBaseY(n);
            } else {
               segments[i].updateAngle(n);
               if (index == 0)
                  return segments[i].getDx();
               return segments[i].getDy();
            }
         }
      }
      return Double.NaN;
   }


   @Override
   public double[] toArray() {
      return knots;
   }


   /**
    * segmentTypes needs one entry per segment and controlPoints one {x, y} row per knot. At least
    * two knots are needed, since the query methods read segments[0]. Type 0 is a line, types 1 and
    * 2 pick the two arc orientations, and type 3 flips the orientation of the last arc. Any other
    * type repeats the previous segment's mode.
    */
   public ArcSpline(int[] segmentTypes, double[] knots, double[][] controlPoints) {
      this.knots = knots;
      this.segments = new ArcSpline.CurveSegment[knots.length - 1];

      // Starts at SHORT, so the first type-3 segment becomes LONG. Linear segments leave this
      // untouched, so the alternation carries on across them.
      int prevArcMode = 1;
      int currentArcMode = prevArcMode;

      for (int i = 0; i < segments.length; i++) {
         switch (segmentTypes[i]) {
            case 0:
               currentArcMode = 3;
               break;
            case 1:
               currentArcMode = 1;
               prevArcMode = currentArcMode;
               break;
            case 2:
               currentArcMode = 2;
               prevArcMode = currentArcMode;
               break;
            case 3 :
               // alternates between the two arc modes
               if (prevArcMode == ArcSpline.CurveSegment.LONG) {
                  prevArcMode = ArcSpline.CurveSegment.SHORT;
               } else {
                  prevArcMode = ArcSpline.CurveSegment.LONG;
               }
               currentArcMode = prevArcMode;
               break;
         }
         // Segment i runs from knot i to knot i+1 and from control point i to control point i+1.
         segments[i] =  new ArcSpline.CurveSegment(currentArcMode, knots[i], knots[i + 1], controlPoints[i][0], controlPoints[i][1], controlPoints[i + 1][0], controlPoints[i + 1][1]);
      }
   }


   /**
    * One piece of the path between two timed points. Arcs are parameterised by arc length through
    * a lookup table, so a point moves along the curve at constant speed.
    */
   private static class CurveSegment  {
      // curve modes: two arc orientations and a straight line
      final static int SHORT = 1;
      final static int LONG = 2;
      final static int LINEAR = 3;
      /**
       * True for SHORT arcs. Time is measured back from endT, and the ellipse centre is (endX,
       * startY) instead of (startX, endY).
       */
      boolean reversed;
      double startT;
      double endT;
      /**
       * Signed semi-axes of the ellipse. With the centre in baseX and baseY, they make getX and
       * getY reach the start point at one end of the angle range and the end point at the other.
       */
      double dxScale;
      double dyScale;
      /**
       * Reciprocal of the segment's duration; it turns a time into a 0..1 fraction.
       */
      double invRange;
      double startX;
      double endX;
      double startY;
      double endY;
      /**
       * Length of the path; for arcs, the sum of 90 chord lengths from buildLengthTable.
       */
      double totalLength;
      /**
       * Average speed: length per unit of time.
       */
      double lengthScale;
      /**
       * For a linear segment, the constant velocity components; for an arc, the ellipse centre.
       */
      double baseX;
      double baseY;

      /**
       * Set by updateAngle and read by getX, getY, getDx and getDy.
       */
      double sinAngle;
      double cosAngle;

      /**
       * Scratch table shared by every segment. It holds the normalised cumulative arc length at
       * each whole degree from 0 to 90, is rewritten by each buildLengthTable call, and is read
       * only during that call.
       */
      private static double[] arcLengthTable = new double[91];
      /**
       * 101 entries mapping evenly spaced arc-length fractions to angle fractions; only arcs
       * allocate it.
       */
      private double[] lengthTable;

      boolean linear = false;

      CurveSegment(int curveMode, double startT, double endT, double startX, double startY, double endX, double endY) {
         this.reversed = curveMode == ArcSpline.CurveSegment.SHORT;
         this.startT = startT;
         this.endT = endT;
         this.invRange = 1 / (endT - startT);
         if (ArcSpline.CurveSegment.LINEAR == curveMode)
            linear = true;
         double xRange = endX - startX;
         double yRange = endY - startY;
         // A span under 0.001 in x or in y also gives a straight line, even in an arc mode.
         if (!linear &&  (Math.abs(xRange) < 0.001) || ( (Math.abs(yRange) < 0.001))) {
            // check vertical or horizontal lines to linearize
            linear = true;
         }
         if (linear) {
            this.startX = startX;
            this.endX = endX;
            this.startY = startY;
            this.endY = endY;
            // Example: from (0,0) to (3,4) over times 0 to 2 gives totalLength 5, lengthScale 2.5,
            // baseX 1.5 and baseY 2.
            totalLength = Math.hypot(yRange, xRange);
            lengthScale = totalLength * invRange;
            baseX = xRange / (this.endT - this.startT);
            baseY = yRange / (this.endT - this.startT);
         } else {
            lengthTable = new double[101];
            // LONG has its centre at (startX, endY), so angle 0 gives (startX, startY) and a right
            // angle gives (endX, endY). SHORT moves the centre to (endX, startY), flips both signs
            // and runs the angle backwards from endT.
            dxScale = (reversed ? -1 : 1) * xRange;
            dyScale = (!reversed ? -1 : 1) * yRange;
            baseX = reversed ? endX : startX;
            baseY = reversed ? startY : endY;
            buildLengthTable(startX, startY, endX, endY);
            // Must follow buildLengthTable, which sets totalLength.
            lengthScale = totalLength * invRange;
         }
      }

      void updateAngle(double time) {
         // Elapsed time from the anchoring end: startT for LONG, endT for SHORT.
         double clampedTime  = reversed ? (endT - time) : (time - startT);
         // The elapsed fraction is treated as a fraction of arc length, converted to an angle
         // fraction, then to radians in 0..pi/2.
         double radians =    lookupArcFraction(clampedTime * invRange) * Math.PI / 2;
         sinAngle = Math.sin(radians);
         cosAngle = Math.cos(radians);
      }

      // all of these generate indeterminate results if called before updateAngle
      double getX() { return baseX + dxScale * sinAngle;}
      double getY() { return baseY + dyScale * cosAngle;}

      double getDx() {
         // Tangent obtained by differentiating getX and getY by angle, rescaled to length
         // lengthScale so the speed equals the segment's average. It is negated for SHORT because
         // that angle falls as time rises.
         double dx = dxScale * cosAngle;
         double dy = -dyScale * sinAngle;
         double norm = lengthScale / Math.hypot(dx, dy);
         return (reversed ? -dx : dx) * norm;
      }

      double getDy() {
         // Same tangent as getDx; returns its y part.
         double dx = dxScale * cosAngle;
         double dy = -dyScale * sinAngle;
         double norm = lengthScale / Math.hypot(dx, dy);
         return (reversed ? -dy : dy) * norm;
      }

      public double lerpX(double start) {
         // Plain linear interpolation of x by the time fraction, with no clamping; callers pass
         // only times that fall inside this segment.
         start = (start - startT) * invRange;
         return startX + start * (endX - startX);
      }


      public double lerpY(double start) {
         start = (start - startT) * invRange;
         return startY + start * (endY - startY);
      }

      /**
       * Ignores the time: for a linear segment, baseX holds the constant x velocity.
       */
      public double getBaseX(double time) {
         return baseX;
      }

      public double getBaseY(double time) {
         return baseY;
      }


      /**
       * Maps an arc-length fraction to an angle fraction by linear interpolation in lengthTable.
       * Inputs at or beyond 0 and 1 return the ends, which keeps intIdx + 1 inside the table.
       * Example: 0.255 gives index 25.5, halfway between entries 25 and 26.
       */
      double lookupArcFraction(double fraction) {
         if (fraction <= 0)
            return 0;
         if (fraction >= 1)
            return 1;
         double fractIdx = fraction * (lengthTable.length - 1);
         int intIdx = (int)fractIdx;
         return lengthTable[intIdx] + (fractIdx - intIdx) * (lengthTable[intIdx + 1] - lengthTable[intIdx]);
      }


      /**
       * Samples the quarter ellipse with semi-axes dx and dy at each whole degree and accumulates
       * chord lengths into arcLengthTable. It then sets totalLength, normalises the table to 0..1
       * and inverts it into lengthTable.
       */
      private void buildLengthTable(double fromX, double fromY, double toX, double toY) {
         double dx = toX - fromX;
         double dy = fromY - toY;
         double tableLen = 0;
         double lastPrecomputedX = 0;
         double lastPrecomputedY = 0;
         for (int i = 0; i < arcLengthTable.length; i++) {
            double angle = Math.toRadians(90.0 * i / (double)(arcLengthTable.length - 1));
            double sin = Math.sin(angle);
            double cos = Math.cos(angle);
            double x = sin * dx;
            double y = cos * dy;
            if (i > 0) {
               double segment = Math.hypot(x - lastPrecomputedX, y - lastPrecomputedY);
               tableLen += segment;
               // Entry 0 is never written here and stays 0, so the normalised table starts at 0.
               arcLengthTable[i] = tableLen;
            }
            lastPrecomputedX = x;
            lastPrecomputedY = y;
         }
         totalLength = tableLen;
         for (int i = 0; i < arcLengthTable.length; i++) {
            arcLengthTable[i] = arcLengthTable[i] / tableLen;
         }
         for (int i = 0; i < lengthTable.length; i++) {
            // create a "straightened" index fraction to spread out the positions where we will look up in a binary search
            double t = (double)(i) / ((double)(lengthTable.length - 1));
            // For a circle each degree adds the same length, so entry k is close to k/90 and t =
            // 0.5 maps to about 0.5.
            int exactLoc = Arrays.binarySearch(arcLengthTable, t);
            if (exactLoc >= 0) {
               // arcLengthTable was magically "just right"
               lengthTable[i] = exactLoc / (double)(arcLengthTable.length - 1);
            } else if (exactLoc == -1) {
               // arcLengthTable's smallest nonzero value is already bigger than the current x
               lengthTable[i] = 0;
            } else {
               // now we "inverse lerp" between the two neighbouring entries of arcLengthTable
               exactLoc = -exactLoc;
               // binarySearch returned -(insertion point) - 1. After negation, exactLoc - 1 is the
               // first entry above t and exactLoc - 2 the last one below it. The position between
               // them is divided by 90 to give 0..1.
               int lowerTableIndex = exactLoc - 2;
               double above = arcLengthTable[exactLoc - 1];
               double below = arcLengthTable[lowerTableIndex];
               double fraction = (lowerTableIndex + (t - below) / (above - below)) / (arcLengthTable.length - 1);

               lengthTable[i] = fraction;
            }
         }
      }

   }
}
