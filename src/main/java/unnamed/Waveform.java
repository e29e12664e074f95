package unnamed;

import java.util.Arrays;

/** Periodic waveform whose local frequency follows a piecewise linear weight curve. */
public class Waveform {
  public static String typeName = "Oscillator";
  double[] cumulativeArea;
  int shape;
  float[] weights = {};
  double[] positions = {};
  double angularFrequency = 2.0 * Math.PI;
  private boolean normalized = false;

  @Override
  public String toString() {
    return "pos =" + Arrays.toString(positions) + " period=" + Arrays.toString(weights);
  }

  public void setShape(int i) {
    shape = i;
  }

  /**
   * Keeps positions sorted; an equal time is inserted before the existing point. normalize must
   * run afterwards, since the cumulative table is reset to zeros.
   */
  public void addPoint(double newTime, float newValue) {

    int length = weights.length +1;
    int index = Arrays.binarySearch(positions, newTime);
    if (index < 0) {
      index = -index - 1;
    }
    positions = Arrays.copyOf(positions,length);
    weights = Arrays.copyOf(weights,length);
    cumulativeArea = new double[length];
    System.arraycopy(positions, index, positions, index + 1, length - index - 1);// shift
    System.arraycopy(weights, index, weights, index + 1, length - index - 1);
    positions[index] = newTime;
    weights[index] = newValue;
    normalized = false;
  }

  /** Scales the weights so the curve area equals the sum of the weights, then precomputes cumulative areas. */
  public void normalize() {
    double totalArea = 0d;
    for (int i = 0; i < weights.length; i++) totalArea += weights[i];
    double oldArea = 0;
    for (int i = 1; i < weights.length; i++) {
      oldArea += (weights[i] + weights[i - 1]) / 2d * (positions[i] - positions[i - 1]);
    }
    for (int i = 0; i < weights.length; i++)
      weights[i] = (float) (weights[i] * (totalArea / oldArea));
    // now precalculate cumulative area
    cumulativeArea[0] = 0.0;
    for (int i = 1; i < weights.length; i++) {
      cumulativeArea[i] = cumulativeArea[i-1] + (weights[i] + weights[i-1]) / 2d * (positions[i] - positions[i-1]);
    }
    normalized = true;
  }

  /**
   * Time is clamped to 0..1. An exact hit on the first point gives 0 and on any later point gives
   * its cumulative area; otherwise the trapezoid area up to time is added to the previous cumulative area.
   */
  double cumulativeAt(double time) {
    if (time < 0) time = 0;
    else if (time > 1) time = 1;
    double area = 0d;
    int index = Arrays.binarySearch(positions, time);
    if (index > 0) return cumulativeArea[index];
    else if (index == 0) return 0d;
    else {
      index = -index - 1; // time lies between positions[index - 1] and positions[index]
      double slope = (weights[index] - weights[index - 1]) / (positions[index] - positions[index - 1]);
      area = cumulativeArea[index - 1] + (weights[index - 1] - slope * positions[index - 1]) * (time - positions[index - 1]) + slope * (time * time - positions[index - 1] * positions[index - 1]) / 2d;
      return area;
    }
  }

  /**
   * Phase is the cumulative area, so weights act as local frequency; one unit of area is one
   * period of the shape.
   */
  public double value(double time) {
    double alt;
    switch (shape) {
      case 0:
        default: // sin
          return Math.sin(angularFrequency * cumulativeAt(time));
        case 1: // square
          return Math.signum(0.5 - (cumulativeAt(time)) % 1);
        case 2: // triangle
          alt = (cumulativeAt(time) * 4d + 1d) % 4d;
          return 1d - Math.abs(alt - 2d);
        case 3: // saw
          return (cumulativeAt(time) * 2d + 1d) % 2d - 1d;
        case 4: // antisaw
          return 1d - (cumulativeAt(time) * 2d + 1d) % 2d;
        case 5: //cos
          return Math.cos(angularFrequency * cumulativeAt(time));
        case 6: //cos2
          alt = (cumulativeAt(time) * 4d) % 4d;
          alt = 1d - Math.abs(alt - 2d);
          return 1d - alt * alt;
    }
  }

  /**
   * Time is kept just inside 0..1 so the lookup falls between points; an exact hit on a later
   * point gives its weight.
   */
  double weightAt(double time) {
    if (time <= 0) time = 0.00001;
    else if (time >= 1) time = 0.999999;
    int index = Arrays.binarySearch(positions, time);
    if (index > 0) return weights[index];
    else if (index == 0) return 0d;
    else {
      index = -index - 1; // time lies between positions[index - 1] and positions[index]
      double slope = (weights[index] - weights[index - 1]) / (positions[index] - positions[index - 1]);
      return weights[index - 1] - slope * positions[index - 1] + time * slope;
    }
  }

  /**
   * Each case is the chain rule: slope of the shape at the phase times the local weight.
   */
  public double derivative(double time) {
    switch (shape) {
      case 0: // sin
        default:
          return angularFrequency * weightAt(time) * Math.cos(angularFrequency * cumulativeAt(time));
        case 5: // cos
          return -angularFrequency * weightAt(time) * Math.sin(angularFrequency * cumulativeAt(time));
        case 1: // square
          return 0d;
        case 2: // triangle
          return 4d * weightAt(time) * Math.signum(((cumulativeAt(time) * 4d + 3d) % 4d) - 2d);
        case 3: // saw
          return 2d * weightAt(time);
        case 4: // antisaw
          return -2d * weightAt(time);
      case 6: // cos2
        return 4d * weightAt(time) * (((cumulativeAt(time) * 4d + 2d) % 4d) - 2d);
    }
  }


}
