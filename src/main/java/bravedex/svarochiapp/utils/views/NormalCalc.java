package bravedex.svarochiapp.utils.views;

/**
 * Normal calculator which can give cumulative distribution, pdf and their inverse.
 */

public class NormalCalc {

    /**
     * Calculate Normal CDF for Mean =0 and SD = 1 (can be used for higher mean and SD with modifications)
     *
     * @param z input
     * @return cumulative probability
     */

    public static double Phi(double z) {
        // start at the most significant term
        if (z < -8.0) return 0.0;
        if (z > 8.0) return 1.0;
        double sum = 0.0, term = z;
        // Series Phi(z) = 0.5 + phi(z)(z + z^3/3 + z^5/15 + ...); it stops once adding the term no
        // longer changes sum in double precision.
        for (int i = 3; sum + term != sum; i += 2) {
            sum = sum + term;
            term = term * z * z / i;
        }
        return 0.5 + sum * phi(z);
    }


    /**
     * Calculate Cumulative inverse Normal CDF with accuracy till 1e-8 decimal places
     *
     * @param p probabity
     * @return ordinate
     */

    public static double PhiInverse(double p) {
        // Searches only [-8, 8]; 31 halvings bring 16 below 1e-8, and p of 0 or 1 returns near an
        // end.
        return PhiInverse(p, .00000001, -8, 8);

    }


    /**
     * Calculate the inverse of the two-sided probability Phi(x) - Phi(-x) with accuracy till 1e-8 decimal places
     *
     * @param p probabity
     * @return ordinate
     */


    public static double PhiInverse2(double p) {
        // Two-sided, e.g. p = 0.95 gives about 1.96.
        return PhiInverse2(p, .00000001, -8, 8);

    }

    /**
     * Calculate Normal PDF for Mean =0 and SD = 1
     *
     * @param z input
     * @return probability density
     */

    public static double phi(double z) {
        return Math.exp(-z * z / 2) / Math.sqrt(2 * Math.PI);

    }


    /**
     * Calculate Normal CDF for given Mean and SD
     *
     * @param z input
     * @return cumulative probability
     */

    public static double Phi(double z, double mu, double delta) {
        // delta is the standard deviation and must be nonzero.
        return Phi((z - mu) / delta);
    }


    /**
     * Calculate Normal PDF for given Mean and SD
     *
     * @param z input
     * @return probability density
     */


    public static double phi(double z, double mu, double delta) {
        // Dividing by delta keeps the scaled density's total area at 1.
        return phi((z - mu) / delta) / delta;
    }


    // bisection search for y with Phi(y) = p
    private static double PhiInverse(double y, double tol, double lo, double hi) {
        double mid = lo + (hi - lo) / 2;
        if (hi - lo < tol) return mid;
        if (Phi(mid) > y) return PhiInverse(y, tol, lo, mid);
        else return PhiInverse(y, tol, mid, hi);

    }


    // bisection search for y with Phi(y) - Phi(-y) = p
    private static double PhiInverse2(double y, double tol, double lo, double hi) {
        double mid = lo + (hi - lo) / 2;
        if (hi - lo < tol) return mid;
        if (Phi(mid) - Phi(-mid) > y) return PhiInverse2(y, tol, lo, mid);
        else return PhiInverse2(y, tol, mid, hi);

    }


}
