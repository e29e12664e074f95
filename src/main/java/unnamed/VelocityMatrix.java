package unnamed;

import androidx.constraintlayout.motion.utils.ViewOscillator;
import androidx.constraintlayout.motion.utils.ViewSpline;

public class VelocityMatrix
{
    private static String tag = "VelocityMatrix";

    /**
     * Angle in degrees, converted to radians in rotatePoint and used there as a multiplier.
     */
    float rotationTo;
    /**
     * Angle in degrees whose sine and cosine orient the rotation offset.
     */
    float rotationFrom;
    float offsetY;
    float offsetX;
    float deltaY;
    float deltaX;

    /**
     * Clears everything except rotationFrom, which keeps its last value.
     */
    public void reset()
    {
       rotationTo = deltaX = deltaY = offsetX = offsetY = 0;
    }

    /**
     * Sets both rotation values from one controller.
     *
     * @param mc1 motion controller for the rotation
     * @param progress at which to apply
     */
    public void applyMotion(ViewSpline mc1, float progress)
    {
        // A null controller leaves both rotation values unchanged.
        if (mc1 != null) {

            rotationTo = mc1.getSlope(progress);
            rotationFrom = mc1.get(progress);
        }
    }
    /**
     * apply two 1D motion
     *
     * @param mc1 motion controller for 1st view
     * @param mc2 motion controller for 2nd view
     * @param progress at which to apply
     */
    public void applyMotionPair(ViewSpline mc1, ViewSpline mc2, float progress)
    {
        // Each axis is updated only when its controller is non-null; the other keeps its previous
        // value.
        if (mc1 != null) {
            offsetX = mc1.getSlope(progress);
        }
        if (mc2 != null) {
            offsetY = mc2.getSlope(progress);
        }
    }
    /**
     * apply two 1D motion
     *
     * @param mc1 motion controller for 1st view
     * @param mc2 motion controller for 2nd view
     * @param progress at which to apply
     */
    public void applyMotionDelta(ViewSpline mc1, ViewSpline mc2,
                                 float progress)
    {
        if (mc1 != null) {
            deltaX = mc1.getSlope(progress);
        }
        if (mc2 != null) {
            deltaY = mc2.getSlope(progress);
        }
    }
    /**
     * apply motion from path
     *
     * @param mc1 motion controller for 1st keyPosition
     * @param progress at which to apply
     */
    public void applyPath(ViewOscillator mc1, float progress)
    {
        // Updates only rotationTo; rotationFrom is left as it was.
        if (mc1 != null) {
            rotationTo = mc1.getSlope(progress);
        }
    }
    /**
     * apply motion from path for relative points
     *
     * @param mc1 motion controller for 1st key relative position
     * @param mc2 motion controller for 2nd key relative position
     * @param progress at which to apply
     */
    public void applyPathPair(ViewOscillator mc1, ViewOscillator mc2, float progress)
    {

        if (mc1 != null) {
            offsetX = mc1.getSlope(progress);
        }
        if (mc2 != null) {
            offsetY = mc2.getSlope( progress);
        }
    }
    /**
     * apply motion from path for relative points from
     * one path to the other.
     *
     * @param mc1 motion controller for 1st key relative position
     * @param mc2 motion controller for 2nd key relative position
     * @param progress at which to apply
     */
    public void applyPathDelta(ViewOscillator mc1, ViewOscillator mc2,
                               float progress)
    {
        // Returns early when neither controller is given; the checks below handle each one alone.
        if ((mc1 == null) && (mc2 == null)) {
            return;
        }

        if (mc1 != null) {
            deltaX = mc1.getSlope(progress);
        }
        if (mc2 != null) {
            deltaY = mc2.getSlope( progress);
        }

    }

    /**
     * Applies the offsets, deltas and rotation to a 2D point.
     *
     * @param width position along x, mapped from 0..1 to -1..+1
     * @param height position along y, mapped from 0..1 to -1..+1
     * @param points input as x,y; replaced by the result
     */
    public void rotatePoint(float width, float height, int width1, int height1, float[] points)
    {
        float tx = points[0] ;
        float ty = points[1] ;

        // Maps 0..1 to -1..+1, e.g. width 0.75 gives 0.5 and 0.5 gives 0.
        float point_rotate_start_x = (width - .5f) * 2;
        float point_rotate_start_y = (height - .5f) * 2;

        // Translation is the offset plus the delta scaled by the mapped position.
        float point_deltaX = tx + offsetX + deltaX * point_rotate_start_x;
        float point_deltaY = ty + offsetY + deltaY * point_rotate_start_y;

        float rotMax = (float) Math.toRadians(rotationFrom);
        float rot2 = (float) Math.toRadians(rotationTo);

        // Rotation term uses width1 and height1 as extents; with rotationTo at 0 only the
        // translation remains.
        points[0] =  point_deltaX + (float) (-width1 * point_rotate_start_x * Math.sin(rotMax)
                - height1 * point_rotate_start_y * Math.cos(rotMax)) * rot2;
        points[1] =  point_deltaY + rot2 * (float) (width1 * point_rotate_start_x * Math.cos(rotMax)
                - height1 * point_rotate_start_y * Math.sin(rotMax));
    }
}
