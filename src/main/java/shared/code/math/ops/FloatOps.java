package shared.code.math.ops;

/**
 * Small float arithmetic used by the dot indicator.
 */
public class FloatOps {
    /** (a - b) * factor + plus */
    public static float diffTimesPlus(float a, float b, float factor, float plus) {
        return (a - b) * factor + plus;
    }
}
