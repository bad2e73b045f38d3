/*
 * Scores a module by getTopPriority(6) times the scale given at construction. For example, with a
 * scale of 0.5, a value of 8 gives 4.0.
 */
package ralriMex.cuPopDatabase.resSt;

import app.ads.max.AdManager;

class ScaleFunction extends ZeroValueFunction {
    final float scale;
    ScaleFunction(float scale){this.scale = scale;}
        // Negative values are returned unscaled
        @Override
        public Double apply(AdManager s) {
            if(s.getTopPriority(6) < 0){
                return s.getTopPriority(6);
            }
            return s.getTopPriority(6) * scale;
        }

}
