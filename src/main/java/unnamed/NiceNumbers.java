/*
 * Rounds distances up to tidy step sizes of 1, 2, 2.5 or 5 times a power of ten, using a table of
 * powers from 1e-9 to 1e17.
 */
package unnamed;

public class NiceNumbers {
   private final static double[] POWERS_OF_TEN = {
      1e-9,
      1e-8,
      1e-7,
      1e-6,
      1e-5,
      1e-4,
      1e-3,
      1e-2,
      1e-1,
      1e0,
      1e1,
      1e2,
      1e3,
      1e4,
      1e5,
      1e6,
      1e7,
      1e8,
      1e9,
      1e10,
      1e11,
      1e12,
      1e13,
      1e14,
      1e15,
      1e16,
      1e17
   };

   public static double powerOfTen(int exponent) {
      // The table starts at 1e-9, so exponent -9 is index 0. Beyond the table the result is
      // negative infinity below and positive infinity above.
      int index = 9 + exponent;
      if (index < 0) {
         return Double.NEGATIVE_INFINITY;
      } else if (index >= POWERS_OF_TEN.length) {
         return Double.POSITIVE_INFINITY;
      } else {
         return POWERS_OF_TEN[index];
      }
   }

   /**
    * Returns floor(log10(|number|)) by stepping up, then down, from 0; 0, NaN and infinities give
    * 0. Example: 0.03 gives -2. The infinite ends of powerOfTen stop the loops at -9 and 17.
    */
   public static int orderOfMagnitude(double number) {
      number = Math.abs(number);
      int magnitude = 0;
      if (number == 0.0 || Double.isNaN(number) || Double.isInfinite(number)) {
         return magnitude;
      }
      while (number >= powerOfTen(magnitude + 1)) {
         magnitude++;
      }
      while (number < powerOfTen(magnitude)) {
         magnitude--;
      }
      return magnitude;
   }


   public static double roundToNiceStep(double distance) {
      int step = orderOfMagnitude(distance);
      // Scales distance into the range 10 to under 100. Example: 37 stays 37, picks 50 and returns
      // 50, while 0.0123 becomes 12.3, picks 20 and returns 0.02.
      int exp = step - 1;
      int nextNiceStep = chooseDivisions(distance / powerOfTen(exp));
      return powerOfTen(exp) * nextNiceStep;
   }


   /**
    * Picks the smallest of 10, 20, 25, 50, 100, 200, 250 and 500 that is not below the given number;
    * larger numbers get 500.
    */
   public static int chooseDivisions(double number) {
      if (number > 250) {
         return 500;
      } else if (number > 200) {
         return 250;
      } else if (number > 100) {
         return 200;
      } else if (number > 50) {
         return 100;
      } else if (number > 25) {
         return 50;
      } else if (number > 20) {
         return 25;
      } else if (number > 10) {
         return 20;
      } else {
         return 10;
      }
   }

}
